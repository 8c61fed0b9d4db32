/*
 * Shows the signed-in user's details and the mock exam's settings, fetches the exam questions from
 * the server and hands them to MockExamActivity. initView fills the user fields from UserInfoMode,
 * starts a first fetch with type 0 and subscribes to the start button. getExamData posts the
 * request and, on a successful reply, refills the four question lists plus the batch, time and
 * pass score, then sets loadingDataState. The button checks that flag: with data loaded it packs
 * everything into an intent; otherwise it fetches again with type 1, which opens the exam once the
 * reply succeeds.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;
import com.telvadex.xuekaoqiang.tools.GlideLoderUtil;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.widgets.dialogs.loading.LoadingVerticalDialog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExamInfoActivity extends BaseActivity {

    @BindView(R.id.userHeaderImage)
    ImageView userHeaderImage;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.examNumTv)
    TextView examNumTv;

    @BindView(R.id.titleTextTv)
    TextView titleTextTv;
    @BindView(R.id.userIndustryTv)
    TextView userIndustryTv;
    @BindView(R.id.userPostTv)
    TextView userPostTv;
    @BindView(R.id.examTimeTv)
    TextView examTimeTv;
    @BindView(R.id.passLineTv)
    TextView passLineTv;
    @BindView(R.id.examRuleTv)
    TextView examRuleTv;
    @BindView(R.id.startExamTv)
    Button startExamTv;

    private String imageStorePath;
    private LoadingVerticalDialog loadingAnDialog;

    /**
     * Question data from the last successful reply; these stay ArrayList instances, which is what
     * lets the click handler cast them to Serializable for the intent.
     */
    private List<ExamInfoBean.ResultBean.ParamListBean> paramLists = new ArrayList<>();
    private List<ExamInfoBean.ResultBean.JudgeQuestionListBean> judgeQuestionLists = new ArrayList<>();
    private List<ExamInfoBean.ResultBean.QuestionList1Bean> questionLists1 = new ArrayList<>();
    private List<ExamInfoBean.ResultBean.QuestionList2Bean> questionLists2 = new ArrayList<>();

    private String batch;
    private int examTime;
    private int passScore;
    /**
     * True only between a successful parse and the next call to getExamData; failures and server
     * refusals leave it false.
     */
    private boolean loadingDataState = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_info;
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

        setCommonTitle("模拟考试");

        // The avatar is loaded only when the stored header image URL passes Utils.isStrCanUse; it
        // is appended after an '=' to the feedback image base URL.
        if (Utils.isStrCanUse(UserInfoMode.getHeaderImageUrl(mcontext))) {
            GlideLoderUtil.loadUrlWithCircle(mcontext,
                    Utils.FeedbackImgUrl + "=" + UserInfoMode.getHeaderImageUrl(mcontext), userHeaderImage, R.drawable.head_image);
        }
        userNameTv.setText(UserInfoMode.getCountyName(mcontext) + "、" + UserInfoMode.getUserName(mcontext));
        userIndustryTv.setText("所属行业：" + UserInfoMode.getIndustryName(mcontext));
        userPostTv.setText("所属职务：" + UserInfoMode.getPostName(mcontext));

        //获取考试数据
        getExamData(0);

        // throttleFirst lets the first click through and drops the rest for two seconds: taps at 0
        // s, 1 s and 2.5 s give two handler calls, at 0 s and 2.5 s.
        RxView.clicks(startExamTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With data already loaded the exam opens at once; otherwise the tap requests a
                // new fetch, and that fetch opens the exam if it succeeds.
                if (loadingDataState) {

                    Intent intent = new Intent(mcontext, MockExamActivity.class);
                    intent.putExtra("paramLists", (Serializable) paramLists);
                    intent.putExtra("judgeQuestionLists", (Serializable) judgeQuestionLists);
                    intent.putExtra("questionLists1", (Serializable) questionLists1);
                    intent.putExtra("questionLists2", (Serializable) questionLists2);
                    intent.putExtra("batch", batch);
                    intent.putExtra("examTime", examTime);
                    intent.putExtra("passScore", passScore);

                    startActivity(intent);
                    // Finishing after startActivity removes this screen from the back stack once
                    // the exam is open.
                    mcontext.finish();

                } else {
                    getExamData(1);
                }
            }
        });
    }

    /**
     * type 0 only refreshes this screen; type 1 also opens MockExamActivity after a successful
     * reply. The request sends the stored industry, post, user and unit ids, and both the success
     * and error callbacks dismiss the loading dialog shown here.
     */
    private void getExamData(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(mcontext));
        map.put("postId", UserInfoMode.getPostId(mcontext));

        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("unitId", UserInfoMode.getUnitId(mcontext));

        showLoadingDialog("考题数据加载中...");

        BaseRequestParams params = new BaseRequestParams(Utils.QuestionListUrl, mcontext, map);
        // Cleared before the request goes out, so a tap on start while the request is pending
        // triggers another fetch instead of launching with the previous lists.
        loadingDataState = false;

        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                try {
                    // A parse failure, or a null flag or result, ends up in the catch below, which
                    // leaves the flag false.
                    ExamInfoBean examInfoBean = new Gson().fromJson(result, ExamInfoBean.class);
                    if (examInfoBean.getFlag().equals("true")) {
                        loadingDataState = true;
                        // Cleared before refilling, so a repeated fetch replaces the previous
                        // questions instead of adding to them.
                        judgeQuestionLists.clear();
                        paramLists.clear();
                        questionLists1.clear();
                        questionLists2.clear();


                        if (Utils.isListCanUse(examInfoBean.getResult().getParamList())) {
                            paramLists.addAll(examInfoBean.getResult().getParamList());
                        }

                        if (Utils.isListCanUse(examInfoBean.getResult().getJudgeQuestionList())) {
                            judgeQuestionLists.addAll(examInfoBean.getResult().getJudgeQuestionList());
                        }

                        if (Utils.isListCanUse(examInfoBean.getResult().getQuestionList1())) {
                            questionLists1.addAll(examInfoBean.getResult().getQuestionList1());
                        }

                        if (Utils.isListCanUse(examInfoBean.getResult().getQuestionList2())) {
                            questionLists2.addAll(examInfoBean.getResult().getQuestionList2());
                        }

                        // Concatenating with an empty string turns the batch into text for the
                        // String extra.
                        batch = "" + examInfoBean.getResult().getBatch();
                        examTime = examInfoBean.getResult().getLengthTime();
                        passScore = examInfoBean.getResult().getPassScore();

                        examTimeTv.setText("考试时间： " + examTime);
                        passLineTv.setText("合格标准：" + passScore);

                        examNumTv.setText("您已考过" + examInfoBean.getResult().getCount() + "次模拟考试");

                        // type 1 means start was tapped before the data was ready, so the exam
                        // opens here with the same extras the click handler would have sent.
                        if (type == 1) {

                            Intent intent = new Intent(mcontext, MockExamActivity.class);
                            intent.putExtra("paramLists", (Serializable) paramLists);
                            intent.putExtra("judgeQuestionLists", (Serializable) judgeQuestionLists);
                            intent.putExtra("questionLists1", (Serializable) questionLists1);
                            intent.putExtra("questionLists2", (Serializable) questionLists2);
                            intent.putExtra("batch", "" + examInfoBean.getResult().getBatch());
                            intent.putExtra("examTime", examInfoBean.getResult().getLengthTime());
                            intent.putExtra("passScore", examInfoBean.getResult().getPassScore());

                            startActivity(intent);
                            mcontext.finish();

                        }
                    } else {
                        loadingDataState = false;
                        // The server's message is shown whenever its flag is anything other than
                        // "true".
                        ToastUtils.show(mcontext, examInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDataState = false;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Runs the base callback's error handling first, then closes the dialog and leaves
                // the data marked as not loaded.
                super.onError(throwable, isOnCallback);
                dissLoadingDialog();
                loadingDataState = false;
            }
        });
    }

}
