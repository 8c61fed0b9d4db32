/*
 * Adjusts an activity window's status bar: one method paints it a solid color, the other switches
 * its icons and text to the dark style meant for light backgrounds.
 */
package com.telvadex.xuekaoqiang.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 类说明：状态栏颜色与文字模式
 */
public class StatusBarUtil {

    public static void setColorNoTranslucent(Activity activity, int color) {
        // The translucent flag must be cleared and the bar-background flag set, or the window does
        // not draw the color set below.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setLightMode(Activity activity) {
        // The light status bar flag exists from API 23 (M); on older versions the bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the visibility flags already set on the decor view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
