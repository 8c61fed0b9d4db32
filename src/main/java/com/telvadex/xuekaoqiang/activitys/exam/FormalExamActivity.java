/*
 * Runs the formal exam, which the server grades. initView sets the title and requests the paper
 * using the user, batch, industry, post and unit ids from UserInfoMode. On a "true" flag the three
 * question lists go through addQuestions and showQuestions(false). Submitting posts the batch
 * together with the base class's answers and user id to FormalExamSubUrl; the server's score
 * appears in the base class's dialog.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.adapter.examnavigation.FormExamNavigationAdapter;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：正式考试。按学习页保存的批次加载试卷，交卷后显示服务器评出的成绩。
 */
public class FormalExamActivity extends BaseExamActivity {

    @Override
    protected void initView() {
        // super.initView runs first so the status bar is styled before this screen's own setup.
        super.initView();
        titleText.setText("正式考试");
        getExamPaper();
    }

    private void getExamPaper() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("batch", UserInfoMode.getBatch(mcontext));
        map.put("industryId", UserInfoMode.getIndustryId(mcontext));
        map.put("postId", UserInfoMode.getPostId(mcontext));
        map.put("unitId", UserInfoMode.getUnitId(mcontext));
        showLoadingDialog("考题数据加载中...");
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.FormalQuestionUrl, mcontext, map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // The dialog is dismissed before parsing, so it closes even if the response cannot
                // be read.
                dissLoadingDialog();
                ExamInfoBean examInfoBean = new Gson().fromJson(result, ExamInfoBean.class);
                // On any other flag no questions are added and the server's message is shown,
                // leaving an empty pager.
                if ("true".equals(examInfoBean.getFlag())) {
                    addQuestions(examInfoBean.getResult().getQuestionList1(), examInfoBean.getResult().getQuestionList2(),
                            examInfoBean.getResult().getJudgeQuestionList());
                    showQuestions(false);
                } else {
                    ToastUtils.show(mcontext, examInfoBean.getMsg());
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
    protected RecyclerView.Adapter<?> createNavigationAdapter(int preWidth, List<String> numbers) {
        // A grid cell click goes to the base onNumItemClick, which moves the pager and hides the
        // grid.
        return new FormExamNavigationAdapter(this, preWidth, numbers, new FormExamNavigationAdapter.OnItemClick() {
            @Override
            public void onNumItemClick(int position) {
                FormalExamActivity.this.onNumItemClick(position);
            }
        });
    }

    @Override
    protected void submitExam() {
        Map<String, Object> map = new HashMap<>();
        // Only the batch is added here; sendAnswers adds userId and answers itself.
        map.put("batch", UserInfoMode.getBatch(mcontext));
        sendAnswers(Utils.FormalExamSubUrl, map, "本次考试成绩：");
    }
}
