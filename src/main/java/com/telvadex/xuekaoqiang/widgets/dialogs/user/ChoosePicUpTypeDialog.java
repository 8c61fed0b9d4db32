/*
 * Offers gallery, camera and cancel buttons from a layout. Any tap closes the dialog; gallery then
 * reports 0 and camera 1 to the callback, while cancel reports nothing.
 */
package com.telvadex.xuekaoqiang.widgets.dialogs.user;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.telvadex.xuekaoqiang.R;

/**
 * 类说明：选择图片来源对话框：0 相册，1 拍照
 */
public class ChoosePicUpTypeDialog extends Dialog implements View.OnClickListener {
    /**
     * Passed in through the constructor and called without a null check.
     */
    private final OnChoseClick onChoseClick;

    public ChoosePicUpTypeDialog(Context context, OnChoseClick onChoseClick) {
        super(context);
        this.onChoseClick = onChoseClick;
        setContentView(R.layout.dialog_choose_pic);
        findViewById(R.id.galleryBtn).setOnClickListener(this);
        findViewById(R.id.cameraBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs for every button, cancel included, so the callback always runs with the dialog
        // already closing.
        dismiss();
        if (v.getId() == R.id.galleryBtn) {
            onChoseClick.doAfterChose(0);
        } else if (v.getId() == R.id.cameraBtn) {
            onChoseClick.doAfterChose(1);
        }
    }

    public interface OnChoseClick {
        void doAfterChose(int choice);
    }
}
