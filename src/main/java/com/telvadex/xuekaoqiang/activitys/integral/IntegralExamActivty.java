/*
 * Runs the points exam on top of the shared exam screen. initView requests the question list for
 * the current user, industry and unit, adds it to the inherited questions list and shows it.
 * onAnswer then counts right and wrong answers one by one. The navigation grid is an
 * IntegralTitleNumberAdapter whose clicks go back to the inherited onNumItemClick, and submitExam
 * sends the answers to the points endpoint with an empty map of extra parameters.
 */
package com.telvadex.xuekaoqiang.activitys.integral;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.activitys.exam.BaseExamActivity;
import com.telvadex.xuekaoqiang.adapter.examnavigation.IntegralTitleNumberAdapter;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.OrderPracticeBean;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：积分考试。只能向后翻题，作答即判对错并计数，完成后服务器按答对题数加积分。
 */
public class IntegralExamActivty extends BaseExamActivity {
    TextView titleTextTv;
    RelativeLayout finishActivityRl;
    /**
     * Running tallies; each call of onAnswer adds one to exactly one of them and writes both to
     * their text views.
     */
    private int rightNum = 0;
    private int wrongNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exam;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextTv.setText("积分考试");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("industryId", UserInfoMode.getIndustryId(mcontext));
        map.put("unitId", UserInfoMode.getUnitId(mcontext));
        // The dialog is closed in both callbacks, success and error, so it does not stay up once
        // the request ends.
        showLoadingDialog("考题数据加载中...");
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.IntegralQuestionUrl, mcontext, map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                OrderPracticeBean bean = new Gson().fromJson(result, OrderPracticeBean.class);
                // Questions are added only when flag is exactly the string "true"; otherwise the
                // server message is toasted and the list stays as it was.
                if ("true".equals(bean.getFlag())) {
                    questions.addAll(bean.getResult().getDataList());
                    showQuestions(true);
                } else {
                    ToastUtils.show(mcontext, bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }

    @Override
    protected void onAnswer(int number, String answer) {
        // number is 1-based, so question 1 is questions.get(0). The match is exact string
        // equality, so for a multiple choice key "AC" only "AC" counts as right.
        if (answer.equals(questions.get(number - 1).getAnswer())) {
            rightNum++;
        } else {
            wrongNum++;
        }
        rightNumTv.setText(String.valueOf(rightNum));
        rongNumTv.setText(String.valueOf(wrongNum));
    }

    @Override
    protected RecyclerView.Adapter<?> createNavigationAdapter(int preWidth, List<String> numbers) {
        return new IntegralTitleNumberAdapter(this, preWidth, numbers, new IntegralTitleNumberAdapter.OnItemClick() {
            @Override
            public void onNumItemClick(int position) {
                // Qualified with the outer class so the call reaches the activity's method, not
                // this listener's own onNumItemClick of the same name.
                IntegralExamActivty.this.onNumItemClick(position);
            }
        });
    }

    @Override
    protected void submitExam() {
        sendAnswers(Utils.IntegralSubUrl, new HashMap<String, Object>(), "本次获得积分：");
    }
}
