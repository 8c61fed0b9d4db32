/*
 * Runs a mock exam that is graded on the device. Everything comes in intent extras: batch, pass
 * score, duration in minutes, a score per question type, and the three question lists. A countdown
 * shows the remaining time in the title every second and submits when it runs out. submitExam
 * scores each question against the per-type table, fills mapEveryItemScore, shows right and wrong
 * counts and a pass or fail dialog, and then posts the total score. isExamFinish makes it score
 * only once.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.telvadex.xuekaoqiang.adapter.examnavigation.MockExamNavigationAdapter;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;
import com.telvadex.xuekaoqiang.tools.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 类说明：模拟考试。examTime 分钟倒计时，到时自动交卷；交卷后本地评分（每题得分、对错数、是否合格），成绩发送到服务器。
 */
public class MockExamActivity extends BaseExamActivity {
    /**
     * Set at the end of the first submitExam; after that, further calls from the timer or a click
     * return at once, so the exam is never scored twice.
     */
    public boolean isExamFinish = false;
    /**
     * Question number to points earned; filled only when the exam is submitted.
     */
    private final Map<Integer, Integer> mapEveryItemScore = new HashMap<>();
    /**
     * Question type to points per correct answer, built from paramLists; if a type repeats, its
     * last entry wins.
     */
    private final Map<String, Integer> typeScores = new HashMap<>();
    private String batch;
    private int passScore;
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        super.initView();
        batch = getIntent().getStringExtra("batch");
        // A missing extra gives 0.
        passScore = getIntent().getIntExtra("passScore", 0);
        int examTime = getIntent().getIntExtra("examTime", 0);
        // The paramLists extra is required, because the loop iterates it directly.
        for (ExamInfoBean.ResultBean.ParamListBean param : (List<ExamInfoBean.ResultBean.ParamListBean>) getIntent().getSerializableExtra("paramLists")) {
            typeScores.put(param.getType(), param.getScore());
        }
        addQuestions((List<ExamInfoBean.ResultBean.QuestionList1Bean>) getIntent().getSerializableExtra("questionLists1"),
                (List<ExamInfoBean.ResultBean.QuestionList2Bean>) getIntent().getSerializableExtra("questionLists2"),
                (List<ExamInfoBean.ResultBean.JudgeQuestionListBean>) getIntent().getSerializableExtra("judgeQuestionLists"));
        showQuestions(false);
        // The long literal keeps the multiplication out of int range; for example, 90 minutes
        // gives 5,400,000 ms, ticking once per second.
        countDownTimer = new CountDownTimer(examTime * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 125,000 ms left gives 125 s, shown as 02:05.
                long seconds = millisUntilFinished / 1000;
                titleText.setText(String.format(Locale.CHINA, "模拟考试  %02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                submitExam();
            }
        }.start();
    }

    @Override
    protected RecyclerView.Adapter<?> createNavigationAdapter(int preWidth, List<String> numbers) {
        return new MockExamNavigationAdapter(this, preWidth, numbers, new MockExamNavigationAdapter.OnItemClick() {
            @Override
            public void onNumItemClick(int position) {
                MockExamActivity.this.onNumItemClick(position);
            }
        });
    }

    public Map<Integer, Integer> getMapEveryItemScore() {
        return mapEveryItemScore;
    }

    @Override
    protected void submitExam() {
        if (isExamFinish) {
            return;
        }
        // Cancelling stops onFinish from submitting again after a manual submit.
        countDownTimer.cancel();
        int score = 0;
        int rightNum = 0;
        int wrongNum = 0;
        for (int i = 0; i < questions.size(); i++) {
            // Answers are looked up by 1-based number, so index i is question i + 1.
            String answer = getMapAnswer().get(i + 1);
            Integer typeScore = typeScores.get(questions.get(i).getType());
            // Points are earned only for an exact string match when the type has a score; an
            // unanswered question's null never matches. For example, type score 2 with a matching
            // "AB" earns 2.
            int itemScore = questions.get(i).getAnswer().equals(answer) && typeScore != null ? typeScore : 0;
            mapEveryItemScore.put(i + 1, itemScore);
            score += itemScore;
            // Unanswered questions count as neither right nor wrong; an answered question earning
            // 0 counts as wrong, even when it matched but its type has no score.
            if (Utils.isStrCanUse(answer)) {
                if (itemScore > 0) {
                    rightNum++;
                } else {
                    wrongNum++;
                }
            }
        }
        isExamFinish = true;
        rightNumTv.setText(String.valueOf(rightNum));
        rongNumTv.setText(String.valueOf(wrongNum));
        // The grid is refreshed after mapEveryItemScore is filled, so its cells are redrawn with
        // the scores in place.
        refreshNavigation();
        titleText.setText("模拟考试  " + score + "分");
        // The button has no listener, so it only closes the dialog and the page stays open.
        new AlertDialog.Builder(mcontext)
                .setTitle("考试结束")
                .setMessage("本次得分：" + score + "分，" + (score >= passScore ? "考试合格" : "考试不合格"))
                .setPositiveButton("确定", null)
                .show();
        // The total is posted whether or not it passes, and the response is ignored.
        subScore(score);
    }

    private void subScore(int score) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("batch", batch);
        map.put("score", score);
        BaseRequestParams params = new BaseRequestParams(Utils.MockExamSubUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending countdown from calling submitExam after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
