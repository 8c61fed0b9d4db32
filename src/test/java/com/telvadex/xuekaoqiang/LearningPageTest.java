/*
 * Checks the main learning page against the test server. It checks the latest score and the exam
 * period the server sends. It checks that the practice entry and each "mine" panel entry start the
 * right screens. It checks that an industry picked in the chooser is shown and stored. It checks
 * that a mock exam is refused while the seeded formal exam period is running.
 */
package com.telvadex.xuekaoqiang;

import android.content.Intent;
import android.widget.ListView;

import com.telvadex.xuekaoqiang.activitys.ChooseIndustryActivity;
import com.telvadex.xuekaoqiang.activitys.exam.OrderPracticeActivity;
import com.telvadex.xuekaoqiang.activitys.integral.IntegralExamActivty;
import com.telvadex.xuekaoqiang.activitys.integral.IntegralRankActivity;
import com.telvadex.xuekaoqiang.activitys.user.ChangeUserInfoActivity;
import com.telvadex.xuekaoqiang.activitys.user.MakeComplaintsActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningPageTest extends AppTestSupport {

    @Test
    public void learningPageShowsTheServersFiguresAndOpensPracticeAndThePanelsScreens() throws Exception {
        // Sets a latest score of 80 on the first seeded user, so the page has a known figure to
        // show.
        startServer(data -> data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("latestScore", 80));
        MainActivity main = openMain();
        waitFor("latest score", () -> text(main, R.id.latestScoreTv).equals("80"));
        waitFor("exam dates", () -> text(main, R.id.startFormExamTimeTv).equals("2026-01-01—2099-12-31"));
        click(main, R.id.bt_lianxi);
        // The practice button passes an empty `examType` extra.
        assertEquals("", waitForStarted(OrderPracticeActivity.class).getStringExtra("examType"));

        click(main, R.id.mineTabBtn);
        // `entries` and `screens` are paired by index: tapping `entries[i]` must start
        // `screens[i]`.
        int[] entries = {R.id.changeUserInfoBtn, R.id.integralRankBtn, R.id.integralExamBtn, R.id.makeComplaintsBtn};
        Class<?>[] screens = {ChangeUserInfoActivity.class, IntegralRankActivity.class, IntegralExamActivty.class, MakeComplaintsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // `getNextStartedActivity` removes the intent it returns, so each pass of the loop
            // sees only the intent its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void switchingIndustryShowsAndStoresTheNewOne() throws Exception {
        startServer();
        MainActivity main = openMain();
        click(main, R.id.tv_qiehuan);
        Intent request = waitForStarted(ChooseIndustryActivity.class);
        ChooseIndustryActivity choose = launch(ChooseIndustryActivity.class, request);
        ListView list = choose.findViewById(R.id.industryListView);
        waitFor("industries", () -> list.getAdapter() != null);
        // Picks row 1 of the industry list; the expected result is industry id "2", titled 安全生产,
        // with unit "12".
        list.performItemClick(null, 1, 1);
        // Robolectric does not pass results between activities, so the chooser's result code and
        // intent are handed to the main screen by hand.
        shadowOf(main).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("安全生产", text(main, R.id.tv_title));
        assertEquals("2", UserInfoMode.getIndustryId(RuntimeEnvironment.getApplication()));
        assertEquals("12", UserInfoMode.getUnitId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void mockExamIsRefusedInsideTheFormalExamPeriod() throws Exception {
        startServer();
        MainActivity main = openMain();
        // The mock button is tapped only after the exam period has arrived, because the refusal
        // depends on it.
        waitFor("exam dates", () -> !text(main, R.id.startFormExamTimeTv).isEmpty());
        click(main, R.id.mockExamRl);
        waitFor("toast", () -> "正式考试期间，暂时无法进行模拟考试！".equals(latestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
