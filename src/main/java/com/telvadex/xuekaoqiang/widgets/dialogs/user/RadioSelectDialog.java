/*
 * Fills a radio group from two parallel lists of ids and names and checks the item whose id
 * matches the preset one. On confirm it reports the checked item's id, name and index. The dialog
 * reads its settings straight from the builder, so both lists must be set before build. Neither
 * button dismisses the dialog; the listeners must do it.
 */
package com.telvadex.xuekaoqiang.widgets.dialogs.user;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.R;

import java.util.List;

/**
 * 类说明：单选列表对话框，确定时回传所选项的 id、名称和位置
 */
public class RadioSelectDialog extends Dialog {
    private final RadioGroup radioGroup;

    private RadioSelectDialog(Context context, final Builder builder) {
        super(context);
        setContentView(R.layout.dialog_radio_select);
        ((TextView) findViewById(R.id.dialogTitleTv)).setText(builder.titleText);
        radioGroup = findViewById(R.id.radioGroup);
        // The loop runs over the names list, so the ids list must be at least as long, or get(i)
        // throws.
        for (int i = 0; i < builder.itemNames.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // Ids are index plus one, and confirm subtracts one again: the third item gets id 3,
            // which maps back to position 2.
            radioButton.setId(i + 1);
            radioButton.setText(builder.itemNames.get(i));
            radioGroup.addView(radioButton);
            // A null or unmatched checkItemId leaves nothing checked, while a null entry in the
            // ids list throws here.
            if (builder.itemIds.get(i).equals(builder.checkItemId)) {
                radioButton.setChecked(true);
            }
        }
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing is checked, the group returns -1, which gives position -2, and the
                // check below then skips the callback.
                int position = radioGroup.getCheckedRadioButtonId() - 1;
                if (position >= 0 && builder.confirmClickListener != null) {
                    builder.confirmClickListener.onClick(builder.itemIds.get(position), builder.itemNames.get(position), position);
                }
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelClickListener != null) {
                    builder.cancelClickListener.onCancelClick(v);
                }
            }
        });
    }

    /**
     * Static factory with the nested class's name, needed because the Builder constructor is
     * private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public void shown() {
        show();
    }

    public interface OnConfirmClickListener {
        void onClick(String itemId, String itemName, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View v);
    }

    /**
     * Holds the settings until build. The dialog keeps a reference to this builder, so setting new
     * lists or listeners after build changes what confirm and cancel use.
     */
    public static class Builder {
        private final Context context;
        private String titleText;
        private List<String> itemIds;
        private List<String> itemNames;
        private String checkItemId;
        private OnConfirmClickListener confirmClickListener;
        private OnCancelClickListener cancelClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setItemId(List<String> itemIds) {
            this.itemIds = itemIds;
            return this;
        }

        public Builder setItemName(List<String> itemNames) {
            this.itemNames = itemNames;
            return this;
        }

        /**
         * Compared with each id using equals; leaving it null checks no item.
         */
        public Builder setCheckItemId(String checkItemId) {
            this.checkItemId = checkItemId;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(OnCancelClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public RadioSelectDialog build() {
            return new RadioSelectDialog(context, this);
        }
    }
}
