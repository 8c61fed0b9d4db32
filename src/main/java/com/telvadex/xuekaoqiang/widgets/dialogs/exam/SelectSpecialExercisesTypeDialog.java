/*
 * Shows two stacked buttons built in code: the first calls the confirm listener and the second the
 * cancel listener. Instances come only from the static Builder method, whose builder collects both
 * listeners before build creates the dialog; shown then displays it. Neither button dismisses the
 * dialog, so the listeners must do it.
 */
package com.telvadex.xuekaoqiang.widgets.dialogs.exam;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 类说明：专项练习类型对话框：公共应知（确定）或专业应知（取消）
 */
public class SelectSpecialExercisesTypeDialog extends Dialog {

    private SelectSpecialExercisesTypeDialog(Context context, final onConfirmClickListener confirmListener, final onCancelClickListener cancelListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button publicBtn = new Button(context);
        publicBtn.setText("公共应知");
        publicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so the builder needs a confirm listener set, or this
                // click throws NullPointerException.
                confirmListener.onClick(v);
            }
        });
        Button professionalBtn = new Button(context);
        professionalBtn.setText("专业应知");
        professionalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, without a cancel listener set on the builder, this click throws
                // NullPointerException.
                cancelListener.onClick(v);
            }
        });
        layout.addView(publicBtn);
        layout.addView(professionalBtn);
        setContentView(layout);
    }

    /**
     * This static method shares the nested class's name and is the only way to get a Builder,
     * whose constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public void shown() {
        show();
    }

    public interface onConfirmClickListener {
        void onClick(View v);
    }

    public interface onCancelClickListener {
        void onClick(View v);
    }

    public static class Builder {
        private final Context context;
        private onConfirmClickListener confirmListener;
        private onCancelClickListener cancelListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOnConfirmClickListener(onConfirmClickListener listener) {
            confirmListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(onCancelClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * Passes the listeners on as they are; one that was never set stays null.
         */
        public SelectSpecialExercisesTypeDialog build() {
            return new SelectSpecialExercisesTypeDialog(context, confirmListener, cancelListener);
        }
    }
}
