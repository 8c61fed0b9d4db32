/*
 * Checks practice mode against the test server. In practice mode each answer is judged at once.
 * The question type buttons switch the set to single-choice, multiple-choice or true/false
 * questions. Submitting finishes the screen, and the server records a practice count of 2. A
 * second case adds 45 copied questions, 47 in all. The number grid then needs two pages of forty,
 * with one indicator dot per page, and it opens on the page of the current question.
 */
package com.telvadex.xuekaoqiang;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;

import com.telvadex.xuekaoqiang.activitys.exam.OrderPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends AppTestSupport {

    @Test
    public void practiceJudgesAtOnceByTypeAndSubmitsItsRecord() throws Exception {
        startServer();
        MainActivity main = openMain();
        click(main, R.id.ry_tikulianxi);
        OrderPracticeActivity practice = launch(waitForStarted(OrderPracticeActivity.class));
        waitFor("single choice questions", () -> text(practice, R.id.total_num).equals("/2"));

        answer(practice.findViewById(R.id.viewPager), 1, "A");
        // After one right answer the right-answer panel shows, and the counts read 1 done and 1
        // left of 2.
        assertEquals(View.VISIBLE, practice.findViewById(R.id.lin_right).getVisibility());
        assertEquals("1", text(practice, R.id.finish_num));
        assertEquals("1", text(practice, R.id.unfinish_num));

        click(practice, R.id.mulityTypeBtn);
        waitFor("multiple choice questions", () -> text(practice, R.id.total_num).equals("/1"));
        answer(practice.findViewById(R.id.viewPager), 1, "A");
        assertEquals(View.VISIBLE, practice.findViewById(R.id.lin_rong).getVisibility());
        // A wrong answer shows the wrong-answer panel and hides the right-answer panel left over
        // from the last question.
        assertEquals(View.GONE, practice.findViewById(R.id.lin_right).getVisibility());

        click(practice, R.id.judgeypeBtn);
        waitFor("true/false questions", () -> text(practice, R.id.total_num).equals("/2"));
        answer(practice.findViewById(R.id.viewPager), 1, "B");
        answer(practice.findViewById(R.id.viewPager), 2, "A");
        click(practice, R.id.subData);
        waitFor("record", practice::isFinishing);
        assertEquals(2, server.user("13800000001").get("practiceCount").getAsInt());
    }

    @Test
    public void numberGridPagesFortyQuestionsAPageWithADotEach() throws Exception {
        startServer(data -> {
            // Each copy is a deep copy of the first question with a new id, "9" followed by the
            // loop index, so the copies do not share one JSON object.
            for (int i = 0; i < 45; i++) {
                JsonObject question = data.getAsJsonArray("questions").get(0).getAsJsonObject().deepCopy();
                question.addProperty("id", "9" + i);
                data.getAsJsonArray("questions").add(question);
            }
        });
        MainActivity main = openMain();
        click(main, R.id.bt_lianxi);
        OrderPracticeActivity practice = launch(waitForStarted(OrderPracticeActivity.class));
        waitFor("questions", () -> text(practice, R.id.total_num).equals("/47"));
        ViewPager grid = practice.findViewById(R.id.exam_recoderNum_viewPager);
        // 47 questions at forty per page need two grid pages: 40 on the first and 7 on the second.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) practice.findViewById(R.id.indicatorLayout)).getChildCount());
        ((ViewPager) practice.findViewById(R.id.viewPager)).setCurrentItem(44, false);
        click(practice, R.id.show_ExamDetail);
        assertEquals(1, grid.getCurrentItem());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.tool_layer).getVisibility());
    }
}
