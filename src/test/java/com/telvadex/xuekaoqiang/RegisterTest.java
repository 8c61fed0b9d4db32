/*
 * Checks registration against the test server. It opens the form from the login screen, fills it,
 * checks the ID card number, then picks and crops a photo before submitting. A completed
 * registration reaches the main screen. The server stores the education code, the joined posts,
 * the enterprise name for the credit code and the uploaded photo, and the new account can log in
 * again. For an enterprise that has no industry, the first submit reveals industry and area
 * pickers, whose choices are stored. An ID card number that is already registered is refused with
 * a toast.
 */
package com.telvadex.xuekaoqiang;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvadex.xuekaoqiang.activitys.login.CompleteInfoActivity;
import com.telvadex.xuekaoqiang.activitys.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        ActivityController<CompleteInfoActivity> controller = openRegistration("13900000009", "abc123");
        CompleteInfoActivity complete = controller.get();
        // Picks education, then two post levels; the server later holds education "3" and the two
        // posts joined by a comma.
        pick(complete, R.id.select_education_layout, "大学及以上");
        pick(complete, R.id.select_post_layout, "企业负责人");
        pick(complete, R.id.select_post_layout2, "总经理");
        ((EditText) complete.findViewById(R.id.loginNameEt)).setText("王芳");
        ((EditText) complete.findViewById(R.id.entNameEt)).setText("91330102MA2H000011");
        ((EditText) complete.findViewById(R.id.idCardEt)).setText("330106199505050011");
        // The ID card number is checked as soon as it is entered; the photo and the submit come
        // after the "available" toast.
        waitFor("ID card check", () -> "当前身份证号可用".equals(latestToast()));
        pickAndCropPhoto(complete, R.id.subHeaderImageRl);
        click(complete, R.id.btnLogin);
        destroyOnceFinished(controller);
        waitForStarted(MainActivity.class);

        JsonObject user = server.user("13900000009");
        assertEquals("3", user.get("education").getAsString());
        assertEquals("企业负责人,总经理", user.get("postName").getAsString());
        // The server fills in the enterprise name from the credit code that was typed into
        // `entNameEt`.
        assertEquals("杭州示范食品有限公司", user.get("entName").getAsString());
        // The uploaded photo is stored under a name starting with "photo-", and the avatar saved
        // locally must be that same name.
        assertTrue(user.get("imgPath").getAsString().startsWith("photo-"));
        waitForAvatar(user.get("imgPath").getAsString());
        // Logging in again with the new credentials must reach the main screen.
        logIn("13900000009", "abc123", MainActivity.class);
    }

    @Test
    public void enterpriseWithoutIndustryTakesTheIndustryAndAreaPickedAfterTheEducation() throws Exception {
        startServer();
        CompleteInfoActivity complete = openRegistration("13900000011", "abc123").get();
        ((EditText) complete.findViewById(R.id.loginNameEt)).setText("赵强");
        ((EditText) complete.findViewById(R.id.entNameEt)).setText("92330203MA2H000022");
        ((EditText) complete.findViewById(R.id.idCardEt)).setText("330106199606060022");
        waitFor("ID card check", () -> "当前身份证号可用".equals(latestToast()));
        pick(complete, R.id.select_education_layout, "高中及中专");
        pick(complete, R.id.select_post_layout, "从业人员");
        pickAndCropPhoto(complete, R.id.subHeaderImageRl);
        click(complete, R.id.btnLogin);
        // For this enterprise the first submit does not register; it shows the industry picker
        // instead.
        waitFor("enterprise lookup", () -> complete.findViewById(R.id.selectedIndustryTv).isShown());
        pick(complete, R.id.selectedIndustryTv, "食品安全");
        pick(complete, R.id.selectedCityTv, "宁波市");
        pick(complete, R.id.selectedTownTv, "海曙区");
        click(complete, R.id.btnLogin);
        waitForStarted(MainActivity.class);

        JsonObject user = server.user("13900000011");
        assertEquals("2", user.get("education").getAsString());
        assertEquals("1", user.get("industryId").getAsString());
        // The stored industry id and town code follow from picking 食品安全 and the town 海曙区, which
        // maps to 330203.
        assertEquals("330203", user.get("townCode").getAsString());
    }

    @Test
    public void registeredIdCardIsRefused() throws Exception {
        startServer();
        CompleteInfoActivity complete = openRegistration("13900000010", "abc123").get();
        ((EditText) complete.findViewById(R.id.idCardEt)).setText("330102199001011234");
        // The seed data already holds this ID card number, so the check refuses it.
        waitFor("refusal", () -> "该身份证号已注册".equals(latestToast()));
    }

    /**
     * Enters the phone and password on the login screen and taps register. It checks that the
     * phone travels as the `userPhone` extra, then sets up the form activity through a controller
     * so the caller can also tear it down.
     */
    private static ActivityController<CompleteInfoActivity> openRegistration(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.phoneEt)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        click(login, R.id.registerBtn);
        Intent register = waitForStarted(CompleteInfoActivity.class);
        assertEquals(phone, register.getStringExtra("userPhone"));
        return Robolectric.buildActivity(CompleteInfoActivity.class, register).setup();
    }
}
