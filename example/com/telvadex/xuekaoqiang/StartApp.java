/*
 * Walks the app screen by screen under Robolectric and saves a picture of each one. It starts the
 * server helper, builds the launcher intent, and then loops: launch, settle the main looper,
 * render to PNG, and wait for whichever activity the screen starts next. The loop ends when no
 * activity starts within five seconds. It also ends at LoginActivity when the phone property is
 * absent. The screens counter is the only state shared across passes, and it numbers the saved
 * files in order.
 */
package com.telvadex.xuekaoqiang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start example (not part of the test run): starts the stand-in server on loopback,
 * launches the manifest's launcher activity, follows the app's own navigation and saves a PNG of
 * each screen in target/screens. With -Dphone=... -Dpassword=... it logs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {
    /**
     * Incremented before it is formatted, so the first saved file is numbered 01.
     */
    private int screens = 0;

    @Test
    public void start() throws Exception {
        // The server is started before any activity launches, so requests made while the first
        // screen settles have something to answer them.
        startServer();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each pass handles one screen; next becomes null when nextStarted times out, which ends
        // the walk.
        while (next != null) {
            Activity activity = launch(next);
            settle();
            save(activity);
            System.out.println("screen reached: " + activity.getClass().getSimpleName());
            // Screens are matched by simple class name; without a phone property the login screen
            // is still saved before the walk stops here.
            if (activity.getClass().getSimpleName().equals("LoginActivity")) {
                if (System.getProperty("phone") == null) {
                    break;
                }
                ((EditText) activity.findViewById(R.id.phoneEt)).setText(System.getProperty("phone"));
                ((EditText) activity.findViewById(R.id.passwordEt)).setText(System.getProperty("password", ""));
                activity.findViewById(R.id.loginBtn).performClick();
            }
            // After a login click, the next screen only starts once the server's answer is
            // handled, so the wait happens in nextStarted's polling rather than here.
            next = nextStarted();
        }
    }

    /** Lets the screen's timers run and its server answers come in. */
    private static void settle() throws InterruptedException {
        // idleFor advances Robolectric's clock by three seconds, so delayed posts such as splash
        // timers fire; the real-time loop then idles every 50 ms for 1.5 s so callbacks posted
        // from network threads also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (long until = System.currentTimeMillis() + 1500; System.currentTimeMillis() < until; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent nextStarted() {
        // Polls for up to five seconds of wall-clock time, advancing the looper clock 100 ms per
        // try; getNextStartedActivity consumes the intent it returns, so each start is seen once,
        // and null means the time ran out.
        long deadline = System.currentTimeMillis() + 5000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return intent;
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 720 by 1280 before drawing, matching
        // the bitmap size, so the picture does not depend on any earlier layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third saved screen, a LoginActivity, becomes
        // target/screens/03-LoginActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
