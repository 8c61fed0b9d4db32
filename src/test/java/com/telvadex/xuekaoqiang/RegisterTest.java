package com.telvadex.xuekaoqiang;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvadex.xuekaoqiang.activitys.login.CompleteInfoActivity;
import com.telvadex.xuekaoqiang.activitys.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The photo screens decode the picked picture, so they run with Robolectric's native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest extends AppTestSupport {

    @Test
    public void newUserRegistersReachesMainAndCanLogInAgain() throws Exception {
        startServer();
        CompleteInfoActivity complete = openRegistration("13900000009", "abc123");
        pick(complete, R.id.select_education_layout, "大学及以上");
        pick(complete, R.id.select_post_layout, "企业负责人");
        pick(complete, R.id.select_post_layout2, "总经理");
        ((EditText) complete.findViewById(R.id.loginNameEt)).setText("王芳");
        ((EditText) complete.findViewById(R.id.entNameEt)).setText("91330102MA2H000011");
        ((EditText) complete.findViewById(R.id.idCardEt)).setText("330106199505050011");
        waitFor("ID card check", () -> "当前身份证号可用".equals(latestToast()));
        pickAndCropPhoto(complete, R.id.subHeaderImageRl);
        click(complete, R.id.btnLogin);
        waitForStarted(MainActivity.class);
        assertTrue(complete.isFinishing());

        JsonObject user = server.user("13900000009");
        assertEquals("3", user.get("education").getAsString());
        assertEquals("企业负责人,总经理", user.get("postName").getAsString());
        assertEquals("杭州示范食品有限公司", user.get("entName").getAsString());
        assertTrue(user.get("imgPath").getAsString().startsWith("photo-"));
        logIn("13900000009", "abc123", MainActivity.class);
    }

    @Test
    public void registeredIdCardIsRefused() throws Exception {
        startServer();
        CompleteInfoActivity complete = openRegistration("13900000010", "abc123");
        ((EditText) complete.findViewById(R.id.idCardEt)).setText("330102199001011234");
        waitFor("refusal", () -> "该身份证号已注册".equals(latestToast()));
    }

    private static CompleteInfoActivity openRegistration(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.phoneEt)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        click(login, R.id.registerBtn);
        Intent register = waitForStarted(CompleteInfoActivity.class);
        assertEquals(phone, register.getStringExtra("userPhone"));
        return launch(CompleteInfoActivity.class, register);
    }
}
