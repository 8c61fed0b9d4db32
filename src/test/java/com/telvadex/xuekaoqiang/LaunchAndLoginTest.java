/*
 * Checks where the launch screen routes a user, and what it stores, against the test server. A
 * stored login with a complete profile goes to the main screen, and the name, industry, unit and
 * avatar are saved locally. A wrong password ends on the login screen with an error toast. A
 * profile without a photo is sent to real-name verification. Without a stored login, the welcome
 * screen opens the login screen, and a login there passes through the welcome screen again before
 * reaching the main screen.
 */
package com.telvadex.xuekaoqiang;

import android.content.Intent;
import android.widget.EditText;

import com.telvadex.xuekaoqiang.activitys.login.LoginActivity;
import com.telvadex.xuekaoqiang.activitys.login.WelcomActivity;
import com.telvadex.xuekaoqiang.activitys.user.VertifyRealNameActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndLoginTest extends AppTestSupport {

    @Test
    public void storedLoginIsRoutedToMainActivityAndStoresTheProfile() throws Exception {
        startServer();
        // Welcome finishes itself after routing; `destroyOnceFinished` then tears it down.
        destroyOnceFinished(startWelcome("13800000001", "123456"));
        waitForStarted(MainActivity.class);
        assertEquals("张明", UserInfoMode.getUserName(RuntimeEnvironment.getApplication()));
        assertEquals("食品安全", UserInfoMode.getIndustryName(RuntimeEnvironment.getApplication()));
        assertEquals("11", UserInfoMode.getUnitId(RuntimeEnvironment.getApplication()));
        // The avatar saved must be the seed user's photo, which is stored under the name
        // "seed-photo".
        waitForAvatar("seed-photo");
    }

    @Test
    public void wrongPasswordComesBackToTheLoginScreenWithItsToast() throws Exception {
        startServer();
        logIn("13800000001", "wrong", LoginActivity.class);
        assertEquals("登录失败：用户名或密码错误", latestToast());
    }

    @Test
    public void profileWithoutPhotoIsRoutedToRealNameVerification() throws Exception {
        startServer();
        // The account 13800000002 is seeded without a photo.
        ActivityController<WelcomActivity> welcome = startWelcome("13800000002", "123456");
        waitForStarted(VertifyRealNameActivity.class);
        assertEquals("请先完成实名认证补全信息！", latestToast());
        // Welcome must finish itself, so Back does not return to it from verification.
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void neverLoggedInOpensTheLoginScreenWhoseLoginGoesThroughWelcome() throws Exception {
        startServer();
        launch(WelcomActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomActivity.class));
        // Advances the main looper by two seconds so the welcome screen's delayed step runs and
        // starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = launch(waitForStarted(LoginActivity.class));
        ((EditText) login.findViewById(R.id.phoneEt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordEt)).setText("123456");
        click(login, R.id.loginBtn);
        // A successful login starts the welcome screen again; launching it lets that screen do the
        // routing to the main screen.
        launch(waitForStarted(WelcomActivity.class));
        waitForStarted(MainActivity.class);
        assertTrue(login.isFinishing());
    }
}
