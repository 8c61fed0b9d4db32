package com.telvadex.xuekaoqiang;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvadex.xuekaoqiang.activitys.login.WelcomActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.stubserver.StubServer;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server in-process on a loopback port (one per JVM, set as the app's base URL
 * before Utils is loaded) and waits for the app's callbacks on the paused main looper.
 */
public abstract class AppTestSupport {
    static {
        if (System.getProperty("xuekaoqiang.baseUrl") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("xuekaoqiang.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected StubServer server;

    protected StubServer startServer(Consumer<JsonObject> changeData) throws IOException {
        JsonObject data = StubServer.loadData(Paths.get(StubServer.DEFAULT_DATA));
        changeData.accept(data);
        int port = Integer.parseInt(Utils.BaseUrl.replaceAll(".*:(\\d+)/$", "$1"));
        server = new StubServer(port, data);
        server.start();
        return server;
    }

    protected StubServer startServer() throws IOException {
        return startServer(data -> { });
    }

    /** The user grants the camera and storage permissions that the photo screens ask for. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " (latest toast: " + latestToast() + ")", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the app started, once there is one. */
    protected static Intent waitForStarted(Class<? extends Activity> expected) {
        Intent started = waitForStarted(expected.getSimpleName());
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The next activity the app started, once there is one: for a system screen, the action. */
    protected static Intent waitForStarted(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (started[0].getComponent() == null) {
            assertEquals(what, started[0].getAction());
        }
        return started[0];
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Intent intent) {
        return (T) launch(classOf(intent), intent);
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the login, as the login screen does, and starts the app's first screen. */
    protected static ActivityController<WelcomActivity> startWelcome(String phone, String password) {
        UserInfoMode.setLoginName(RuntimeEnvironment.getApplication(), phone);
        UserInfoMode.setLoginPassword(RuntimeEnvironment.getApplication(), password);
        UserInfoMode.setLoginOut(RuntimeEnvironment.getApplication(), Utils.LOGIN_IN_FLAG);
        return Robolectric.buildActivity(WelcomActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomActivity.class)).setup();
    }

    /** Stores the login and starts the app; returns the screen the login leads to. */
    protected static Intent logIn(String phone, String password, Class<? extends Activity> expected) {
        startWelcome(phone, password);
        return waitForStarted(expected);
    }

    /**
     * Destroys the screen as soon as it has finished, as the system does: inside the condition, so
     * before waitFor runs the main looper once more and delivers what the screen started.
     */
    protected static void destroyOnceFinished(ActivityController<? extends Activity> screen) {
        waitFor("screen finished", () -> screen.get().isFinishing() && screen.pause().stop().destroy() != null);
    }

    /** Waits for a login to keep the avatar downloaded from this server path. */
    protected static void waitForAvatar(String imgPath) {
        waitFor("avatar kept", () -> imgPath.equals(UserInfoMode.getTouXiangPath(RuntimeEnvironment.getApplication())));
    }

    /** Logs the registered user with a photo in and opens MainActivity on the learning page. */
    protected static MainActivity openMain() {
        return launch(logIn("13800000001", "123456", MainActivity.class));
    }

    /** Clicks the options of question number (from 1) on its page, by their letters. */
    protected static void answer(ViewPager pager, int number, String letters) {
        pager.setCurrentItem(number - 1, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.questionTitleTv)).getText().toString().startsWith(number + "、")) {
                for (char letter : letters.toCharArray()) {
                    page.findViewWithTag(String.valueOf(letter)).performClick();
                    ShadowLooper.idleMainLooper();
                }
                View confirm = page.findViewById(R.id.confirmAnswerBtn);
                if (confirm.getVisibility() == View.VISIBLE) {
                    confirm.performClick();
                }
                return;
            }
        }
        throw new AssertionError("no page for question " + number);
    }

    /** Clicks the view, then lets the main looper run (ButterKnife's bindings take one click until it has). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens a picker and confirms the choice with this label, once the picker offers it. */
    protected static void pick(Activity activity, int id, String label) {
        RadioButton[] choice = new RadioButton[1];
        waitFor("choice " + label, () -> {
            click(activity, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            RadioGroup choices = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.radioGroup);
            for (int i = 0; choices != null && i < choices.getChildCount(); i++) {
                if (((RadioButton) choices.getChildAt(i)).getText().toString().equals(label)) {
                    choice[0] = (RadioButton) choices.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        choice[0].setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a photo from the gallery and crops it, the results given as the host and uCrop give them. */
    protected static void pickAndCropPhoto(Activity activity, int photoViewId) throws IOException {
        click(activity, photoViewId);
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryBtn).performClick();
        Intent gallery = waitForStarted(Intent.ACTION_PICK);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PHOTO));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = waitForStarted(UCropActivity.class);
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(Paths.get(cropped.getPath()), PHOTO);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
    }

    /** A picture to stand for the face photo. */
    protected static final byte[] PHOTO = readPhoto();

    private static byte[] readPhoto() {
        try {
            return Files.readAllBytes(Paths.get("src/main/res/drawable/head_image.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
