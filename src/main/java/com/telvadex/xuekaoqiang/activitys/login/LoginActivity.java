/*
 * Lets the user log in or register with a phone number and password, and prefills the last login
 * name. Login saves the name, the password and a logged-in flag, then hands over to WelcomActivity
 * and closes this screen. Register passes the phone and password as extras to CompleteInfoActivity
 * and keeps this screen open. Both buttons first require both fields to pass Utils.isStrCanUse.
 */
package com.telvadex.xuekaoqiang.activitys.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;

/**
 * 类说明：登录/注册页。打开即记为已退出登录；登录交给 WelcomActivity 的登录流程，注册进入 CompleteInfoActivity。
 */
public class LoginActivity extends BaseActivity {
    private EditText phoneEt;
    private EditText passwordEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        // Reset on every open, so leaving this screen without logging in leaves the stored state
        // logged out.
        UserInfoMode.setLoginOut(mcontext, Utils.LOGIN_OUT_FLAG);
        phoneEt = findViewById(R.id.phoneEt);
        passwordEt = findViewById(R.id.passwordEt);
        phoneEt.setText(UserInfoMode.getLoginName(mcontext));
        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    // The phone is trimmed, but the password is stored exactly as typed, spaces
                    // included.
                    UserInfoMode.setLoginName(mcontext, phoneEt.getText().toString().trim());
                    UserInfoMode.setLoginPassword(mcontext, passwordEt.getText().toString());
                    UserInfoMode.setLoginOut(mcontext, Utils.LOGIN_IN_FLAG);
                    startActivity(new Intent(mcontext, WelcomActivity.class));
                    // Finishing here means pressing back in WelcomActivity does not return to the
                    // login form.
                    finish();
                }
            }
        });
        findViewById(R.id.registerBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    Intent intent = new Intent(mcontext, CompleteInfoActivity.class);
                    intent.putExtra("userPhone", phoneEt.getText().toString().trim());
                    intent.putExtra("userPassword", passwordEt.getText().toString());
                    // No finish here, so backing out of registration returns to this screen with
                    // its input intact.
                    startActivity(intent);
                }
            }
        });
    }

    private boolean checkInput() {
        // Checks the raw, untrimmed text; what counts as usable is decided by Utils.isStrCanUse.
        if (!Utils.isStrCanUse(phoneEt.getText().toString()) || !Utils.isStrCanUse(passwordEt.getText().toString())) {
            ToastUtils.show(mcontext, "请输入手机号和密码！");
            return false;
        }
        return true;
    }

    @Override
    protected void onResumeAction() {
    }
}
