/*
 * Shows short toasts from any thread by posting each one to a handler bound to the main looper.
 */
package com.telvadex.xuekaoqiang.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 类说明：Toast 提示，可在任意线程调用（统一切换到主线程显示）
 */
public class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(Context context, final String msg) {
        // Only the application context goes into the posted task, so a closing activity is not
        // held until the toast runs.
        final Context appContext = context.getApplicationContext();
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
