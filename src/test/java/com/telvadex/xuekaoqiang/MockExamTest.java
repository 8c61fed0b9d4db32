/*
 * Checks the mock exam against the test server. The seeded exam's end time is moved into the past,
 * so that mock exams are allowed. Four of five questions are answered: 20 + 30 + 10 for the right
 * ones gives 60 and a pass. The number grid gives each question a fill colour for right, wrong or
 * unanswered. The server then counts one mock exam and reports 60 as the latest score. A second
 * case uses an industry with no questions and expects the paper to be refused and the exam not to
 * open.
 */
package com.telvadex.xuekaoqiang;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.activitys.exam.ExamInfoActivity;
import com.telvadex.xuekaoqiang.activitys.exam.MockExamActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.widgets.customview.CustomCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest extends AppTestSupport {

    @Test
    public void mockExamIsScoredColouredAndCountedByTheServer() throws Exception {
        // An end time in the past moves the formal exam period out of the way; otherwise the mock
        // exam would be refused.
        startServer(data -> data.getAsJsonObject("exam").addProperty("endTime", "2020-01-01 00:00:00"));
        MainActivity main = openMain();
        waitFor("exam dates", () -> !text(main, R.id.startFormExamTimeTv).isEmpty());
        click(main, R.id.mockExamRl);
        ExamInfoActivity info = launch(waitForStarted(ExamInfoActivity.class));
        waitFor("mock count", () -> text(info, R.id.examNumTv).equals("您已考过0次模拟考试"));
        click(info, R.id.startExamTv);
        MockExamActivity exam = launch(waitForStarted(MockExamActivity.class));

        answer(exam.viewPager, 1, "A");   // single choice, right: 20
        answer(exam.viewPager, 2, "A");   // single choice, wrong
        // A multiple-choice answer is given as both letters, "AB".
        answer(exam.viewPager, 3, "AB");  // multiple choice, right: 30
        answer(exam.viewPager, 4, "B");   // true/false, right: 10; question 5 unanswered
        click(exam, R.id.lin_sub);

        assertEquals("本次得分：60分，考试合格", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("3", exam.rightNumTv.getText().toString());
        assertEquals("1", exam.rongNumTv.getText().toString());
        // The unanswered question 5 is stored with a score of 0, not left out of the per-question
        // map.
        assertEquals(Integer.valueOf(0), exam.getMapEveryItemScore().get(5));
        click(exam, R.id.show_ExamDetail);
        // The recycler has no children until it is measured and laid out, and `fillOf` reads those
        // children.
        exam.examRecoderRecycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        exam.examRecoderRecycler.layout(0, 0, 1000, 1000);
        // Grid positions are zero-based. Position 2 is question 3 (right), position 1 is question
        // 2 (wrong), and position 4 is question 5 (unanswered).
        assertEquals(Color.parseColor("#0495e1"), fillOf(exam, 2));
        assertEquals(Color.parseColor("#F82D2D"), fillOf(exam, 1));
        assertEquals(Color.parseColor("#ffffff"), fillOf(exam, 4));

        // The count and the latest score are read again only after the server has stored the
        // result.
        waitFor("result stored", () -> server.user("13800000001").has("latestScore"));
        ExamInfoActivity again = launch(ExamInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamInfoActivity.class));
        waitFor("mock count", () -> text(again, R.id.examNumTv).equals("您已考过1次模拟考试"));
        MainActivity mainAgain = openMain();
        waitFor("latest score", () -> text(mainAgain, R.id.latestScoreTv).equals("60"));
    }

    @Test
    public void refusedPaperKeepsStartFromOpeningTheExam() throws Exception {
        startServer();
        openMain();
        // Industry "9" has no questions in the seed data, so the paper request is refused.
        UserInfoMode.setIndustryId(RuntimeEnvironment.getApplication(), "9");
        ExamInfoActivity info = launch(ExamInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamInfoActivity.class));
        waitFor("refusal", () -> "当前行业暂无考题".equals(latestToast()));
        click(info, R.id.startExamTv);
        // Tapping start after the refusal shows a dialog that is closed again; no exam activity
        // starts.
        waitFor("second refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /**
     * Reads the private field `backColor2` of the cell's circle view by reflection, since the view
     * offers no getter for its fill.
     */
    private static int fillOf(MockExamActivity exam, int position) throws Exception {
        CustomCircleView cell = exam.examRecoderRecycler.getChildAt(position).findViewById(R.id.num_text);
        Field fill = CustomCircleView.class.getDeclaredField("backColor2");
        fill.setAccessible(true);
        return (int) fill.get(cell);
    }
}
