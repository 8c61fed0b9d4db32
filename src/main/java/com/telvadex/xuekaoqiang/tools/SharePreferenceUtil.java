/*
 * Stores and reads string values in one private preferences file opened through the application
 * context, so every caller shares the same data whatever context it passes in.
 */
package com.telvadex.xuekaoqiang.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类说明：SharedPreferences 存取，UserInfoMode 与它共用同一个文件
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "xuekaoqiang_user";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key gives an empty string rather than null.
        return getPreferences(context).getString(key, "");
    }
}
