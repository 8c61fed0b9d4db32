/*
 * Shows a loading dialog from a layout file, with a message that can be changed while it is shown.
 */
package com.telvadex.xuekaoqiang.widgets.dialogs.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.R;

/**
 * 类说明：加载中对话框（进度圈在上，提示文字在下）
 */
public class LoadingVerticalDialog extends Dialog {
    private final TextView messageTv;

    public LoadingVerticalDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading_vertical);
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        setCancelable(false);
        // setContentView must run first, or findViewById would find no message view.
        messageTv = findViewById(R.id.loadingMessageTv);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }
}
