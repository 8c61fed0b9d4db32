/*
 * Checks the complaint screen, reached from the "mine" tab of the main screen, against the test
 * server. One case submits a rating, two quick labels and long enough text, then reads back the
 * record the server stored. The other case submits text that is too short and expects a refusal
 * toast with no record stored.
 */
package com.telvadex.xuekaoqiang;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvadex.xuekaoqiang.activitys.user.MakeComplaintsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest extends AppTestSupport {

    @Test
    public void complaintIsStoredWithItsScoreAndLabels() throws Exception {
        startServer();
        MakeComplaintsActivity complaints = openComplaints();
        ((LinearLayout) complaints.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        click(complaints, R.id.quickComplaintBtn1);
        click(complaints, R.id.quickComplaintBtn3);
        ((EditText) complaints.findViewById(R.id.complaintContentEt)).setText("题库内容很实用，考试流程也很清楚，希望继续增加题目。");
        click(complaints, R.id.subComplaintBtn);
        waitFor("thanks", () -> "我们已收到您的吐槽了！".equals(latestToast()));
        Map<String, String> stored = server.complaints.get(0);
        assertEquals("10", stored.get("score"));
        // The stored content is the typed text, two spaces, then the labels of quick buttons 1 and
        // 3, each followed by a separator mark.
        assertEquals("题库内容很实用，考试流程也很清楚，希望继续增加题目。  点赞人脸识别、查询便捷、", stored.get("content"));
        assertEquals("13800000001", stored.get("phoneNumer"));
    }

    @Test
    public void tooShortContentIsRefused() throws Exception {
        startServer();
        MakeComplaintsActivity complaints = openComplaints();
        ((EditText) complaints.findViewById(R.id.complaintContentEt)).setText("太短了");
        click(complaints, R.id.subComplaintBtn);
        // The server's complaint list must stay empty, so a refused submission makes no request.
        waitFor("refusal", () -> "字数少于20字".equals(latestToast()));
        assertTrue(server.complaints.isEmpty());
    }

    /**
     * Opens the main screen, switches to the "mine" tab and taps the complaint entry, then
     * launches the complaint activity from the intent it started.
     */
    private MakeComplaintsActivity openComplaints() {
        MainActivity main = openMain();
        click(main, R.id.mineTabBtn);
        click(main, R.id.makeComplaintsBtn);
        return launch(waitForStarted(MakeComplaintsActivity.class));
    }
}
