/*
 * Base of the app's screens. onCreate records the activity in BaseApplication.activities before
 * any hook runs, and onDestroy closes the loading dialog and removes the entry again. Subclasses
 * supply the layout and the hooks, and get a shared title bar helper and one loading dialog per
 * screen that is created on first use.
 */
package com.telvadex.xuekaoqiang.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.widgets.dialogs.loading.LoadingVerticalDialog;

import butterknife.ButterKnife;

/**
 * 类说明：页面基类。顺序：initWindow、setContentView、绑定控件、initView；每次 onResume 调用 onResumeAction
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mcontext;
    private LoadingVerticalDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void onResumeAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so subclasses can use mcontext inside initWindow and initView.
        mcontext = this;
        ((BaseApplication) getApplication()).activities.add(this);
        // Runs before setContentView, so window settings made here are in place before the layout
        // is added.
        initWindow();
        setContentView(getLayoutId());
        // Binding after the layout is set and before initView means bound fields are ready inside
        // initView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeAction();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, so no dialog stays attached to a destroyed
        // window.
        dissLoadingDialog();
        ((BaseApplication) getApplication()).activities.remove(this);
        super.onDestroy();
    }

    /**
     * Writes the title into the shared title bar (layout common_title); its back button closes the page.
     */
    protected void setCommonTitle(String title) {
        ((TextView) findViewById(R.id.titleTextTv)).setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingVerticalDialog(mcontext);
        }
        loadingDialog.setMessage(msg);
        // Not shown while the activity is finishing. A second call while the dialog is showing
        // only updates its message.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
