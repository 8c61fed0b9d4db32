/*
 * Collects the profile details that registration needs: name, enterprise, education, one or two
 * levels of post, area, industry, ID card number and a cropped face photo. It submits them, then
 * logs in with the phone and password passed in the launching Intent. Picker dialogs are filled
 * from server lists: education and first-level posts load once from initView, second-level posts
 * and second-level areas load after a parent is picked, and industries and first-level areas are
 * fetched each time their picker is tapped. Submitting runs a chain of asynchronous posts
 * (enterprise check when needed, photo upload, profile save, login), each started from the
 * previous one's success callback. The photo comes from the gallery or camera, is compressed with
 * Luban and cropped with UCrop before its path is kept for upload.
 */
package com.telvadex.xuekaoqiang.activitys.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseApplication;
import com.telvadex.xuekaoqiang.base.BaseBean;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.AreaListBean;
import com.telvadex.xuekaoqiang.bean.HangYeListBean;
import com.telvadex.xuekaoqiang.bean.user.AreaDataBean;
import com.telvadex.xuekaoqiang.bean.user.DeleteImageBean;
import com.telvadex.xuekaoqiang.bean.user.LoginBean;
import com.telvadex.xuekaoqiang.bean.user.PostDataBean;
import com.telvadex.xuekaoqiang.bean.user.RegisterResultBean;
import com.telvadex.xuekaoqiang.bean.user.UpImageBean;
import com.telvadex.xuekaoqiang.bean.user.VertifyEntBean;
import com.telvadex.xuekaoqiang.tools.BitmapUtils;
import com.telvadex.xuekaoqiang.tools.GlideLoderUtil;
import com.telvadex.xuekaoqiang.tools.SharePreferenceUtil;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.project.HeaderImageUtil;
import com.telvadex.xuekaoqiang.widgets.CircleImageView;
import com.telvadex.xuekaoqiang.widgets.dialogs.user.ChoosePicUpTypeDialog;
import com.telvadex.xuekaoqiang.widgets.dialogs.user.RadioSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.body.MultipartBody;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Overrides the BaseActivity hooks getLayoutId, initView, initWindow and onResumeAction. Each
 * server call here returns through a callback, and the callbacks share progress only through the
 * fields below. So the fields form the state of the form: a later step, such as saving the
 * profile, reads what an earlier callback wrote, such as the uploaded image path or the enterprise
 * id.
 */
