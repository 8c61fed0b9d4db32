/*
 * Drives the member learning screen: a three-image banner, entries to sequential practice, mock
 * exam and formal exam, and an industry switch whose result updates the title. Each resume posts
 * two requests, one for the latest score and practice progress and one for the formal exam time
 * window, and starts the banner. The formal exam button checks that a header image URL is stored,
 * then posts a status request; an open status stores batch, duration and pass score in
 * UserInfoMode before opening the exam rules screen. An event subscriber refreshes the score when
 * tab position 1 is selected and no formal exam is in progress.
 */
package com.telvadex.xuekaoqiang.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.activitys.ChooseIndustryActivity;
import com.telvadex.xuekaoqiang.base.BaseApplication;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.ExamTimeBean;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;
import com.telvadex.xuekaoqiang.bean.exam.ExamStatus;
import com.telvadex.xuekaoqiang.bean.exam.OrderPracticeBean;
import com.telvadex.xuekaoqiang.bean.exam.UserExamNumBean;
import com.telvadex.xuekaoqiang.fragments.base.BaseMainChildFragment;
import com.telvadex.xuekaoqiang.fragments.event.MainTabSelectedEvent;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.commonutils.AppDateMgr;
import com.telvadex.xuekaoqiang.tools.project.NavigationUtil;
import com.telvadex.xuekaoqiang.widgets.dialogs.exam.SelectSpecialExercisesTypeDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类说明：会员学习Fragment
 */
