/*
 * Robolectric tests walk a user through real-name verification, the profile change screen, the
 * photo permission prompts and logout. They check both what the screens show and what the support
 * base class's server object has stored. Most tests call startServer first so the screens'
 * requests find data; the permission test starts none. Waits on view text, dialogs and toasts keep
 * each assertion behind the load it depends on.
 */
package com.telvadex.xuekaoqiang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvadex.xuekaoqiang.activitys.login.CompleteInfoActivity;
import com.telvadex.xuekaoqiang.activitys.login.LoginActivity;
import com.telvadex.xuekaoqiang.activitys.login.WelcomActivity;
import com.telvadex.xuekaoqiang.activitys.user.ChangeUserInfoActivity;
import com.telvadex.xuekaoqiang.activitys.user.ShowHeaderImageActivity;
import com.telvadex.xuekaoqiang.activitys.user.VertifyRealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo screens decode the picked picture, so they run with Robolectric's native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest extends AppTestSupport {

    /**
     * Verifies user 13800000002 end to end: loaded name and ID card, an entered enterprise and a
     * cropped photo, then the submission that leads to MainActivity and what the server recorded.
     */
    @Test
    public void userWithoutPhotoCompletesRealNameVerificationAndReachesMain() throws Exception {
        startServer();
        ActivityController<VertifyRealNameActivity> controller = Robolectric.buildActivity(VertifyRealNameActivity.class,
                logIn("13800000002", "123456", VertifyRealNameActivity.class)).setup();
        VertifyRealNameActivity vertify = controller.get();
        waitFor("profile", () -> text(vertify, R.id.userNameEt).equals("李华"));
        assertEquals("330102199202022345", text(vertify, R.id.idCardEt));
        ((EditText) vertify.findViewById(R.id.entNameEt)).setText("杭州示范食品有限公司");
        pickAndCropPhoto(vertify, R.id.imageChangeTv);
        // The photo upload counts as finished once the latest dialog stops showing; the submission
        // comes only after that.
        waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(vertify, R.id.logoutBtn);
        destroyOnceFinished(controller);
        waitForStarted(MainActivity.class);

        JsonObject user = server.user("13800000002");
        // The server's image upload handler puts "photo-" in front of every path it creates, so
        // this shows the new upload was stored for the user.
        assertTrue(user.get("imgPath").getAsString().startsWith("photo-"));
        assertEquals("330102", user.get("townCode").getAsString());
        waitForAvatar(user.get("imgPath").getAsString());
        // With verification saved, the same login is now expected to end on MainActivity instead
        // of the verification screen.
        logIn("13800000002", "123456", MainActivity.class);
    }

    /**
     * postId and postName are removed from every seeded user before the server starts, to check
     * the profile still loads and shows education when no post is set.
     */
    @Test
    public void usersWithoutAPostSeeTheirWholeProfile() throws Exception {
        startServer(data -> data.getAsJsonArray("users").forEach(user -> {
            user.getAsJsonObject().remove("postId");
            user.getAsJsonObject().remove("postName");
        }));
        VertifyRealNameActivity vertify = launch(logIn("13800000002", "123456", VertifyRealNameActivity.class));
        waitFor("profile", () -> text(vertify, R.id.userNameEt).equals("李华"));
        assertEquals("请先完成实名认证补全信息！", latestToast());

        openMain();
        assertEquals("大学及以上", text(openChangeUserInfo(), R.id.educationEt));
    }

    /**
     * Each photo screen is set up with camera and storage denied, and its request is answered with
     * three denials.
     */
    @Test
    public void photoScreensAskForDeniedPermissionsOnceAVisit() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        Activity screen = null;
        PermissionsRequest asked = null;
        for (Class<? extends Activity> type : Arrays.asList(CompleteInfoActivity.class, ChangeUserInfoActivity.class, VertifyRealNameActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
            screen = controller.get();
            asked = shadowOf(screen).getLastRequestedPermission();
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            controller.pause().resume();   // the permission dialog has closed
            // assertSame compares the request object itself, so any new request made on resume
            // would replace it and fail under the screen's class name.
            assertSame(type.getSimpleName(), asked, shadowOf(screen).getLastRequestedPermission());
        }
        // Clearing earlier toasts leaves latestToast with only what the empty result below
        // produces.
        ShadowToast.reset();
        // screen and asked still hold the loop's last screen, VertifyRealNameActivity, and its
        // request.
        screen.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);   // an interrupted request
        ShadowLooper.idleMainLooper();
        assertEquals("请开启应用拍照权限", latestToast());
    }

    /**
     * Changes the photo, education and both post levels, saves them, then expects a fresh screen
     * to show the saved values.
     */
    @Test
    public void changedPhotoEducationAndPostAreSavedAndShownOnReopening() throws Exception {
        startServer();
        openMain();
        ChangeUserInfoActivity change = openChangeUserInfo();
        pickAndCropPhoto(change, R.id.imageChangeTv);
        waitFor("photo saved", () -> "人脸图像上传成功！".equals(latestToast()));
        assertTrue(server.user("13800000001").get("imgPath").getAsString().startsWith("photo-"));
        pick(change, R.id.educationChangeTv, "初中及以下");
        pick(change, R.id.postChangeTv, "管理人员");
        pick(change, R.id.postChangeTv2, "食品安全管理员");
        click(change, R.id.changeInfoBtn);
        // The screen finishing is taken as the save having returned, so the server record is read
        // after it.
        waitFor("saved", change::isFinishing);
        // The two chosen post names are stored as one comma-joined string.
        assertEquals("管理人员,食品安全管理员", server.user("13800000001").get("postName").getAsString());

        ChangeUserInfoActivity again = openChangeUserInfo();
        assertEquals("初中及以下", text(again, R.id.educationEt));
        assertEquals("管理人员", text(again, R.id.postEt));
        assertEquals("食品安全管理员", text(again, R.id.postEt2));
        click(again, R.id.userHeaderImage);
        waitForStarted(ShowHeaderImageActivity.class);
    }

    @Test
    public void logoutSendsTheNextLaunchToTheLoginScreen() throws Exception {
        startServer();
        openMain();
        ChangeUserInfoActivity change = openChangeUserInfo();
        click(change, R.id.logoutBtn);
        launch(waitForStarted(LoginActivity.class));
        launch(WelcomActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomActivity.class));
        // Two seconds of main-looper time let any delayed navigation posted by WelcomActivity run
        // before LoginActivity is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForStarted(LoginActivity.class);
    }

    /**
     * Returns only once the enterprise name field holds the seeded company, so callers read fields
     * already filled from the profile.
     */
    private static ChangeUserInfoActivity openChangeUserInfo() {
        ChangeUserInfoActivity change = launch(ChangeUserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeUserInfoActivity.class));
        waitFor("profile", () -> text(change, R.id.entNameEt).equals("杭州示范食品有限公司"));
        return change;
    }
}