public class CompleteInfoActivity extends BaseActivity {
    //修改头像界面
    @BindView(R.id.userHeaderImage)
    CircleImageView userHeaderImage;
    //修改头像界面
    @BindView(R.id.loginNameEt)
    EditText loginNameEt;
    /**
     * Its text is sent untrimmed as "parameter" to the enterprise check in vertifEnt. Every edit
     * clears the enterprise-derived fields through the watcher set in initView, so a changed name
     * always forces a new check on the next submit.
     */
    @BindView(R.id.entNameEt)
    EditText entNameEt;
    /**
     * Clicking it opens the education picker built from educationListBeans, which
     * initIndestryAndPostData fills at startup.
     */
    @BindView(R.id.select_education_layout)
    LinearLayout selectEducationLayout;
    @BindView(R.id.selectedEducationTv)
    TextView selectedEducationTv;
    /**
     * Opens the first-level post picker; a pick there also resets the second-level post and
     * fetches its choices.
     */
    @BindView(R.id.select_post_layout)
    LinearLayout selectPostLayout;
    @BindView(R.id.selectedPostTv)
    TextView selectedPostTv;
    /**
     * Opens the second-level post picker, which is refused with a toast until a first-level post
     * has been chosen.
     */
    @BindView(R.id.select_post_layout2)
    LinearLayout selectPostLayout2;
    @BindView(R.id.selectedPostTv2)
    TextView selectedPostTv2;
    /**
     * When the trimmed content reaches 18 characters, the watcher in initView sends it to the
     * server for checking.
     */
    @BindView(R.id.idCardEt)
    EditText idCardEt;
    /**
     * The submit button; onViewClicked decides from four fields whether to check the enterprise
     * first (vertifEnt) or submit directly (ent).
     */
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.selectedCityTv)
    TextView selectedCityTv;
    @BindView(R.id.select_city_layout)
    LinearLayout selectCityLayout;
    @BindView(R.id.selectedTownTv)
    TextView selectedTownTv;
    @BindView(R.id.select_town_layout)
    LinearLayout selectTownLayout;
    @BindView(R.id.selectedIndustryTv)
    TextView selectedIndustryTv;
    /**
     * Hidden address row, shown together with ly_hangye only when the enterprise check returns no
     * town, county or industry, so the user can pick them by hand. Both rows are hidden again when
     * the enterprise name is edited.
     */
    @BindView(R.id.ly_address)
    LinearLayout ly_address;
    @BindView(R.id.ly_hangye)
    LinearLayout ly_hangye;
    //****************************************编辑信息界面*************************************************//
    //头像裁剪图片存储路径
    private String cropImagePath;
    //存储图片的路径
    private String imageStorePath;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSIONS = 4;
    /**
     * Request code for the gallery pick; onActivityResult routes on it.
     */
    public static final int Grelly_REQUEST_CODE = 0;
    /**
     * Request code for the camera capture; its result is handled only when the result code is
     * RESULT_OK.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    //拍照图片的接受地方
    private Uri uri;
    //拍照图片的保存地方
    private String mTempPhotoPath;
    //图片路径
    private String path;
    //上传到服务器的头像路径
    private String headerImageURL = null;
    //修改后上传到服务器的头像路径
    private String headerImageNewURL = null;
    //图片变化提示
    @BindView(R.id.imageChangeTv)
    TextView imageChangeTv;
    //编辑界面**********************************************************
    @BindView(R.id.select_industry_layout)
    LinearLayout selectIndustryLayout;
    /**
     * First-level posts from the startup call. They are appended and never cleared, and they feed
     * the post picker.
     */
    private List<AreaDataBean.ResultBean.PostListBean> postLists = new ArrayList<>();
    /**
     * Second-level posts for the current selectPostId. getSecondPostData clears and refills the
     * list each time its response arrives.
     */
    private List<PostDataBean.ResultBean.PostListBean> postDataLists = new ArrayList<>();
    /**
     * Education choices from the startup call; the education picker reads them by index.
     */
    private List<AreaDataBean.ResultBean.EducationListBean> educationListBeans = new ArrayList<>();
    /**
     * First-level areas. They are rebuilt on every tap of the city text, because the list is
     * fetched fresh each time.
     */
    private List<AreaListBean.ResultBean> area_list = new ArrayList<>();
    /**
     * Second-level areas under selectCountyCode. The list stays empty until a first-level area is
     * picked and its lookup returns, so the town picker would open with no items before that.
     */
    private List<AreaListBean.ResultBean> area_list2 = new ArrayList<>();
    /**
     * Industries, rebuilt on each tap of the industry text. The confirm callback indexes this list
     * by the dialog position to read unitId, which works because the dialog's names and ids are
     * built from it in the same order.
     */
    private List<HangYeListBean.ResultBean> hangye_list = new ArrayList<>();
    private String userPassword;
    private String userPhone;
    /**
     * Ids of the picked education and posts. They are kept as strings because the dialogs hand ids
     * back as strings, and they are passed back through setCheckItemId so a reopened picker shows
     * the current choice.
     */
    private String selectEducationId;
    private String selectPostId;
    private String selectPostId2;
    /**
     * First-level area code, set by the city picker or by the enterprise check. It is one of the
     * four fields whose emptiness makes the submit button run the enterprise check again.
     */
    private String selectCountyCode;
    private RadioSelectDialog indestrySelectDialog = null;
    private RadioSelectDialog postSelectDialog = null;
    private RadioSelectDialog secondPostSelectDialog = null;
    private RadioSelectDialog educationSelectDialog = null;
    private RadioSelectDialog areaSelectDialog1 = null;
    private RadioSelectDialog areaSelectDialog2 = null;
    /**
     * Set only from the enterprise check result and cleared on a name edit. It is sent as
     * cityCode, so it may be null or empty when the area was picked by hand.
     */
    private String selectCityId;
    private String selectTownId;
    /**
     * industryName and industryId, together with selectTownId and selectCountyCode, are the four
     * fields the submit button tests. They come either from the enterprise check or from the
     * industry picker.
     */
    private String industryName;
    private String selectedIndustryId;
    private String industryId;
    /**
     * Enterprise id returned by the check, turned into a string with + "". It is sent with the
     * photo upload and with the profile save, and a name edit resets it to "".
     */
    private String entId;
    /**
     * Result of the last server ID card check. Both submit paths refuse to continue while it is
     * false.
     */
    private boolean isIdCardCanUse = false;
    /**
     * Toast text shown when submitting with an unusable ID. It starts with this default, so a
     * submit before any check has answered still gives a message, and it is replaced by the
     * server's message when a check fails with one.
     */
    private String idCardErrorMsg = "当前身份证号不可用，请重新输入";
    /**
     * Built lazily on the first tap of the photo area and reused afterwards.
     */
    private ChoosePicUpTypeDialog mimageDialog = null;
    /**
     * Post text sent on save: the first-level name alone, or "first,second" once a second-level
     * post is picked.
     */
    private String postName;
    /**
     * Set only by the industry picker. subData sends it only when entUpdate is "1", which is the
     * path where the industry was chosen by hand.
     */
    private String unitId;//行业单位id
    /**
     * Being an instance field, it resets when a new instance of the screen is created, so a fresh
     * opening may ask again.
     */
    private boolean permissionsRequested = false;//本次打开界面是否已请求过权限（请求弹窗关闭时界面会再次 onResume）

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);

        // subData calls trim on both values and startLogin sends them to log in, so the launching
        // Intent must supply "userPhone" and "userPassword".
        userPhone = getIntent().getStringExtra("userPhone");
        userPassword = getIntent().getStringExtra("userPassword");
        imageStorePath = HeaderImageUtil.getFileStore(mcontext);
        // Starts the asynchronous load of education and first-level post lists; the pickers show a
        // toast or an empty list until it returns.
        initIndestryAndPostData();

        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check fires each time the trimmed text becomes exactly 18 characters. For
                // example, replacing one digit drops the text to 17 characters and then back to
                // 18, which starts a new check. Dropping below 18 does not reset isIdCardCanUse,
                // but both submit paths also test the length.
                if (s.toString().trim().length() == 18) {
                    vertifyIdCard();
                }
            }
        });

        entNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every character change, so any edit to the enterprise name discards the
                // id, area and industry that belonged to the previous name. The next submit then
                // sees empty fields and goes through vertifEnt again.
                entId = "";
                //重新输入企业信息时，城市，街道，行业 信息也清空。
                selectCityId = "";
                selectTownId = "";
                selectCountyCode = "";
                industryName = "";
                industryId = "";
                // The rows and their texts are cleared only when a row is showing, so names from a
                // previous manual pick do not stay on screen beside a new enterprise name.
                if (ly_address.getVisibility() == View.VISIBLE || ly_hangye.getVisibility() == View.VISIBLE) {
                    ly_address.setVisibility(View.GONE);
                    ly_hangye.setVisibility(View.GONE);
                    selectedCityTv.setText("");
                    selectedTownTv.setText("");
                    selectedIndustryTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void onResumeAction() {
        // Called on every resume. Closing the system permission dialog resumes the activity again,
        // and the permissionsRequested guard inside stops that from re-opening the dialog in a
        // loop.
        checkForOpenOrGetPermision();
    }

    private boolean checkForOpenOrGetPermision() {
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Returns true only when all three permissions are granted. Otherwise it requests them
        // once per instance, and any later call just returns false.
        if (ContextCompat.checkSelfPermission(mcontext, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mcontext, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mcontext, permissions[2]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (!permissionsRequested) {
            permissionsRequested = true;
            ActivityCompat.requestPermissions(this, permissions, STORAGE_PERMISSIONS);
        }
        return false;
    }

    @OnClick({R.id.back, R.id.selectedIndustryTv, R.id.select_education_layout, R.id.select_post_layout,
            R.id.select_post_layout2, R.id.selectedCityTv, R.id.selectedTownTv,
            R.id.subHeaderImageRl, R.id.btnLogin})
    public void onViewClicked(View view) {
        // Each picker is rebuilt on every tap from the current lists, so it always reflects the
        // latest server data and the current selection.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.selectedCityTv:
                // Fetches first-level areas and shows the picker from the response callback, so
                // nothing appears until the server answers with a "true" flag.
                initAreaListListData1();

                break;
            case R.id.selectedIndustryTv:
                // Same pattern as the city text: the industry list is fetched, then the picker is
                // built and shown in the callback.
                initIndustryListData();
                break;
            case R.id.selectedTownTv:
                // Uses area_list2 as it stands at the moment of the tap. It is empty if no
                // first-level area was picked or its lookup hasn't returned yet.
                final List<String> areaNames2 = new ArrayList<>();
                List<String> areaIds2 = new ArrayList<>();
                for (int i = 0; i < area_list2.size(); i++) {
                    // Names and ids are inserted at the same index i, so position p in the dialog
                    // names the same area as id p. Area codes become strings through + "".
                    areaNames2.add(i, area_list2.get(i).getAreaName());
                    areaIds2.add(i, area_list2.get(i).getAreaCode() + "");
                }
                areaSelectDialog2 = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择区域")
                        .setItemId(areaIds2)
                        .setItemName(areaNames2)
                        .setCheckItemId(selectTownId)
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String itemId, String itemName, int position) {
                                // The confirm listener dismisses the dialog itself before storing
                                // the choice, and the cancel listener does the same.
                                if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                    areaSelectDialog2.dismiss();
                                }

                                selectedTownTv.setText(itemName);
                                // The town code is one of the four fields that lets the submit
                                // button skip the enterprise check.
                                selectTownId = itemId;
                            }
                        })
                        .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View v) {
                                if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                    areaSelectDialog2.dismiss();
                                }
                            }
                        }).build();
                areaSelectDialog2.shown();
                break;
            case R.id.select_education_layout:
                final List<String> educationNames = new ArrayList<>();
                List<String> educationIds = new ArrayList<>();
                for (int i = 0; i < educationListBeans.size(); i++) {
                    educationNames.add(i, educationListBeans.get(i).getName());
                    educationIds.add(i, educationListBeans.get(i).getId() + "");
                }
                educationSelectDialog = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择学历")
                        .setItemId(educationIds)
                        .setItemName(educationNames)
                        .setCheckItemId(selectEducationId)
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String itemId, String itemName, int position) {
                                if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                    educationSelectDialog.dismiss();
                                }

                                selectedEducationTv.setText(itemName);
                                selectEducationId = itemId;
                            }
                        })
                        .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View v) {
                                if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                    educationSelectDialog.dismiss();
                                }
                            }
                        }).build();
                educationSelectDialog.shown();
                break;
            case R.id.select_post_layout:
                // The list is empty when the startup call failed, returned no posts, or hasn't
                // answered yet; in those cases a toast is shown instead of an empty picker.
                if (postLists != null && postLists.size() > 0) {
                    final List<String> postNames = new ArrayList<>();
                    List<String> postIds = new ArrayList<>();
                    for (int i = 0; i < postLists.size(); i++) {
                        postNames.add(postLists.get(i).getPostName());
                        postIds.add(postLists.get(i).getId() + "");
                    }
                    postSelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择职务")
                            .setItemId(postIds)
                            .setItemName(postNames)
                            .setCheckItemId(selectPostId)
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName, int position) {
                                    if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                        postSelectDialog.dismiss();
                                    }

                                    // Picking a first-level post clears the second-level id and
                                    // text and then refetches children. This keeps a second-level
                                    // id from an earlier parent from being saved under the new
                                    // one.
                                    selectedPostTv.setText(itemName);
                                    selectPostId = itemId;
                                    // Until a second-level post is chosen, postName holds the
                                    // first-level name alone.
                                    postName = itemName;
                                    selectPostId2 = "";
                                    selectedPostTv2.setText("");
                                    getSecondPostData();
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View v) {
                                    if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                        postSelectDialog.dismiss();
                                    }
                                }
                            }).build();
                    postSelectDialog.shown();
                } else {
                    ToastUtils.show(mcontext, "暂无职务数据");
                }
                break;
            case R.id.select_post_layout2:
                // The second-level picker needs a parent; Utils.isStrCanUse on selectPostId is the
                // gate, and without a parent a toast is shown.
                if (Utils.isStrCanUse(selectPostId)) {
                    // The list is filled by getSecondPostData's response for the current parent;
                    // when that parent has no children, a toast is shown.
                    if (postDataLists != null && postDataLists.size() > 0) {
                        final List<String> secondPostNames = new ArrayList<>();
                        List<String> secondPostIds = new ArrayList<>();
                        for (int i = 0; i < postDataLists.size(); i++) {
                            secondPostNames.add(postDataLists.get(i).getPostName());
                            secondPostIds.add(postDataLists.get(i).getId() + "");
                        }
                        secondPostSelectDialog = RadioSelectDialog.Builder(mcontext)
                                .setTitleText("请选择职务")
                                .setItemId(secondPostIds)
                                .setItemName(secondPostNames)
                                .setCheckItemId(selectPostId2)
                                .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick(String itemId, String itemName, int position) {
                                        if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                            secondPostSelectDialog.dismiss();
                                        }

                                        selectPostId2 = itemId;
                                        selectedPostTv2.setText(itemName);
                                        // Reads the first-level name back from its TextView and
                                        // joins it with the second. For example, picking "A" and
                                        // then "B" gives postName "A,B".
                                        postName = selectedPostTv.getText().toString().trim() + "," + itemName;
                                    }
                                })
                                .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick(View v) {
                                        if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                            secondPostSelectDialog.dismiss();
                                        }
                                    }
                                }).build();
                        secondPostSelectDialog.shown();
                    } else {
                        ToastUtils.show(mcontext, "暂无该职务数据");
                    }
                } else {
                    ToastUtils.show(mcontext, "请先选择上级职务");
                }
                break;
            case R.id.subHeaderImageRl:
                // The dialog is created once and reused, so its gallery and camera callbacks stay
                // bound to this activity.
                if (mimageDialog == null) {
                    initSelectDialog();
                }
                mimageDialog.show();
                break;
            case R.id.btnLogin:
                // Any of the four fields empty means the enterprise has no known area and industry
                // yet, so vertifEnt checks it on the server and sends entUpdate "0". When all four
                // are set, ent submits directly with "1". Once filled, by the server or by the
                // pickers, the fields keep later taps on ent until the name is edited.
                if (StringUtils.isEmpty(selectTownId) || StringUtils.isEmpty(selectCountyCode)
                        || StringUtils.isEmpty(industryName) || StringUtils.isEmpty(industryId)) {
                    vertifEnt();
                } else {
                    ent();
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSIONS) {
            // Only the first result, for read storage, decides whether the reminder toast is
            // shown; the other two results are not looked at.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(mcontext, "请开启应用拍照权限");
            }
        }
        // Still hands the result to the superclass so that any handling there also runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //获取编辑基础数据
    private void initIndestryAndPostData() {
        // The request has no parameters; the server returns both the post and education lists in
        // one response.
        HashMap<String, Object> tempMap = new HashMap<>();
        BaseRequestParams tempParams = new BaseRequestParams(Utils.RegisterUrl, mcontext, tempMap);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaDataBean mBean = new Gson().fromJson(result, AreaDataBean.class);
                if (mBean.getFlag().equals("true")) {
                    if (mBean.getResult().getPostList() != null && mBean.getResult().getPostList().size() > 0) {
                        // Each list is appended only when the response contains entries, so a
                        // missing list leaves its picker empty.
                        postLists.addAll(mBean.getResult().getPostList());
                    }
                    if (mBean.getResult().getEducationList() != null && mBean.getResult().getEducationList().size() > 0) {
                        educationListBeans.addAll(mBean.getResult().getEducationList());
                    }
                } else {
                    // When the flag is not "true", nothing is loaded and the post and education
                    // pickers stay empty for this screen.
                    ToastUtils.show(mcontext, "未获取到职位行业相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //获取二级职位数据
    private void getSecondPostData() {
        Map<String, Object> params = new HashMap<>();
        // The chosen first-level post id becomes the parent id for the child lookup.
        params.put("parentId", selectPostId);
        BaseRequestParams tempParams = new BaseRequestParams(Utils.GetPostByPidUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Clearing before parsing means a response without a "true" flag leaves the list
                // empty rather than holding the previous parent's children.
                postDataLists.clear();
                PostDataBean mBean = new Gson().fromJson(result, PostDataBean.class);
                if (mBean.getFlag().equals("true")) {
                    // The result is checked for null before its size is read; an empty child list
                    // keeps postDataLists empty, and the picker then shows a toast.
                    if (mBean.getResult() != null && mBean.getResult().getPostList().size() > 0) {
                        postDataLists.addAll(mBean.getResult().getPostList());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //获取行业数据
    private void initIndustryListData() {
        HashMap<String, Object> tempMap = new HashMap<>();
        BaseRequestParams tempParams = new BaseRequestParams(Utils.IndustryList, mcontext, tempMap);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                HangYeListBean mBean = new Gson().fromJson(result, HangYeListBean.class);
                if (mBean.getFlag().equals("true")) {
                    // Replacing the list rather than appending keeps repeated taps from
                    // duplicating industries.
                    hangye_list.clear();
                    if (mBean.getResult() != null && mBean.getResult().size() > 0) {
                        hangye_list.addAll(mBean.getResult());
                    }
                    final List<String> industryNames = new ArrayList<>();
                    List<String> industryIds = new ArrayList<>();
                    for (int i = 0; i < hangye_list.size(); i++) {
                        industryNames.add(i, hangye_list.get(i).getIndustryName());
                        industryIds.add(i, hangye_list.get(i).getId() + "");
                    }
                    indestrySelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择行业")
                            .setItemId(industryIds)
                            .setItemName(industryNames)
                            .setCheckItemId(industryId)
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName, int position) {
                                    if (indestrySelectDialog != null && indestrySelectDialog.isShowing()) {
                                        indestrySelectDialog.dismiss();
                                    }
                                    selectedIndustryTv.setText(itemName);
                                    selectedIndustryId = itemId;
                                    industryName = itemName;
                                    industryId = itemId;
                                    // unitId is taken from the same list entry as the picked name
                                    // and id, using the dialog position.
                                    unitId = hangye_list.get(position).getUnitId() + "";
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View v) {
                                    if (indestrySelectDialog != null && indestrySelectDialog.isShowing()) {
                                        indestrySelectDialog.dismiss();
                                    }
                                }
                            }).build();
                    indestrySelectDialog.shown();
                } else {
                    ToastUtils.show(mcontext, "未获取到职位行业相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //获取一级区域数据
    private void initAreaListListData1() {
        HashMap<String, Object> tempMap = new HashMap<>();
        BaseRequestParams tempParams = new BaseRequestParams(Utils.AreaList, mcontext, tempMap);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean mBean = new Gson().fromJson(result, AreaListBean.class);
                if (mBean.getFlag().equals("true")) {
                    // Replaced on every successful fetch, so the picker never holds a mix of old
                    // and new first-level areas.
                    area_list.clear();
                    if (mBean.getResult() != null && mBean.getResult().size() > 0) {
                        area_list.addAll(mBean.getResult());
                    }
                    final List<String> areaNames = new ArrayList<>();
                    List<String> areaIds = new ArrayList<>();
                    for (int i = 0; i < area_list.size(); i++) {
                        areaNames.add(i, area_list.get(i).getAreaName());
                        areaIds.add(i, area_list.get(i).getAreaCode() + "");
                    }
                    areaSelectDialog1 = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择区域")
                            .setItemId(areaIds)
                            .setItemName(areaNames)
                            .setCheckItemId(selectCountyCode)
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName, int position) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                    selectedCityTv.setText(itemName);
                                    // A new first-level area invalidates the town, so the town
                                    // text and id are cleared before the children of the new code
                                    // are loaded.
                                    selectedTownTv.setText("");
                                    selectTownId = "";
                                    // The picked first-level code goes into selectCountyCode, not
                                    // selectCityId, and is then used as the parent for the
                                    // second-level lookup.
                                    selectCountyCode = itemId;
                                    initAreaListListData2(selectCountyCode);
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View v) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                }
                            }).build();
                    areaSelectDialog1.shown();
                } else {
                    ToastUtils.show(mcontext, "未获取到区域相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //获取二级区域数据
    private void initAreaListListData2(String areaCode) {
        Map<String, Object> params = new HashMap<>();
        // The same area endpoint as the first level, but with areaCode set, which selects the
        // children of that area.
        params.put("areaCode", areaCode);
        BaseRequestParams tempParams = new BaseRequestParams(Utils.AreaList, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean mBean = new Gson().fromJson(result, AreaListBean.class);

                if (mBean.getFlag().equals("true")) {
                    area_list2.clear();
                    if (mBean.getResult() != null && mBean.getResult().size() > 0) {
                        area_list2.addAll(mBean.getResult());
                    }
                } else {
                    // On a flag other than "true", area_list2 keeps its previous contents, which
                    // may belong to an earlier first-level area.
                    ToastUtils.show(mcontext, "未获取到职位行业相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //校验身份证号
    private void vertifyIdCard() {
        // The flag is cleared before the request, so a submit made while the check is still in
        // flight is refused.
        isIdCardCanUse = false;
        Map<String, Object> params = new HashMap<>();
        params.put("idCard", idCardEt.getText().toString().trim());
        BaseRequestParams tempParams = new BaseRequestParams(Utils.IdCardRepUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                //获取数据的基础类，以便判断是否成功
                BaseBean mgetDataBean = new Gson().fromJson(result, BaseBean.class);
                // A "true" flag marks the number usable; any other flag keeps the flag false and
                // stores the server's message, or a default, for the submit toast.
                if (mgetDataBean.getFlag().equals("true")) {
                    ToastUtils.show(mcontext, "当前身份证号可用");
                    isIdCardCanUse = true;
                } else {
                    isIdCardCanUse = false;
                    if (Utils.isStrCanUse(mgetDataBean.getMsg())) {
                        ToastUtils.show(mcontext, mgetDataBean.getMsg());
                        idCardErrorMsg = mgetDataBean.getMsg();
                    } else {
                        ToastUtils.show(mcontext, "当前身份证号不可用，请重新输入！");
                        idCardErrorMsg = "当前身份证号不可用，请重新输入！";
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network or parse error also leaves the number unusable, with the default
                // message.
                isIdCardCanUse = false;
                idCardErrorMsg = "当前身份证号不可用，请重新输入！";
            }
        });
    }

    //校验企业信息后提交
    private void vertifEnt() {
        // The checks run in a fixed order and stop at the first failure with its own toast: name,
        // enterprise, education, first-level post, ID present, ID exactly 18 characters, then the
        // server-check flag.
        if (!Utils.isStrCanUse(loginNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!Utils.isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业名称/统一社会信用代码/注册号！");
            return;
        }
        if (!Utils.isStrCanUse(selectEducationId)) {
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        if (!Utils.isStrCanUse(selectPostId)) {
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }
        if (!Utils.isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        // Length is measured after trim, so surrounding spaces do not count toward the 18.
        if (idCardEt.getText().toString().trim().length() != 18) {
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }
        // The ID must have passed the server check. If it has not, the stored failure text is
        // shown, or a default when that text is empty.
        if (!isIdCardCanUse) {
            if (Utils.isStrCanUse(idCardErrorMsg)) {
                ToastUtils.show(mcontext, idCardErrorMsg);
                return;
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
                return;
            }
        }
        Map<String, Object> parms = new HashMap<>();
        // Sent without trimming, unlike the other text fields, so the server receives exactly what
        // was typed.
        parms.put("parameter", entNameEt.getText().toString());
        BaseRequestParams tempParams = new BaseRequestParams(Utils.RepletEntUrl, mcontext, parms);
        // The dialog stays open through the photo upload and profile save when the check leads
        // there. Each branch that stops the chain dismisses it.
        showLoadingDialog("注册信息提交中，请稍后...");
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                VertifyEntBean mBean = new Gson().fromJson(result, VertifyEntBean.class);
                if (mBean.getFlag().equals("true")) {
                    // Server values overwrite the area and industry fields, including with null or
                    // empty values, and entId becomes a string through + "".
                    entId = mBean.getEntId() + "";
                    selectCityId = mBean.getCityCode();
                    selectTownId = mBean.getTownCode();
                    selectCountyCode = mBean.getCountyCode();
                    industryName = mBean.getIndustryName();
                    industryId = mBean.getIndustryId();
                    // If the server lacks any of the four values, the manual rows are shown and
                    // the chain stops. After the user picks them, the next tap takes ent().
                    if (StringUtils.isEmpty(selectTownId) || StringUtils.isEmpty(selectCountyCode)
                            || StringUtils.isEmpty(industryName) || StringUtils.isEmpty(industryId)) {
                        ly_address.setVisibility(View.VISIBLE);
                        ly_hangye.setVisibility(View.VISIBLE);
                        com.blankj.utilcode.util.ToastUtils.showShort("请选择行业和地区");
                        dissLoadingDialog();
                    } else {
                        // path is set only after a crop succeeds, so a missing photo stops the
                        // chain with a toast. Otherwise the upload runs with entUpdate "0".
                        if (!StringUtils.isEmpty(path)) {
                            subImageDate(path, "0");
                        } else {
                            if (StringUtils.isEmpty(path)) {
                                dissLoadingDialog();
                                com.blankj.utilcode.util.ToastUtils.showShort("请上传人脸图像");
                            }
                        }
                    }
                } else {
                    // A flag other than "true" ends the chain; the server's message is shown when
                    // it has one.
                    dissLoadingDialog();
                    if (Utils.isStrCanUse(mBean.getMsg())) {
                        ToastUtils.show(mcontext, mBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });


    }

    //已选择行业和地区时提交
    private void ent() {
        // Runs the same validations as vertifEnt but skips the enterprise lookup and uses the
        // area, industry and entId already stored in the fields.
        if (!Utils.isStrCanUse(loginNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!Utils.isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业名称/统一社会信用代码/注册号！");
            return;
        }
        if (!Utils.isStrCanUse(selectEducationId)) {
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        if (!Utils.isStrCanUse(selectPostId)) {
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }
        if (!Utils.isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        if (idCardEt.getText().toString().trim().length() != 18) {
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }
        if (!isIdCardCanUse) {
            if (Utils.isStrCanUse(idCardErrorMsg)) {
                ToastUtils.show(mcontext, idCardErrorMsg);
                return;
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
                return;
            }
        }

        // Starts the upload with entUpdate "1", so subData also sends unitId. No loading dialog is
        // opened on this path before the upload.
        if (!StringUtils.isEmpty(path)) {
            subImageDate(path, "1");
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("请上传人脸图像");
        }
    }

    //表单提交
    private void subData(String entUpdate) {
        // All values are read at send time from fields set by the pickers, the enterprise check
        // and the upload callback, which has just set headerImageNewURL.
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", userPhone);
        params.put("userName", loginNameEt.getText().toString().trim());
        params.put("password", userPassword.trim());
        // cityCode comes only from the enterprise check, so it can be null or "" when the area was
        // picked by hand.
        params.put("cityCode", selectCityId);
        params.put("townCode", selectTownId.trim());
        params.put("countyCode", selectCountyCode.trim());
        params.put("industryId", industryId);
        params.put("postName", postName);
        params.put("industryName", industryName);
        params.put("postId", selectPostId.trim());
        // trim is called on the second-level id, so the chain relies on it holding a string; a
        // first-level pick sets it to "".
        params.put("sublevelPostId", selectPostId2.trim());
        params.put("phone", userPhone.trim());
        params.put("entId", entId.trim());
        params.put("idCard", idCardEt.getText().toString().trim());
        // Holds the path the server returned for the photo uploaded just before this call.
        params.put("imgPath", headerImageNewURL.trim());//当前修改的头像地址
        params.put("education", selectEducationId.trim());
        params.put("entUpdate", entUpdate);
        // "1" marks the path where the industry was chosen by hand, so the unit id from that pick
        // is added.
        if ("1".equals(entUpdate)) {
            params.put("unitId", unitId);//行业单位id
        }
        BaseRequestParams tempParams = new BaseRequestParams(Utils.UserSaveUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Closes the loading dialog left open by vertifEnt before any result is shown.
                dissLoadingDialog();
                //获取数据的基础类，以便判断是否成功
                try {
                    // Parsing happens inside the try, so any exception raised in this block shows
                    // the generic registration failure toast.
                    RegisterResultBean mgetDataBean = new Gson().fromJson(result, RegisterResultBean.class);
                    if (mgetDataBean.getFlag().equals("true")) {

                        if (Utils.isStrCanUse(mgetDataBean.getMsg())) {
                            ToastUtils.show(mcontext, mgetDataBean.getMsg());
                        }
                        // After a successful save, the same phone and password are used to log in.
                        startLogin();
                    } else {

                        if (Utils.isStrCanUse(mgetDataBean.getMsg())) {
                            ToastUtils.show(mcontext, mgetDataBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(mcontext, "注册失败，请重试！");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }

    private void startLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", userPhone);
        params.put("password", userPassword);
        BaseRequestParams tempParams = new BaseRequestParams(Utils.LoginUrl, mcontext, params);
        // Opens its own loading dialog, which is closed as soon as the login response or error
        // arrives.
        showLoadingDialog("登录中...");
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                LoginBean mBean = new Gson().fromJson(result, LoginBean.class);
                if (mBean.getFlag().equals("true")) {
                    // An empty state from the server is stored as "0".
                    if (Utils.isStrCanUse(mBean.getResult().getState())) {
                        UserInfoMode.setChangeInfoState(mcontext, mBean.getResult().getState());
                    } else {
                        UserInfoMode.setChangeInfoState(mcontext, "0");
                    }
                    // Stores the login flag, the credentials and each profile field through
                    // UserInfoMode, so later screens read them from there instead of from this
                    // activity.
                    UserInfoMode.setLoginOut(mcontext, Utils.LOGIN_IN_FLAG);
                    UserInfoMode.setLoginName(mcontext, userPhone);
                    UserInfoMode.setLoginPassword(mcontext, userPassword);
                    UserInfoMode.setUserId(mcontext, mBean.getResult().getEntUser().getId() + "");
                    UserInfoMode.setUserName(mcontext, mBean.getResult().getEntUser().getUserName());
                    UserInfoMode.setEducationId(mcontext, mBean.getResult().getEntUser().getEducation());
                    UserInfoMode.setSublevelPostId(mcontext, mBean.getResult().getEntUser().getSublevelPostId() + "");
                    UserInfoMode.setSublevelPostName(mcontext, mBean.getResult().getEntUser().getSublevelPostName());
                    UserInfoMode.setUserIdCard(mcontext, mBean.getResult().getEntUser().getIdCard());
                    UserInfoMode.setUserPhone(mcontext, mBean.getResult().getEntUser().getPhone());
                    UserInfoMode.setEntId(mcontext, mBean.getResult().getEntUser().getEntId());
                    UserInfoMode.setEntName(mcontext, mBean.getResult().getEntUser().getEntName());
                    UserInfoMode.setCountyCode(mcontext, mBean.getResult().getEntUser().getCountyCode());
                    UserInfoMode.setCityCode(mcontext, mBean.getResult().getEntUser().getCityCode());
                    UserInfoMode.setCountyName(mcontext, mBean.getResult().getEntUser().getCountyName());
                    UserInfoMode.setTownCode(mcontext, mBean.getResult().getEntUser().getTownCode());
                    UserInfoMode.setTownName(mcontext, mBean.getResult().getEntUser().getTownName());
                    UserInfoMode.setPostId(mcontext, mBean.getResult().getEntUser().getPostId() + "");
                    UserInfoMode.setPostName(mcontext, mBean.getResult().getEntUser().getPostName());
                    UserInfoMode.setHeaderImageUrl(mcontext, mBean.getResult().getEntUser().getImgPath());
                    // Only the first industry unit is kept. An empty list leaves the stored unit
                    // id, industry id and industry name unchanged.
                    if (mBean.getResult().getIndustryUnit().size() > 0) {
                        UserInfoMode.setUnitId(mcontext, mBean.getResult().getIndustryUnit().get(0).getUnitId() + "");
                        UserInfoMode.setIndustryId(mcontext, mBean.getResult().getIndustryUnit().get(0).getIndustryId() + "");
                        UserInfoMode.setIndustryName(mcontext, mBean.getResult().getIndustryUnit().get(0).getIndustryName());
                    }
                    //保存用户头像

                    String path = UserInfoMode.getTouXiangPath(mcontext);
                    // getTouXiangPath returns the server image path saved after the last download.
                    // The picture is fetched when no path is stored or when it differs; for
                    // example, stored "a.jpg" and new "b.jpg" trigger a download, while "b.jpg"
                    // and "b.jpg" do not.
                    if (Utils.isStrCanUse(path)) {
                        if (!path.equals(mBean.getResult().getEntUser().getImgPath())) {
                            // The URL is FeedbackImgUrl, "=" and the server path. Glide runs on
                            // the application context so the load is not tied to this activity,
                            // which is closed right after. The bitmap is saved to the gallery, its
                            // base64 is stored under "image_base64", and the server path is
                            // remembered so the next login can skip an unchanged picture.
                            Glide.with(getApplicationContext()).asBitmap().load(Utils.FeedbackImgUrl + "=" +
                                    mBean.getResult().getEntUser().getImgPath()).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    String imgPath = BitmapUtils.saveToSystemGallery(resource, getApplicationContext());
                                    SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", BitmapUtils.imageToBase64(imgPath));
                                    UserInfoMode.setTouXiangPath(getApplicationContext(), mBean.getResult().getEntUser().getImgPath());
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        }
                    } else {
                        // Same download and save as above, for the case where no path has been
                        // stored yet.
                        Glide.with(getApplicationContext()).asBitmap().load(Utils.FeedbackImgUrl + "=" +
                                mBean.getResult().getEntUser().getImgPath()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String imgPath = BitmapUtils.saveToSystemGallery(resource, getApplicationContext());
                                SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", BitmapUtils.imageToBase64(imgPath));
                                UserInfoMode.setTouXiangPath(getApplicationContext(), mBean.getResult().getEntUser().getImgPath());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                    //保存用户头像

                    BaseApplication.killLoginAndRegisterActivity(mcontext);
                } else {
                    // Shows the server's message after a fixed prefix when there is one; otherwise
                    // only the prefix text is shown.
                    String message = Utils.isStrCanUse(mBean.getMsg()) ? "登录失败：" + mBean.getMsg() : "登录失败";
                    ToastUtils.show(mcontext, message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }

    //弹出对话框设置
    private void initSelectDialog() {
        // Choice 0 opens the gallery and choice 1 opens the camera; any other value does nothing.
        mimageDialog = new ChoosePicUpTypeDialog(mcontext, new ChoosePicUpTypeDialog.OnChoseClick() {
            @Override
            public void doAfterChose(int choise) {
                if (choise == 0) {
                    // ACTION_PICK on external images lets the user choose one stored picture; the
                    // result returns with Grelly_REQUEST_CODE.
                    Intent i = new Intent(Intent.ACTION_PICK, null);
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(i, Grelly_REQUEST_CODE);
                } else if (choise == 1) {
                    //存储照相机拍取图片的路径
                    mTempPhotoPath = HeaderImageUtil.getPhotoImageFilePath(mcontext);
                    //相机意图处理
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 根据版本号不同使用不同的Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(mcontext, "com.telvadex.xuekaoqiang.fileProvider", new File(mTempPhotoPath));
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(mTempPhotoPath));
                    }
                    // 更改系统默认存储路径
                    cameraIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    // EXTRA_OUTPUT makes the camera write the full image to mTempPhotoPath. That
                    // is why the camera branch of onActivityResult reads that path and not the
                    // returned Intent.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mcontext.startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery, camera and crop results are told apart by request code. A crop error is matched
        // by its result code alone.
        if (requestCode == Grelly_REQUEST_CODE) {
            //相册
            if (data != null && data.getData() != null) {
                final Uri uri = data.getData();
                // The gallery branch does not test the result code; the null checks on data and on
                // its URI are what skip an empty result. The content URI is turned into a file
                // path because Luban reads a File.
                final String path = HeaderImageUtil.getRealFilePath(mcontext, uri);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        luBanImage(path);
                    }
                });
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            //相机
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Compresses the photo the camera wrote to the path chosen before launching
                    // it.
                    luBanImage(mTempPhotoPath);
                }
            });
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // This is the only place path is set, so a submit sees a photo only after a successful
            // crop. The preview shows the cropped image at once.
            path = HeaderImageUtil.getRealFilePath(mcontext, resultUri);
            userHeaderImage.setImageURI(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.getError may return null, and the default toast covers that case as well as an
            // error without a message.
            final Throwable cropError = UCrop.getError(data);
            if (null != cropError) {
                if (Utils.isStrCanUse(cropError.getMessage())) {
                    ToastUtils.show(mcontext, cropError.getMessage());
                } else {
                    ToastUtils.show(mcontext, "图片裁剪失败");
                }
            } else {
                ToastUtils.show(mcontext, "图片裁剪失败");
            }
        }
    }

    private void luBanImage(String path) {
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        if (path.toLowerCase().endsWith(".gif")) {
                            ToastUtils.show(mcontext, "请不要选择gif动图！");
                        }
                        // Returning false for an empty path or a .gif tells Luban not to compress
                        // that file; a .gif also shows a warning toast.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        // The loading dialog covers the compression and is dismissed in both
                        // onSuccess and onError.
                        showLoadingDialog("图片加载中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        dissLoadingDialog();
                        // The output must be an existing regular file before it is handed to the
                        // cropper; otherwise the user is asked to pick again.
                        if (file.exists() && !file.isDirectory()) {
                            // Each crop gets a fresh target path from HeaderImageUtil, and the
                            // cropped result is later read back from UCrop's output.
                            cropImagePath = HeaderImageUtil.getCropImageFilePath(mcontext);
                            File tempFile = new File(cropImagePath);
                            //设置裁剪图片的保存位置
                            UCrop crop = UCrop.of(Uri.fromFile(file), Uri.fromFile(tempFile));
                            UCrop.Options options = new UCrop.Options();
                            //位移，缩放
                            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                            //标题背景颜色
                            options.setToolbarColor(Color.parseColor("#5C66FF"));
                            //标题
                            options.setToolbarTitle("图片裁剪");
                            //文字颜色
                            options.setToolbarWidgetColor(Color.WHITE);
                            options.setStatusBarColor(Color.parseColor("#5C66FF"));
                            //自由裁剪
                            options.setFreeStyleCropEnabled(true);
                            crop.withOptions(options);
                            //设置图片的尺寸比例
                            crop.withAspectRatio(9, 9);
                            // The cropped image comes back through onActivityResult with
                            // UCrop.REQUEST_CROP.
                            crop.start(mcontext, UCrop.REQUEST_CROP);
                        } else {
                            ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissLoadingDialog();
                        ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                    }
                }).launch();
    }

    //图片上传至服务器
    private void subImageDate(String upFilePath, String entUpdate) {
        HashMap<String, Object> tempMap = new HashMap<>();
        BaseRequestParams tempParams = new BaseRequestParams(Utils.ImgUploadUrl, mcontext, tempMap);
        // The image goes as the multipart part "imgFile", and entId, the ID number and the
        // previous image path are added as body parameters.
        tempParams.setMultipart(true);
        tempParams.setAsJsonContent(true);
        List<KeyValue> fileList = new ArrayList<KeyValue>();
        fileList.add(new KeyValue("imgFile", new File(upFilePath)));
        tempParams.setRequestBody(new MultipartBody(fileList, "UTF-8"));

        tempParams.addBodyParameter("entId", entId);
        tempParams.addBodyParameter("idCard", idCardEt.getText().toString().trim());
        // headerImageURL takes the previous value of headerImageNewURL only when a later upload
        // succeeds. Trace: upload 1 sends null and then sets new to P1; upload 2 sends null, sets
        // this field to P1 and new to P2; upload 3 sends P1.
        tempParams.addBodyParameter("imgPath", headerImageURL);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                UpImageBean mBean = new Gson().fromJson(result, UpImageBean.class);
                // Comparing from the constant side means a null flag counts as failure instead of
                // throwing.
                if ("true".equals(mBean.getFlag())) {
                    //记录上一次上传的头像地址
                    if (headerImageNewURL != null) {
                        headerImageURL = headerImageNewURL;
                    }
                    // headerImageNewURL must be set before subData runs, because subData sends it
                    // as imgPath.
                    headerImageNewURL = mBean.getPath();//当前新上传图片的地址
                    // Shows the uploaded local file in the round header view, with a default
                    // drawable as placeholder.
                    GlideLoderUtil.loadUrlWithCircle(mcontext, upFilePath, userHeaderImage, R.drawable.head_image);
                    // The profile save starts only after a successful upload, passing on the same
                    // entUpdate value it received.
                    subData(entUpdate);
                    //保存成base64
                    SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", BitmapUtils.imageToBase64(upFilePath));
                } else {
                    // Ends the chain here and closes the dialog that vertifEnt may have left open.
                    dissLoadingDialog();
                    if (Utils.isStrCanUse(mBean.getMsg())) {
                        ToastUtils.show(mcontext, mBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed upload closes the dialog and tells the user the face image could not be
                // uploaded, before the base error handling runs.
                dissLoadingDialog();
                ToastUtils.show(mcontext, "人脸图像上传失败！");
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Posts imgUrl to the delete endpoint. A "true" flag clears headerImageURL, and a parse
     * failure is caught and ignored.
     */
    private void deleteImage(String imgUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("imgUrl", imgUrl);
        BaseRequestParams tempParams = new BaseRequestParams(Utils.DelImgUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(tempParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                DeleteImageBean mBean;
                try {
                    mBean = new Gson().fromJson(result, DeleteImageBean.class);
                    if (mBean.getFlag().equals("true")) {
                        headerImageURL = null;
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

}