public class MemberLearningFragment extends BaseMainChildFragment {
    /**
     * Each bound view is assigned by the MemberLearningFragment_ViewBinding constructor and set
     * back to null by its unbind.
     */
    @BindView(R.id.latestScoreTv)
    TextView latestScoreTv;
    @BindView(R.id.formExamBtn)
    Button formExamBtn;
    @BindView(R.id.startFormExamTimeTv)
    TextView startFormExamTimeTv;
    @BindView(R.id.bt_lianxi)
    Button bt_lianxi;
    @BindView(R.id.mockExamRl)
    LinearLayout mockExamRl;
    @BindView(R.id.tv_qiehuan)
    TextView tv_qiehuan;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.ry_tikulianxi)
    RelativeLayout ry_tikulianxi;
    /**
     * Built on the first call to showSelectPracticeTypeDialog and reused afterward, so its two
     * listeners are attached only once.
     */
    private SelectSpecialExercisesTypeDialog mSelectTypeDialog;
    /**
     * Set to 0 when practiceCount is at least questionCount and to 1 otherwise, only after a
     * successful getUserExamNumData response; it stays at the int default 0 until then.
     */
    private int is_question_status;

    /**
     * Holds drawable resource ids, not images; initView appends three ids and passes the list to
     * the banner.
     */
    private List<Integer> banner_list = new ArrayList<>();

    /**
     * 实例化Fragment
     *
     * @return MemberLearningFragment实例
     */
    public static MemberLearningFragment newInstance() {
        // The Bundle is empty, so the fragment carries no arguments.
        Bundle       bundle   = new Bundle();
        MemberLearningFragment fragment = new MemberLearningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_member_learning; }

    @Override
    protected void initView() {
        // Shows the stored industry name; onActivityResult replaces it after the user picks
        // another industry.
        tv_title.setText(UserInfoMode.getIndustryName(getContext()));
        banner_list.add(R.mipmap.banner1);
        banner_list.add(R.mipmap.banner2);
        banner_list.add(R.mipmap.banner3);
        // The banner creates a BannerViewHolder for each page and hands it one Integer from
        // banner_list as the page data.
        mMZBanner.setPages(banner_list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        // throttleFirst passes the first click and drops any more within one second, so a double
        // tap opens one activity; ry_tikulianxi and bt_lianxi open the same sequential practice
        // screen.
        RxView.clicks(ry_tikulianxi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.SequentialPracticeFlag);
            }
        });

        RxView.clicks(bt_lianxi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.SequentialPracticeFlag);
            }
        });

        RxView.clicks(tv_qiehuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), ChooseIndustryActivity.class);
                // Request code 10002 is the value onActivityResult checks to read the chosen
                // industry name.
                startActivityForResult(intent, 10002);
            }
        });
        // 模拟考试
        RxView.clicks(mockExamRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //判断当前账号是否正在参与考试
                boolean isInFormExam = BaseApplication.checkIsInFormExam(getContext());
                // When the account is already in a formal exam, this handler opens nothing.
                if (!isInFormExam) {
                    //进入模拟考试Activity
                    NavigationUtil.goExamInfoActivity(getContext());
                }
            }
        });
        // 正式考试
        RxView.clicks(formExamBtn).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //判断当前账号是否上传过头像图片
                boolean isUpdateImg = Utils.isStrCanUse(UserInfoMode.getHeaderImageUrl(getContext()));
                // The exam path is allowed only when Utils.isStrCanUse accepts the stored header
                // image URL; otherwise a toast explains why.
                if (isUpdateImg) {
                    //请求最终考试状态
                    getExamFinalStatus(1);

                } else {
                    ToastUtils.show(getContext(), "您未上传过头像照片,不能参加考试！");
                }
            }
        });
    }

    /**
     * Each instance keeps the ImageView it inflated; createView must run before onBind, because
     * onBind writes to that field.
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item,null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // 数据绑定
            mImageView.setImageResource(data);
        }
    }

    @Override
    protected void onResumeAction() {
        // Both requests are sent on every resume and run independently; each callback updates only
        // its own views, so their order does not matter.
        getUserExamNumData();
        getUserExamTime();
        mMZBanner.start();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Only position 1 is handled; any other tab position falls through the switch and does
     * nothing.
     */
    @Subscribe
    public void onTabSelectedEvent(MainTabSelectedEvent event) {
        //刷新用户考试次数
        switch (event.position) {
        case 1:
            //判断当前账号是否正在参与考试
            boolean isInFormExam = BaseApplication.checkIsInFormExamWithoutToast(getContext());
            if (!isInFormExam) {
                //用户考试次数
                getUserExamNumData();
            }

            break;
        }
    }

    /**
     * 方法说明：获取用户考试次数数据
     */
    public void getUserExamNumData() {
        // Sends the unit, industry, post and user ids read from UserInfoMode as the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("unitId", UserInfoMode.getUnitId(getContext()));
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("userId", UserInfoMode.getUserId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.UserNumUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                UserExamNumBean bean = new Gson().fromJson(result, UserExamNumBean.class);
                // The flag is compared as the string "true"; any other value leaves the score text
                // and is_question_status unchanged.
                if("true".equals(bean.getFlag())){
                    // Concatenating with an empty string turns the score into text, whatever its
                    // type, so setText never gets a bare int that Android would read as a string
                    // resource id.
                    latestScoreTv.setText("" + bean.getResult().getScore());

                    // For example, practiceCount 120 with questionCount 120 gives 0, while 80 of
                    // 120 gives 1.
                    if (bean.getResult().getPracticeCount() >= bean.getResult().getQuestionCount()) {
                        is_question_status = 0;//题目已全部练习过
                    } else {
                        is_question_status = 1;//还有未练习的题目
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 方法说明：获取正式考试时间
     */
    public void getUserExamTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("unitId", UserInfoMode.getUnitId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.ExamTime, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                ExamTimeBean bean = new Gson().fromJson(result, ExamTimeBean.class);
                if ("true".equals(bean.getFlag())) {
                    // Start and end are written to static fields on BaseApplication, shared
                    // process-wide, before the display check runs.
                    BaseApplication.startTime = bean.getResult().getStartTime();
                    BaseApplication.endTime = bean.getResult().getEndTime();
                    // Only startTime is checked; when it is usable, both ends are parsed and shown
                    // as "start—end" in YYYYMMDD_FORMAT. A true flag with an empty start leaves
                    // the old text in place.
                    if (Utils.isStrCanUse(BaseApplication.startTime)) {
                        startFormExamTimeTv.setText(AppDateMgr.date2String(AppDateMgr.string2Date(BaseApplication.startTime), AppDateMgr.YYYYMMDD_FORMAT) +
                                "—" +
                                AppDateMgr.date2String(AppDateMgr.string2Date(BaseApplication.endTime), AppDateMgr.YYYYMMDD_FORMAT));
                    }
                } else {
                    // A response whose flag is not "true" clears the displayed window.
                    startFormExamTimeTv.setText("");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 方法说明：获取正式考试状态
     */
    private void getExamFinalStatus(final int type) {
        // The only caller shown passes type 1; other values run silently except for the server
        // message toasts.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(getContext()));
        map.put("entId", UserInfoMode.getEntId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("unitId", UserInfoMode.getUnitId(getContext()));
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.UserExamurl, getContext(), map);
        if (type == 1) {
            // The loading dialog appears only for type 1; the error path below likewise dismisses
            // it only for type 1.
            showLoadingDialog("正在为您获取正式考试数据...");
        }
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Dismissed before parsing, so the dialog closes even when parsing throws into the
                // catch block.
                dissLoadingDialog();
                try {
                    ExamStatus examStatus = new Gson().fromJson(result, ExamStatus.class);
                    // getFlag().equals throws on a null flag; the catch below then shows
                    // errorGetExamData for type 1.
                    if (examStatus.getFlag().equals("true")) {
                        //状态 "0" 表示考试开启
                        if ("0".equals(examStatus.getResult().getStatus())) {
                            UserInfoMode.setBatch(getContext(), examStatus.getResult().getBatch());
                            UserInfoMode.setExamTime(getContext(), examStatus.getResult().getLengthTime());
                            UserInfoMode.setPassScore(getContext(), examStatus.getResult().getPassScore());
                        } else {
                            //考试未开启（type 1 在下方提示）
                            if (type != 1 && Utils.isStrCanUse(examStatus.getMsg())) {
                                ToastUtils.show(getContext(), examStatus.getMsg());
                            }
                        }
                        if (type == 1) {
                            //进入正式考试规则页面
                            if ("0".equals(examStatus.getResult().getStatus())) {
                                //考试开启
                                //跳转到正式考试规则Activity
                                NavigationUtil.goExamInfo2Activity(getContext());
                            } else {
                                //考试未开启
                                if (Utils.isStrCanUse(examStatus.getMsg())) {
                                    ToastUtils.show(getContext(), examStatus.getMsg());
                                }
                            }
                        }
                    } else {
                        //服务失败
                        if (Utils.isStrCanUse(examStatus.getMsg())) {
                            ToastUtils.show(getContext(), examStatus.getMsg());
                        } else {
                            if (type == 1) {
                                ToastUtils.show(getContext(), getResources().getString(R.string.errorGetExamData));
                            }
                        }
                    }
                } catch (Exception e) {
                    if (type == 1) {
                        ToastUtils.show(getContext(), getResources().getString(R.string.errorGetExamData));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only type 1 showed the loading dialog, so only type 1 dismisses it here.
                if (type == 1) {
                    dissLoadingDialog();
                    ToastUtils.show(getContext(), "获取正式考试数据失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * 方法说明：获取练习题目数据，有题目时跳转至对应练习页面
     */
    private void initExamData(final String examType) {
        // Asks for page 1 with 40 items per page, and navigates only when that first page has at
        // least one entry; type1 is fixed at "0" and type2 carries examType.
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("type1", "0");
        map.put("type2", examType);
        map.put("unitId", UserInfoMode.getUnitId(getContext()));//公司id
        map.put("userId", UserInfoMode.getUserId(getContext()));//用户id
        map.put("currentPage", "1");//页码
        map.put("pageNum", "40");//每页条数
        BaseRequestParams params = new BaseRequestParams(Utils.QuestionDataListUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {

                try {
                    OrderPracticeBean bean = new Gson().fromJson(result, OrderPracticeBean.class);
                    if ("true".equals(bean.getFlag())) {
                        if (Utils.isListCanUse(bean.getResult().getDataList())) {
                            // An empty examType maps to sequential practice; any other unmatched
                            // value with data opens nothing and shows no toast.
                            if (examType.equals(Utils.PublicKnowledgeFlag)) {
                                //公共应知
                                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.PublicKnowledgeFlag);
                            } else if (examType.equals(Utils.ProfessionalknowledgeFlag)) {
                                //专业应知
                                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.ProfessionalknowledgeFlag);
                            } else if (examType.equals("")) {
                                //顺序练习
                                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.SequentialPracticeFlag);
                            }
                        } else {
                            ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                        }
                    } else {
                        ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 方法说明：获取考试数据
     */
    private void getExamData(final String examType) {
        // Only the response flag is checked; examType "error", "hard" or "unOrder" picks the
        // target screen, and any other value does nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("userId", UserInfoMode.getUserId(getContext()));
        map.put("unitId", UserInfoMode.getUnitId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.QuestionListUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                try {
                    ExamInfoBean examInfoBean = new Gson().fromJson(result, ExamInfoBean.class);
                    if (examInfoBean.getFlag().equals("true")) {
                        if ("error".equals(examType)) {
                            //跳转至错题练习
                            NavigationUtil.goOtherExamActivity(getContext(), Utils.ErrorExerciseFlag);
                        } else if ("hard".equals(examType)) {
                            //跳转到难题攻克
                            NavigationUtil.goOtherExamActivity(getContext(), Utils.PuzzleConqueringFlag);
                        } else if ("unOrder".equals(examType)) {
                            //跳转到无序练习
                            NavigationUtil.goOtherExamActivity(getContext(), Utils.UnOrderExerciseFlag);
                        }
                    } else {
                        // The server message is shown as it is, even when empty or null.
                        ToastUtils.show(getContext(), examInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 方法说明：显示选择专项练习类型对话框
     */
    private void showSelectPracticeTypeDialog() {
        if (mSelectTypeDialog == null) {
            mSelectTypeDialog =
                    SelectSpecialExercisesTypeDialog.Builder(getContext()).setOnConfirmClickListener(new SelectSpecialExercisesTypeDialog.onConfirmClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转至公共应知题库
                            dissSelectPracticeTypeDialog();
                            initExamData(Utils.PublicKnowledgeFlag);
                        }
                    }).setOnCancelClickListener(new SelectSpecialExercisesTypeDialog.onCancelClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转至专业应知题库
                            dissSelectPracticeTypeDialog();
                            initExamData(Utils.ProfessionalknowledgeFlag);
                        }
                    }).build();
        }
        mSelectTypeDialog.shown();
    }

    /**
     * 方法说明：隐藏选择专项练习类型对话框
     */
    private void dissSelectPracticeTypeDialog() {
        // Dismisses only a dialog that exists and is showing, so it can be called at any time.
        if (mSelectTypeDialog != null && mSelectTypeDialog.isShowing()) {
            mSelectTypeDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择行业
        if (requestCode == 10002&&data!=null) {
            tv_title.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
