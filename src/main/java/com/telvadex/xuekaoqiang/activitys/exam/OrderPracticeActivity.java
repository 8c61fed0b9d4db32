/*
 * Practice screen for one question type at a time. Each type button reloads questions from the
 * server with type1 set to 1, 2 or 3 and type2 set to the examType extra. showQuestions replaces
 * the list, clears the answers, and rebuilds the question pager, the paged number grid and its dot
 * indicator. The question adapter judges answers at once. Answers are stored by 1-based number,
 * and showAnswerState updates the right or wrong panel and the done and undone counts. subData
 * posts how many questions were answered and closes the page on success.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.adapter.exam.QuestionPagerAdapter;
import com.telvadex.xuekaoqiang.adapter.examnavigation.PracticeNumberPagerAdapter;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseBean;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;
import com.telvadex.xuekaoqiang.bean.exam.OrderPracticeBean;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：练习。按题型（单选、多选、判断）加载题目，作答即判对错，统计已做/未做，提交练习记录。
 */
public class OrderPracticeActivity extends BaseActivity {
    TextView titleTextTv;
    RelativeLayout back;
    Button radioTypeBtn;
    Button mulityTypeBtn;
    Button judgeypeBtn;
    ViewPager viewPager;
    LinearLayout maskLayer;
    TextView finishNum;
    LinearLayout linRight;
    TextView unfinishNum;
    LinearLayout linRong;
    TextView currentNum;
    TextView totalNum;
    LinearLayout showExamDetail;
    RelativeLayout toolLayout;
    ViewPager numViewPager;
    LinearLayout recyclerLayout;
    RelativeLayout toolLayer;
    LinearLayout indicatorLayout;
    RelativeLayout subData;

