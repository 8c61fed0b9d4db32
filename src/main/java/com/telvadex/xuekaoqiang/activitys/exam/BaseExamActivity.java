/*
 * Shared base for the exam screens. A subclass fills questions through addQuestions and then calls
 * showQuestions, which sets up the question pager, the page counter and the question-number grid.
 * Each answer from the pager goes into mapAnswer under its question number, then to the onAnswer
 * hook, then triggers a grid refresh. Subclasses supply the grid adapter and submitExam.
 * sendAnswers is the shared path for exams the server grades. onViewClicked routes clicks, and any
 * id it does not list calls submitExam.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.adapter.exam.QuestionPagerAdapter;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;
import com.telvadex.xuekaoqiang.bean.exam.ExamScoreBean;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：考试页面基类（模拟考试、正式考试、积分考试）：题目分页、题号格子（show_ExamDetail 打开，mask_layer 关闭，点格子跳题）、交卷。
 * 控件由各页面的 _ViewBinding 绑定。
 */
public abstract class BaseExamActivity extends BaseActivity {
    public TextView titleText;
    public LinearLayout maskLayer;
    public LinearLayout linRight;
    public LinearLayout linRong;
    public TextView currentNum;
    public TextView totalNum;
    public LinearLayout showExamDetail;
    public RelativeLayout toolLayout;
    public LinearLayout recyclerLinearlayout;
    public RecyclerView examRecoderRecycler;
    public RelativeLayout toolLayer;
    public ViewPager viewPager;
    public TextView rightNumTv;
    public TextView rongNumTv;
    public LinearLayout linSub;

    /**
     * Holds questions in the order addQuestions appends them; the subclasses' scoring reads index
     * i as question number i + 1.
     */
    protected final List<ExamInfoBean.ResultBean.QuestionBean> questions = new ArrayList<>();
    /**
     * Keyed by question number; a new answer to the same question replaces the earlier one.
     */
    private final Map<Integer, String> mapAnswer = new HashMap<>();
    /**
     * Stays null until showQuestions runs, which is why refreshNavigation checks it.
     */
    private RecyclerView.Adapter<?> navigationAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
    }

    @Override
    protected void onResumeAction() {
    }

    /**
     * The question numbers' adapter for this screen, cells of preWidth pixels labelled with numbers.
     */
    protected abstract RecyclerView.Adapter<?> createNavigationAdapter(int preWidth, List<String> numbers);

    protected abstract void submitExam();

    /**
     * Called for each answer; the answer map already holds it.
     */
    protected void onAnswer(int number, String answer) {
    }

    /**
     * Adds the paper's questions in order: single choice, multiple choice, true/false.
     */
    protected void addQuestions(List<? extends ExamInfoBean.ResultBean.QuestionBean> questionList1,
                                List<? extends ExamInfoBean.ResultBean.QuestionBean> questionList2,
                                List<? extends ExamInfoBean.ResultBean.QuestionBean> judgeQuestionList) {
        // Appends to questions without clearing it first; any list that Utils.isListCanUse rejects
        // is skipped, which keeps the order of the others.
        for (List<? extends ExamInfoBean.ResultBean.QuestionBean> list : new List[]{questionList1, questionList2, judgeQuestionList}) {
            if (Utils.isListCanUse(list)) {
                questions.addAll(list);
            }
        }
    }

    /**
     * Meant to run once, after addQuestions; both exam subclasses pass false for judgeAtOnce,
     * while the practice screen passes true to the same adapter.
     */
    protected void showQuestions(boolean judgeAtOnce) {
        viewPager.setAdapter(new QuestionPagerAdapter(mcontext, questions, judgeAtOnce, new QuestionPagerAdapter.OnAnswerListener() {
            @Override
            public void onAnswer(int number, String answer) {
                // The map is updated first, so the hook and the grid refresh both see the new
                // answer.
                mapAnswer.put(number, answer);
                BaseExamActivity.this.onAnswer(number, answer);
                refreshNavigation();
            }
        }));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0, while the counter shows 1-based numbers.
                currentNum.setText(String.valueOf(position + 1));
                refreshNavigation();
            }
        });
        // An empty paper shows 0/0 rather than 1/0.
        currentNum.setText(questions.isEmpty() ? "0" : "1");
        totalNum.setText("/" + questions.size());
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= questions.size(); i++) {
            numbers.add(String.valueOf(i));
        }
        examRecoderRecycler.setLayoutManager(new GridLayoutManager(mcontext, 5));
        // Cells are one sixth of the screen width in a five-column grid; on a 720-pixel-wide
        // screen each cell is 120 pixels, and a row uses 600 of them.
        navigationAdapter = createNavigationAdapter(getResources().getDisplayMetrics().widthPixels / 6, numbers);
        examRecoderRecycler.setAdapter(navigationAdapter);
    }

    protected void refreshNavigation() {
        if (navigationAdapter != null) {
            navigationAdapter.notifyDataSetChanged();
        }
    }

    protected void onNumItemClick(int position) {
        // position is the 0-based pager index; the grid closes once the pager has jumped.
        viewPager.setCurrentItem(position);
        toolLayer.setVisibility(View.GONE);
    }

    /**
     * Sends the answers (question id to letters) with the user id; the server's score is shown, and the page closes on 确定.
     */
    protected void sendAnswers(String url, Map<String, Object> map, final String scoreText) {
        // These puts go into the caller's map, so any userId or answers keys it already holds are
        // overwritten.
        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("answers", QuestionPagerAdapter.answersToJson(questions, mapAnswer));
        showLoadingDialog("答案提交中...");
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(url, mcontext, map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // The loading dialog is dismissed on both the success and error paths, so it never
                // stays up after the request ends.
                dissLoadingDialog();
                ExamScoreBean bean = new Gson().fromJson(result, ExamScoreBean.class);
                if ("true".equals(bean.getFlag())) {
                    // Because the dialog cannot be cancelled, Back does not dismiss it; only the
                    // button closes it.
                    new AlertDialog.Builder(mcontext)
                            .setMessage(scoreText + bean.getResult().getScore())
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // Any flag other than "true" leaves the page open and shows the server's
                    // message.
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

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public Map<Integer, String> getMapAnswer() {
        return mapAnswer;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mask_layer:
                toolLayer.setVisibility(View.GONE);
                break;
            case R.id.show_ExamDetail:
                refreshNavigation();
                toolLayer.setVisibility(View.VISIBLE);
                break;
            case R.id.finishActivityRl:
                finish();
                break;
            // Any clicked view not listed above submits the exam.
            default:
                submitExam();
                break;
        }
    }
}
