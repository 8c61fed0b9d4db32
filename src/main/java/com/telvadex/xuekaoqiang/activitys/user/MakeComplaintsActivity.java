/*
 * Shows a feedback screen where the user gives a star rating, toggles six preset quick-comment
 * buttons, types a comment and a phone number, and posts them to the server. initView pre-fills
 * the phone field from the saved login name and wires listeners: the rating bar writes starScore,
 * and each toggle button flips its own flag and label pair. These fields are the state shared
 * between the listeners and submission. The submit button is throttled and calls
 * subComplaintsData, which validates the inputs and builds a form map whose content joins the
 * typed text with the labels from getQuickComplaintFinalStr. It then posts the map and reports the
 * server's answer in a toast.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseBean;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.widgets.customview.CustomRatingBar;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 我要吐槽页面
 */
public class MakeComplaintsActivity extends BaseActivity {

    @BindView(R.id.ratingBar)
    CustomRatingBar ratingBar;
    @BindView(R.id.quickComplaintBtn1)
    Button quickComplaintBtn1;
    @BindView(R.id.quickComplaintBtn2)
    Button quickComplaintBtn2;
    @BindView(R.id.quickComplaintBtn3)
    Button quickComplaintBtn3;
    @BindView(R.id.quickComplaintBtn4)
    Button quickComplaintBtn4;
    @BindView(R.id.quickComplaintBtn5)
    Button quickComplaintBtn5;
    @BindView(R.id.quickComplaintBtn6)
    Button quickComplaintBtn6;
    @BindView(R.id.complaintContentEt)
    EditText complaintContentEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.subComplaintBtn)
    Button subComplaintBtn;

    /**
     * Score sent to the server; the rating listener sets it to whole stars times two, and it stays
     * 6 if the rating never changes.
     */
    private int starScore = 6;
    /**
     * Each flag records whether its quick-comment button is selected; buttons 1 and 2 start
     * selected and 3 to 6 start unselected, matching the initial label values below.
     */
    private boolean quickComplaintFlag1 = true;
    private boolean quickComplaintFlag2 = true;
    private boolean quickComplaintFlag3 = false;
    private boolean quickComplaintFlag4 = false;
    private boolean quickComplaintFlag5 = false;
    private boolean quickComplaintFlag6 = false;
    /**
     * Each label holds its button's preset text while selected and an empty string while not; the
     * toggle listeners keep a flag and its label in step.
     */
    private String quickComplaintStr1 = "考试便捷";
    private String quickComplaintStr2 = "点赞人脸识别";
    /**
     * Labels 3 to 6 start empty because their buttons start unselected; their text is filled in
     * only when the button is first toggled on.
     */
    private String quickComplaintStr3 = "";
    private String quickComplaintStr4 = "";
    private String quickComplaintStr5 = "";
    private String quickComplaintStr6 = "";


    @Override
    protected void initWindow() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_complaints;
    }

    @Override
    protected void initView() {
        // Status bar is painted white with light-mode icons so they stay visible on the white
        // background.
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("我要吐槽");

        // The login name is reused as the default contact number; the field is left empty when the
        // value does not pass Utils.isStrCanUse.
        String phoneStr = UserInfoMode.getLoginName(mcontext);
        if (Utils.isStrCanUse(phoneStr)) {
            phoneEt.setText(phoneStr);
        }

        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The rating is truncated before doubling, so 3.5 stars gives (int)3.5 = 3, then 3
                // * 2 = 6, and 5 stars gives 10.
                starScore = ((int) RatingCount) * 2;
            }
        });

        // Each of the six buttons toggles the same way: when selected it turns gray with text
        // colour #666666 and clears its label; otherwise it turns blue with white text and
        // restores its preset label.
        quickComplaintBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read before being flipped, so it describes the state the button is
                // leaving, not the one it enters.
                if (quickComplaintFlag1) {
                    quickComplaintBtn1.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn1.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr1 = "";
                    quickComplaintFlag1 = false;
                } else {
                    quickComplaintBtn1.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn1.setTextColor(Color.WHITE);
                    quickComplaintStr1 = "考试便捷";
                    quickComplaintFlag1 = true;
                }
            }
        });
        quickComplaintBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag2) {
                    quickComplaintBtn2.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn2.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr2 = "";
                    quickComplaintFlag2 = false;
                } else {
                    quickComplaintBtn2.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn2.setTextColor(Color.WHITE);
                    quickComplaintStr2 = "点赞人脸识别";
                    quickComplaintFlag2 = true;
                }
            }
        });
        quickComplaintBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag3) {
                    quickComplaintBtn3.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn3.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr3 = "";
                    quickComplaintFlag3 = false;
                } else {
                    quickComplaintBtn3.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn3.setTextColor(Color.WHITE);
                    quickComplaintStr3 = "查询便捷";
                    quickComplaintFlag3 = true;
                }
            }
        });
        quickComplaintBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag4) {
                    quickComplaintBtn4.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn4.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr4 = "";
                    quickComplaintFlag4 = false;
                } else {
                    quickComplaintBtn4.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn4.setTextColor(Color.WHITE);
                    quickComplaintStr4 = "一般般";
                    quickComplaintFlag4 = true;
                }
            }
        });
        quickComplaintBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag5) {
                    quickComplaintBtn5.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn5.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr5 = "";
                    quickComplaintFlag5 = false;
                } else {
                    quickComplaintBtn5.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn5.setTextColor(Color.WHITE);
                    quickComplaintStr5 = "扩展业务少";
                    quickComplaintFlag5 = true;
                }
            }
        });
        quickComplaintBtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag6) {
                    quickComplaintBtn6.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn6.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr6 = "";
                    quickComplaintFlag6 = false;
                } else {
                    quickComplaintBtn6.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn6.setTextColor(Color.WHITE);
                    quickComplaintStr6 = "就是不喜欢";
                    quickComplaintFlag6 = true;
                }
            }
        });

        // throttleFirst lets only the first click in any 5-second window through, so rapid taps
        // send one request instead of several.
        RxView.clicks(subComplaintBtn).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                                                                                        @Override
                                                                                        public void accept(Object o) throws Exception {
                                                                                            subComplaintsData();
                                                                                        }
                                                                                    }
        );
    }

    @Override
    protected void onResumeAction() {
    }

    /**
     * 提交吐槽数据
     */
    private void subComplaintsData() {
        //判断是否填写内容
        if (Utils.isStrCanUse(complaintContentEt.getText().toString())) {
            //判断内容字数
            if (complaintContentEt.getText().toString().length() < 20) {
                // Length is measured on the untrimmed text, so surrounding spaces count toward the
                // 20-character minimum even though the text is trimmed before sending.
                ToastUtils.show(mcontext, "字数少于20字");
                return;
            }
        } else {
            // Reached when the content fails Utils.isStrCanUse; the length check above runs only
            // for content that passes it.
            ToastUtils.show(mcontext, "请输入吐槽内容");
            return;
        }
        //判断是否填写了联系方式
        if (!Utils.isStrCanUse(phoneEt.getText().toString()) || phoneEt.getText().toString().length() < 11) {
            // The phone must pass Utils.isStrCanUse and be at least 11 characters long; the length
            // is the only format check, so 11 or more of any characters pass.
            ToastUtils.show(mcontext, "请输入联系方式");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // loginName is read again from UserInfoMode rather than from the phone field, which the
        // user may have edited.
        map.put("loginName", UserInfoMode.getLoginName(mcontext));
        // Sent as text: a score of 8 becomes "8".
        map.put("score", starScore + "");
        // Typed text and quick labels are joined by two spaces; with buttons 1 and 2 selected,
        // "abc" becomes "abc  " followed by label 1, "、", label 2 and a final "、".
        map.put("content", complaintContentEt.getText().toString().trim() + "  " + getQuickComplaintFinalStr());
        // Key name "phoneNumer" is kept exactly as written here.
        map.put("phoneNumer", phoneEt.getText().toString());
        BaseRequestParams baseRequestParams = new BaseRequestParams(Utils.FeedbackSaveUrl, mcontext, map);
        // Only successEnd shows a result; onError adds nothing to the base callback's handling.
        XHttpUtils.getInstance().doHttpPost(baseRequestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                try {
                    // Any parse failure, or a null bean or null flag that makes the following
                    // calls throw, lands in the catch and shows the generic failure toast.
                    BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                    // Success is the flag string "true"; any other value shows the server's
                    // message if it passes Utils.isStrCanUse, otherwise a generic failure text.
                    if (baseBean.getFlag().equals("true")) {
                        ToastUtils.show(mcontext, "我们已收到您的吐槽了！");
                    } else {
                        if (Utils.isStrCanUse(baseBean.getMsg())) {
                            ToastUtils.show(mcontext, baseBean.getMsg());
                        } else {
                            ToastUtils.show(mcontext, "吐槽失败，请稍后再试！");
                        }

                    }
                } catch (Exception e) {
                    // Catches every exception raised while parsing or reading the response, so a
                    // bad reply never reaches the UI as a crash.
                    ToastUtils.show(mcontext, "吐槽失败，请稍后再试！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Leaves error reporting entirely to BaseRequestCallBack; no toast is shown here.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 获取吐槽的快捷说明
     */
    private String getQuickComplaintFinalStr() {
        // Only selected buttons contribute, in button order 1 to 6, and each label is followed by
        // "、".
        StringBuilder quickComplaintFinalStr = new StringBuilder();
        // Both flag and label are kept by the toggles, but only the flag decides inclusion; a
        // selected button always has its preset label set.
        if (quickComplaintFlag1) {
            quickComplaintFinalStr.append(quickComplaintStr1 + "、");
        }
        if (quickComplaintFlag2) {
            quickComplaintFinalStr.append(quickComplaintStr2 + "、");
        }
        if (quickComplaintFlag3) {
            quickComplaintFinalStr.append(quickComplaintStr3 + "、");
        }
        if (quickComplaintFlag4) {
            quickComplaintFinalStr.append(quickComplaintStr4 + "、");
        }
        if (quickComplaintFlag5) {
            quickComplaintFinalStr.append(quickComplaintStr5 + "、");
        }
        if (quickComplaintFlag6) {
            quickComplaintFinalStr.append(quickComplaintStr6 + "、");
        }
        // Returns an empty string when no button is selected, so the content then ends with the
        // two separator spaces only.
        return quickComplaintFinalStr.toString();
    }


}
