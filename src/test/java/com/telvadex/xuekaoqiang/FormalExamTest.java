/*
 * Checks the formal exam against the test server, from the exam info screen through scoring to a
 * second attempt being blocked. The server scores the paper: answers to questions 1 and 5 are
 * right (20 and 10) and question 3 is wrong, which gives 30. After the result dialog is confirmed,
 * a new main screen reports the exam as taken and starts nothing. A second case clears the stored
 * header photo and expects a toast instead of the exam.
 */
package com.telvadex.xuekaoqiang;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.activitys.exam.ExamInfo2Activity;
import com.telvadex.xuekaoqiang.activitys.exam.FormalExamActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormalExamTest extends AppTestSupport {

    @Test
    public void formalExamIsScoredByTheServerAndThenReportedTaken() throws Exception {
        startServer();
        MainActivity main = openMain();
        click(main, R.id.formExamBtn);
        ExamInfo2Activity info = launch(waitForStarted(ExamInfo2Activity.class));
        assertEquals("考试时间： 60", text(info, R.id.examTimeTv));
        assertEquals("合格标准：60", text(info, R.id.passLineTv));
        click(info, R.id.startExamTv);
        FormalExamActivity exam = launch(waitForStarted(FormalExamActivity.class));
        // The paper loads asynchronously; the pager has no adapter until it has arrived.
        waitFor("paper", () -> exam.viewPager.getAdapter() != null);
        assertEquals("/5", exam.totalNum.getText().toString());

        answer(exam.viewPager, 1, "A");   // right: 20
        answer(exam.viewPager, 3, "A");   // wrong
        answer(exam.viewPager, 5, "A");   // right: 10
        click(exam, R.id.lin_sub);
        waitFor("score", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("本次考试成绩：30", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the result dialog is what closes the exam activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("closed", exam::isFinishing);

        MainActivity mainAgain = openMain();
        click(mainAgain, R.id.formExamBtn);
        waitFor("taken message", () -> "您已参加过本次正式考试，成绩：30分".equals(latestToast()));
        // No activity may start, so an exam already taken cannot be opened again from the main
        // screen.
        assertNull(shadowOf(mainAgain).getNextStartedActivity());
    }

    @Test
    public void formalButtonWithoutPhotoGivesItsToast() throws Exception {
        startServer();
        MainActivity main = openMain();
        // The photo is cleared after the main screen is open, so the check runs when the button is
        // tapped, not when the screen starts.
        UserInfoMode.setHeaderImageUrl(RuntimeEnvironment.getApplication(), "");
        click(main, R.id.formExamBtn);
        waitFor("toast", () -> "您未上传过头像照片,不能参加考试！".equals(latestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