    /**
     * Replaced on each type load; question number n is stored at index n - 1.
     */
    private final List<ExamInfoBean.ResultBean.QuestionBean> questions = new ArrayList<>();
    /**
     * Cleared on each load, so the counts and the submitted total cover only the current type.
     */
    private final Map<Integer, String> mapAnswer = new HashMap<>();
    /**
     * Rebuilt on each load; it stays null until the first load succeeds.
     */
    private PracticeNumberPagerAdapter numberPagerAdapter;
    /**
     * Sent as type2 on every load; it is read once from the intent.
     */
    private String examType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_practice;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        examType = getIntent().getStringExtra("examType");
        titleTextTv.setText("题库练习");
        // These listeners are added once and stay in place when showQuestions swaps the adapters.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentNum.setText(String.valueOf(position + 1));
                showAnswerState(position + 1);
            }
        });
        numViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The screen opens on single-choice questions.
        selectType(radioTypeBtn, "1");
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public Map<Integer, String> getMapAnswer() {
        return mapAnswer;
    }

    public boolean isRight(int number) {
        // Compares the stored answer with the question's answer; an unanswered number gives null,
        // which never equals it.
        return questions.get(number - 1).getAnswer().equals(mapAnswer.get(number));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.radioTypeBtn:
                selectType(radioTypeBtn, "1");
                break;
            case R.id.mulityTypeBtn:
                selectType(mulityTypeBtn, "2");
                break;
            case R.id.judgeypeBtn:
                selectType(judgeypeBtn, "3");
                break;
            case R.id.mask_layer:
                toolLayer.setVisibility(View.GONE);
                break;
            case R.id.show_ExamDetail:
                numberPagerAdapter.refresh();
                // Opens the grid on the page that holds the current question by integer division;
                // with a page size of 20, for example, pager index 45 opens grid page 2.
                numViewPager.setCurrentItem(getCurrentPage() / PracticeNumberPagerAdapter.PAGE_SIZE);
                toolLayer.setVisibility(View.VISIBLE);
                break;
            case R.id.subData:
                subPracticeData();
                break;
        }
    }

    private void selectType(Button selected, String questionType) {
        // The buttons are recoloured before the request, whatever it returns.
        for (Button button : new Button[]{radioTypeBtn, mulityTypeBtn, judgeypeBtn}) {
            button.setBackgroundColor(button == selected ? Color.parseColor("#0495e1") : Color.parseColor("#EEEEEE"));
            button.setTextColor(button == selected ? Color.WHITE : Color.parseColor("#666666"));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(mcontext));
        map.put("postId", UserInfoMode.getPostId(mcontext));
        map.put("type1", questionType);
        map.put("type2", examType);
        map.put("unitId", UserInfoMode.getUnitId(mcontext));
        map.put("userId", UserInfoMode.getUserId(mcontext));
        showLoadingDialog("题目加载中...");
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.QuestionDataListUrl, mcontext, map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                OrderPracticeBean bean = new Gson().fromJson(result, OrderPracticeBean.class);
                // Both a "true" flag and a usable list are needed; otherwise the previous
                // questions stay and only a toast is shown.
                if ("true".equals(bean.getFlag()) && Utils.isListCanUse(bean.getResult().getDataList())) {
                    showQuestions(bean.getResult().getDataList());
                } else {
                    ToastUtils.show(mcontext, getResources().getString(R.string.noItembank));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }

    private void showQuestions(List<ExamInfoBean.ResultBean.QuestionBean> dataList) {
        questions.clear();
        questions.addAll(dataList);
        // Old answers are dropped because their numbers referred to the previous list.
        mapAnswer.clear();
        viewPager.setAdapter(new QuestionPagerAdapter(mcontext, questions, true, new QuestionPagerAdapter.OnAnswerListener() {
            @Override
            public void onAnswer(int number, String answer) {
                mapAnswer.put(number, answer);
                showAnswerState(number);
                // numberPagerAdapter is assigned just below, before the new pager can deliver any
                // answer.
                numberPagerAdapter.refresh();
            }
        }));
        numberPagerAdapter = new PracticeNumberPagerAdapter(this, getResources().getDisplayMetrics().widthPixels / 6, questions.size(),
                new PracticeNumberPagerAdapter.OnItemClick() {
                    @Override
                    public void onNumItemClick(int position) {
                        viewPager.setCurrentItem(position);
                        toolLayer.setVisibility(View.GONE);
                    }
                });
        numViewPager.setAdapter(numberPagerAdapter);
        indicatorLayout.removeAllViews();
        // One dot per grid page, each 16 by 16 pixels with 8-pixel margins.
        for (int i = 0; i < numberPagerAdapter.getCount(); i++) {
            View dot = new View(mcontext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(8, 8, 8, 8);
            indicatorLayout.addView(dot, params);
        }
        // The dot, the counter and the answer state are set directly for question 1 and grid page
        // 0 instead of waiting for the page listeners.
        showIndicator(0);
        currentNum.setText("1");
        totalNum.setText("/" + questions.size());
        showAnswerState(1);
    }

    private void showIndicator(int page) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setBackgroundColor(i == page ? Color.parseColor("#0495e1") : Color.parseColor("#CCCCCC"));
        }
    }

    /**
     * Shows whether the question is answered right or wrong, and the done and undone counts.
     */
    private void showAnswerState(int number) {
        // An unanswered question hides both the right and the wrong panel.
        boolean answered = mapAnswer.containsKey(number);
        linRight.setVisibility(answered && isRight(number) ? View.VISIBLE : View.GONE);
        linRong.setVisibility(answered && !isRight(number) ? View.VISIBLE : View.GONE);
        // For example, 40 questions with 12 answered show 12 done and 28 undone.
        finishNum.setText(String.valueOf(mapAnswer.size()));
        unfinishNum.setText(String.valueOf(questions.size() - mapAnswer.size()));
    }

    private void subPracticeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("industryId", UserInfoMode.getIndustryId(mcontext));
        // Only the current type's answers are counted, since each load clears the map.
        map.put("count", mapAnswer.size());
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.PracticeSubUrl, mcontext, map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                // The server's message is shown either way, but the page closes only on a "true"
                // flag.
                ToastUtils.show(mcontext, bean.getMsg());
                if ("true".equals(bean.getFlag())) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
}
