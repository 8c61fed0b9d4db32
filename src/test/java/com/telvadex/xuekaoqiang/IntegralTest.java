/*
 * Checks the points exam and the points ranking against the test server. The seed data puts the
 * user 13800000001 (张明) at 20 points, and each test sets the second seeded user's points first. In
 * the first test, that user has 25 points; the exam earns 10, which lifts 张明 to 30 and to first
 * place. In the second test, that user has 50 points; the ranking tabs are switched by tap and by
 * swipe, including after a pause and resume. The `list`, `rows` and `row` helpers read ranking
 * rows out of the pager's pages.
 */
package com.telvadex.xuekaoqiang;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.activitys.integral.IntegralExamActivty;
import com.telvadex.xuekaoqiang.activitys.integral.IntegralRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IntegralTest extends AppTestSupport {

    @Test
    public void integralExamGoesForwardOnlyCountsAnswersAndItsPointsMoveTheUserUp() throws Exception {
        // Gives the second seeded user 25 points, between 张明's 20 before the exam and his 30 after
        // it.
        startServer(data -> data.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("points", 25));
        MainActivity main = openMain();
        click(main, R.id.mineTabBtn);
        click(main, R.id.integralExamBtn);
        IntegralExamActivty exam = launch(waitForStarted(IntegralExamActivty.class));
        waitFor("questions", () -> exam.viewPager.getAdapter() != null);

        answer(exam.viewPager, 1, "A");   // right
        answer(exam.viewPager, 2, "A");   // wrong
        answer(exam.viewPager, 4, "B");   // right
        // Three answers were given and two of them were right, so the counters show 2 right and 1
        // wrong.
        assertEquals("2", exam.rightNumTv.getText().toString());
        assertEquals("1", exam.rongNumTv.getText().toString());
        // After the answer to question 4 the pager sits at index 3; asking it to go back to 0 must
        // leave it there, because the exam only moves forward.
        exam.viewPager.setCurrentItem(0);
        assertEquals(3, exam.viewPager.getCurrentItem());

        click(exam, R.id.examCompeleteTv);
        waitFor("points", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("本次获得积分：10", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The server must already hold the new total of 30 (20 + 10) by the time the dialog shows.
        assertEquals(30, server.user("13800000001").get("points").getAsInt());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("closed", exam::isFinishing);

        click(main, R.id.integralRankBtn);
        IntegralRankActivity rank = launch(waitForStarted(IntegralRankActivity.class));
        ViewPager pager = rank.findViewById(R.id.viewpager);
        waitFor("enterprise ranking", () -> rows(pager, 0) == 2);
        // 张明 now leads the enterprise ranking with 30 points, ahead of the other user's 25.
        assertEquals("1.  张明（杭州示范食品有限公司）  30分", row(pager, 0, 0));
    }

    @Test
    public void rankingsShowPlacesByPointsOnBothTabsByTapAndSwipeAfterAResume() throws Exception {
        startServer(data -> data.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("points", 50));
        MainActivity main = openMain();
        click(main, R.id.mineTabBtn);
        click(main, R.id.integralRankBtn);
        // Builds the activity through a controller instead of `launch`, so the test can later
        // drive pause and resume.
        ActivityController<IntegralRankActivity> controller = Robolectric.buildActivity(IntegralRankActivity.class, waitForStarted(IntegralRankActivity.class)).setup();
        IntegralRankActivity rank = controller.get();
        ViewPager pager = rank.findViewById(R.id.viewpager);
        waitFor("enterprise ranking", () -> rows(pager, 0) == 2);
        assertEquals("1.  李华（杭州示范食品有限公司）  50分", row(pager, 0, 0));
        assertEquals("2.  张明（杭州示范食品有限公司）  20分", row(pager, 0, 1));

        click(rank, R.id.cityRankBtn);
        assertEquals(1, pager.getCurrentItem());
        waitFor("city ranking", () -> rows(pager, 1) == 2);
        assertEquals(Color.WHITE, ((Button) rank.findViewById(R.id.cityRankBtn)).getCurrentTextColor());

        // Pausing and resuming must leave the tab buttons and the pager listener working.
        controller.pause().resume();
        click(rank, R.id.entRankBtn);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((Button) rank.findViewById(R.id.entRankBtn)).getCurrentTextColor());
        // Swiping the pager to page 1 must colour the city tab button as well, not just tapping
        // it.
        pager.setCurrentItem(1);
        assertEquals(Color.WHITE, ((Button) rank.findViewById(R.id.cityRankBtn)).getCurrentTextColor());
    }

    private static ListView list(ViewPager pager, int page) {
        return pager.getChildAt(page).findViewById(R.id.rankListView);
    }

    /**
     * Returns 0 while the page is not yet created or its list has no adapter, so `waitFor` can
     * poll this until the ranking arrives.
     */
    private static int rows(ViewPager pager, int page) {
        return pager.getChildCount() > page && list(pager, page).getAdapter() != null ? list(pager, page).getAdapter().getCount() : 0;
    }

    /**
     * Relies on the adapter item's `toString` being the row text shown in the list.
     */
    private static String row(ViewPager pager, int page, int row) {
        return list(pager, page).getAdapter().getItem(row).toString();
    }
}
