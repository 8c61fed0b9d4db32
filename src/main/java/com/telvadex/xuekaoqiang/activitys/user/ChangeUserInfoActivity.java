/*
 * Shows the signed-in user's profile, lets them pick first- and second-level posts and an
 * education level, lets them replace their face picture, and posts everything to a save endpoint.
 * On opening, initView starts two requests at once: one loads the post and education choice lists,
 * the other loads the user's record into the fields and then fetches second-level posts for the
 * current post. A new picture goes from the chooser dialog to the gallery or camera, then to
 * onActivityResult, Luban compression, a uCrop crop, the upload in subImageDate, and finally
 * subData(1) to save it. The selection ids, postName and the two header image paths are fields
 * shared by all these asynchronous callbacks, so the latest reply wins. The finish button calls
 * subData(0), which validates first and closes the screen on success.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseApplication;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.user.AreaDataBean;
import com.telvadex.xuekaoqiang.bean.user.DeleteImageBean;
import com.telvadex.xuekaoqiang.bean.user.EntInfoBean;
import com.telvadex.xuekaoqiang.bean.user.PostDataBean;
import com.telvadex.xuekaoqiang.bean.user.RegisterResultBean;
import com.telvadex.xuekaoqiang.bean.user.UpImageBean;
import com.telvadex.xuekaoqiang.tools.BitmapUtils;
import com.telvadex.xuekaoqiang.tools.GlideLoderUtil;
import com.telvadex.xuekaoqiang.tools.SharePreferenceUtil;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.project.HeaderImageUtil;
import com.telvadex.xuekaoqiang.tools.project.NavigationUtil;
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
 * Fills in BaseActivity's hooks (layout id, initView, onResumeAction) and uses its mcontext;
 * mcontext is passed where an Activity is needed, such as startActivityForResult and UCrop.start.
 */
public class ChangeUserInfoActivity extends BaseActivity {


    //    登录名
    @BindView(R.id.nameEt)
    EditText nameEt;
    //    企业名称
    @BindView(R.id.entNameEt)
    EditText entNameEt;
    //    身份证号
    @BindView(R.id.idCardEt)
    EditText idCardEt;
    //    行业
    @BindView(R.id.industryEt)
    EditText industryEt;
    //    一级职务
    @BindView(R.id.postEt)
    EditText postEt;
    //    二级职务
    @BindView(R.id.postEt2)
    EditText postEt2;
    /**
     * Displays the education name; the id actually sent is kept in selectEducationId.
     */
    @BindView(R.id.educationEt)
    EditText educationEt;
    @BindView(R.id.areaEt1)
    EditText areaEt1;
    @BindView(R.id.areaEt2)
    EditText areaEt2;
    /**
     * Bound here but never written or read in this class.
     */
    @BindView(R.id.stateEt)
    EditText stateEt;
    @BindView(R.id.idCardChangeTv)
    TextView idCardChangeTv;//保存身份证
    @BindView(R.id.entNameChangeTv)
    TextView entNameChangeTv;//保存企业名称
    /**
     * Bound but not wired to any click handler, so the login name cannot be changed from this
     * screen.
     */
    @BindView(R.id.nameChangeTv)
    TextView nameChangeTv;
    @BindView(R.id.postChangeTv)
    TextView postChangeTv;//保存一级职务
    @BindView(R.id.postChangeTv2)
    TextView postChangeTv2;//保存二级职务
    @BindView(R.id.educationChangeTv)
    TextView educationChangeTv;//保存学历
    @BindView(R.id.areaChangeTv1)
    TextView areaChangeTv1;//保存市区
    @BindView(R.id.areaChangeTv2)
    TextView areaChangeTv2;//保存街道
    @BindView(R.id.stateChangeTv)
    TextView stateChangeTv;//认证状态
    /**
     * Tapping the picture opens a full viewer; tapping imageChangeTv replaces it.
     */
    @BindView(R.id.userHeaderImage)
    ImageView userHeaderImage;
    @BindView(R.id.imageChangeTv)
    TextView imageChangeTv;//更改人脸头像
    @BindView(R.id.changeInfoBtn)
    Button changeInfoBtn;//完成
    @BindView(R.id.logoutBtn)
    TextView logoutBtn;


    /**
     * First-level posts from the initial options request. Items are appended without clearing, so
     * the list is correct only because that request is made once per screen.
     */
    private List<AreaDataBean.ResultBean.PostListBean> postLists = new ArrayList<>();
    /**
     * Cleared and refilled on every successful second-level request, so it always belongs to the
     * selectPostId that was current when the request was sent.
     */
    private List<PostDataBean.ResultBean.PostListBean> postDataLists = new ArrayList<>();//二级职务数据
    /**
     * Education options from the same initial request as postLists; it stays empty if that request
     * fails.
     */
    private List<AreaDataBean.ResultBean.EducationListBean> educationListBeans = new ArrayList<>();

    /**
     * Comes from the server record at first and is replaced when a first-level post is picked. An
     * empty value blocks the second-level picker and the save.
     */
    private String selectPostId;//已选职务ID
    /**
     * Set to an empty string when the first-level post changes, so a second-level post from the
     * old parent is never sent.
     */
    private String selectPostId2;//已选二级职务ID
    /**
     * Only ever copied from the loaded record and sent back unchanged; this screen offers no way
     * to change it.
     */
    private String industryId;
    /**
     * Sent to the server as the post name. It holds the first-level name alone, or "first,second"
     * once a second level is picked; getInfo splits on the same comma.
     */
    private String postName;
    /**
     * Never assigned in this class, so it stays null.
     */
    private RadioSelectDialog industrySelectDialog = null;
    private RadioSelectDialog postSelectDialog = null;
    private RadioSelectDialog secondPostSelectDialog = null;
    private RadioSelectDialog educaitonSelectDialog = null;
    private String selectEducationId;//已选学历ID

    /**
     * Request code for the gallery pick, matched first in onActivityResult.
     */
    public static final int Grelly_REQUEST_CODE = 0;
    /**
     * Camera capture request code and the permission request code checked in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST_CODE = 1, STORAGE_PERMISSIONS = 4;
    /**
     * Never reset, so the system permission request is made at most once for each instance of this
     * screen, even though onResume checks again every time.
     */
    private boolean permissionsRequested = false;//本次打开界面是否已请求过权限
    /**
     * Built lazily on first use and reused after that; it is dismissed in onDestroy.
     */
    private ChoosePicUpTypeDialog mimageDialog = null;

    /**
     * Set in initView from HeaderImageUtil and not read again in this class.
     */
    private String imageStorePath;//图片存储文件夹
    /**
     * A fresh destination file path is made for every crop, just before uCrop starts.
     */
    private String cropImagePath;//裁剪过后的存储

    /**
     * The picture path the server is told to replace during an upload. It trails headerImageNewURL
     * by one upload.
     */
    private String headerImageURL = null;//当前使用的头像图片
    /**
     * The path saved as the user's picture. It must be non-empty for the finish button to save.
     */
    private String headerImageNewURL = null;//当今上传的头像图片
    /**
     * Written by the camera app through the output URI; it is read back when CAMERA_REQUEST_CODE
     * returns.
     */
    private String mTempPhotoPath;// 拍照上传时存储图片路径
    /**
     * Handed to the camera as EXTRA_OUTPUT. It is a content URI from FileProvider on API 24 and
     * up, and a file URI below that.
     */
    private Uri uri;// 跳转到相机Uri

    @Override
    protected void initView() {
        // Gives a white status bar with dark icons so they stay readable on the white background.
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);

        // With pan mode the window slides up to keep the focused field visible, instead of
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        imageStorePath = HeaderImageUtil.getFileStore( mcontext);

        String entId = UserInfoMode.getEntId(mcontext);
        String userIdCard = UserInfoMode.getUserIdCard(mcontext);

        //判断一级职务、二级职务是否可修改
        if (Utils.isStrCanUse(entId) && Utils.isStrCanUse(userIdCard)) {
            if ("0".equals(UserInfoMode.getChangeInfoState(mcontext))) {
                postChangeTv.setVisibility(View.GONE);
                postChangeTv2.setVisibility(View.GONE);
            } else {
                postChangeTv.setVisibility(View.VISIBLE);
                postChangeTv2.setVisibility(View.VISIBLE);
            }
        } else {
            postChangeTv.setVisibility(View.VISIBLE);
            postChangeTv2.setVisibility(View.VISIBLE);
        }


        // The two requests run at the same time and their replies can come back in either order.
        // Neither one depends on the other's data.
        getIndestryAndPostData();
        getInfo();

    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void onResumeAction() {
        // This runs on every resume. While any of the three permissions is missing it asks once a
        // visit (the request's own dialog pauses and resumes the screen); the returned flag is not
        // used here.
        checkForOpenOrGetPermision();

    }

    //检查读取存储权限
    private boolean checkForOpenOrGetPermision() {
        if (ContextCompat.checkSelfPermission(mcontext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mcontext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (!permissionsRequested) {
            permissionsRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    STORAGE_PERMISSIONS);
        }
        return false;
    }

    /**
     * Dispatches every bound click by view id; back only finishes the screen.
     */
    @OnClick({R.id.educationChangeTv, R.id.postChangeTv, R.id.postChangeTv2, R.id.userHeaderImage, R.id.logoutBtn,
            R.id.imageChangeTv, R.id.changeInfoBtn, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userHeaderImage:
                NavigationUtil.goShowHeaderImageActivity(mcontext);

                break;
            case R.id.imageChangeTv://选择新的头像
                // The chooser dialog is created on the first tap only; later taps show the same
                // instance.
                if (mimageDialog == null) {
                    initSelectDialog();
                }
                mimageDialog.show();
                break;
            case R.id.postChangeTv://改变一级职务
                // The post dialog is rebuilt on each tap so its checked item follows the current
                // selectPostId. With no options loaded, a toast is shown instead.
                if (postLists != null && postLists.size() > 0) {
                    List<String> postNames = new ArrayList<>();
                    List<String> postIds = new ArrayList<>();
                    // Names and ids are built as parallel lists: the dialog reports the id and
                    // name found at the same index i.
                    for (int i = 0; i < postLists.size(); i++) {
                        postNames.add(i, postLists.get(i).getPostName());
                        postIds.add(i, postLists.get(i).getId() + "");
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
                                    // Picking a first-level post resets postName to that name
                                    // alone and clears the second level, then reloads the
                                    // second-level options. Picking "A" sets postName to "A";
                                    // picking "B" afterwards in the second dialog makes it "A,B".
                                    postEt.setText(itemName);
                                    selectPostId = itemId;
                                    postName = itemName;

                                    selectPostId2 = "";
                                    postEt2.setText("");
                                    getSecondePostData();//获取二级职务信息

                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                        postSelectDialog.dismiss();
                                    }
                                }
                            })
                            .build();
                    postSelectDialog.shown();

                } else {
                    ToastUtils.show(mcontext, "暂无职务数据");
                }
                break;
            case R.id.postChangeTv2:
                // A second level can only be chosen under a first level, and only after its
                // options have loaded into postDataLists.
                if (Utils.isStrCanUse(selectPostId)) {
                    if (postDataLists != null && postDataLists.size() > 0) {
                        List<String> secondPostNames = new ArrayList<>();
                        List<String> secondPostIds = new ArrayList<>();
                        for (int i = 0; i < postDataLists.size(); i++) {
                            secondPostNames.add(i, postDataLists.get(i).getPostName());
                            secondPostIds.add(i, postDataLists.get(i).getId() + "");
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
                                        postEt2.setText(itemName);
                                        // The name is rebuilt from the first-level field text, so
                                        // postName becomes "first,second" for the save request.
                                        postName = postEt.getText().toString().trim() + "," + itemName;
                                    }
                                })
                                .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick(View view) {
                                        if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                            secondPostSelectDialog.dismiss();
                                        }
                                    }
                                })
                                .build();
                        secondPostSelectDialog.shown();

                    } else {
                        ToastUtils.show(mcontext, "暂无该职务数据");
                    }
                } else {
                    ToastUtils.show(mcontext, "请先选择上级职务");

                }


                break;
            case R.id.educationChangeTv://学历
                // Unlike the post pickers, there is no empty check here. If the options failed to
                // load, the dialog opens with no items.
                List<String> educationNames = new ArrayList<>();
                List<String> educationIds = new ArrayList<>();
                for (int i = 0; i < educationListBeans.size(); i++) {
                    educationNames.add(i, educationListBeans.get(i).getName());
                    educationIds.add(i, educationListBeans.get(i).getId() + "");
                }
                educaitonSelectDialog = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择学历")
                        .setItemId(educationIds)
                        .setItemName(educationNames)
                        .setCheckItemId(selectEducationId)
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String itemId, String itemName, int position) {
                                if (educaitonSelectDialog != null && educaitonSelectDialog.isShowing()) {
                                    educaitonSelectDialog.dismiss();
                                }
                                educationEt.setText(itemName);
                                selectEducationId = itemId;
                            }
                        })
                        .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View view) {
                                if (educaitonSelectDialog != null && educaitonSelectDialog.isShowing()) {
                                    educaitonSelectDialog.dismiss();
                                }
                            }
                        })
                        .build();
                educaitonSelectDialog.shown();

                break;
            case R.id.changeInfoBtn://完成
                // Type 0 means a save from the finish button, which is validated before sending.
                subData(0);
                break;
            case R.id.logoutBtn:
                // Closes every tracked activity except instances of this screen, opens the login
                // screen, and then closes this screen too, so only the login screen is left.
                BaseApplication myApp = (BaseApplication) getApplication();
                List<Activity> activityLists = myApp.activities;
                for (Activity item :
                        activityLists) {
                    if (!(item instanceof ChangeUserInfoActivity)) {
                        item.finish();
                    }
                }
                NavigationUtil.goLoginActivtiy(mcontext);
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //获取岗位和学历信息
    private void getIndestryAndPostData() {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", "0");
        BaseRequestParams requestParams = new BaseRequestParams(Utils.RegisterUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaDataBean areaDataBean = new Gson().fromJson(result, AreaDataBean.class);
                if (areaDataBean.getFlag().equals("true")) {
                    if (areaDataBean.getResult().getPostList() != null && areaDataBean.getResult().getPostList().size() > 0) {
                        postLists.addAll(areaDataBean.getResult().getPostList());
                    }
                    if (areaDataBean.getResult().getEducationList() != null && areaDataBean.getResult().getEducationList().size() > 0) {
                        educationListBeans.addAll(areaDataBean.getResult().getEducationList());
                    }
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

    //获取员工信息
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(mcontext));
        BaseRequestParams requestParams = new BaseRequestParams(Utils.EntUserNavUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                EntInfoBean entInfoBean = new Gson().fromJson(result, EntInfoBean.class);
                if (entInfoBean.getFlag().equals("true")) {
                    nameEt.setText(entInfoBean.getEntUser().getLoginName());//登录名
                    entNameEt.setText(entInfoBean.getEntUser().getEntName());//企业名称
                    idCardEt.setText(entInfoBean.getEntUser().getIdCard());//身份证
                    industryId = entInfoBean.getEntUser().getIndustryId();//行业ID
                    selectPostId = entInfoBean.getEntUser().getPostId()+"";
                    postName = entInfoBean.getEntUser().getPostName();
                    selectPostId2 = entInfoBean.getEntUser().getSublevelPostId();
                    // A null name is treated as empty. With "Manager,Team lead", the first field
                    // gets "Manager" and the second gets "Team lead". With "Manager" alone, only
                    // the first field is filled. Any part after the second comma is dropped.
                    String[] postname = (postName == null ? "" : postName).split(",");
                    if (postname.length > 1) {
                        postEt.setText(postname[0]);//一级职务
                        postEt2.setText(postname[1]);//二级职务
                    } else {
                        postEt.setText(entInfoBean.getEntUser().getPostName());//一级职务
                    }
                    // Codes "1", "2" and "3" map to the three education labels. Any other
                    // non-empty code is still stored as the selection, but the field is left
                    // blank.
                    if (Utils.isStrCanUse(entInfoBean.getEntUser().getEducation())) {
                        selectEducationId = entInfoBean.getEntUser().getEducation();
                        if (entInfoBean.getEntUser().getEducation().equals("1")) {
                            educationEt.setText("初中及以下");
                        } else if (entInfoBean.getEntUser().getEducation().equals("2")) {
                            educationEt.setText("高中及中专");
                        } else if (entInfoBean.getEntUser().getEducation().equals("3")) {
                            educationEt.setText("大学及以上");
                        }
                    }


                    // Both paths start equal, which means no new picture yet. The image shown is
                    // built from the header URL stored in UserInfoMode, not from the record's
                    // imgPath.
                    if (Utils.isStrCanUse(entInfoBean.getEntUser().getImgPath())) {

                        headerImageURL = entInfoBean.getEntUser().getImgPath();
                        headerImageNewURL = entInfoBean.getEntUser().getImgPath();

                        GlideLoderUtil.loadUrlWithCircle(mcontext
                                , Utils.FeedbackImgUrl + "=" + UserInfoMode.getHeaderImageUrl(mcontext)
                                , userHeaderImage, R.drawable.head_image);//加载头像
                    } else {
                        headerImageURL = null;
                        headerImageNewURL = null;
                    }
                    // Fetched only after the record sets selectPostId, so the second-level options
                    // match the saved first-level post.
                    if (Utils.isStrCanUse(selectPostId)) {
                        getSecondePostData();//获取二级职务数据
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });
    }

    //获取二级职务数据
    private void getSecondePostData() {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", selectPostId);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.GetPostByPidUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                postDataLists.clear();
                PostDataBean postDataBean = new Gson().fromJson(result, PostDataBean.class);
                if (postDataBean.getFlag().equals("true") && postDataBean.getResult() != null && postDataBean.getResult().getPostList().size() > 0) {
                    postDataLists.addAll(postDataBean.getResult().getPostList());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });
    }

    //上传人脸图片
    private void subImageDate(final String upFilePath) {
        HashMap<String, Object> entrys = new HashMap<>();
        BaseRequestParams requestParams = new BaseRequestParams(Utils.ImgUploadUrl, mcontext, entrys);
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);
        List<KeyValue> bodyParams = new ArrayList<>();
        File file = new File(upFilePath);
        bodyParams.add(new KeyValue("imgFile", file));
        requestParams.setRequestBody(new MultipartBody(bodyParams, "UTF-8"));

        requestParams.addBodyParameter("entId", UserInfoMode.getEntId(this));
        requestParams.addBodyParameter("idCard", UserInfoMode.getUserIdCard(this));
        requestParams.addBodyParameter("imgPath", headerImageURL);//旧图片
        showLoadingDialog("人脸图像上传中...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {

                UpImageBean upImageBean = new Gson().fromJson(result, UpImageBean.class);
                if ("true".equals(upImageBean.getFlag())) {
                    // Shifts the paths by one upload. Starting from "a.jpg" for both, an upload
                    // that returns "b.jpg" leaves headerImageURL "a.jpg" and headerImageNewURL
                    // "b.jpg". The next upload makes them "b.jpg" and the new path. If there was
                    // no picture before, headerImageURL stays null.
                    if (headerImageNewURL != null) {
                        headerImageURL = headerImageNewURL;
                    }
                    headerImageNewURL = upImageBean.getPath();
                    // Shows the local file right away, without waiting for the save that follows.
                    GlideLoderUtil.loadUrlWithCircle(mcontext
                            , upFilePath, userHeaderImage, R.drawable.head_image);//加载头像
                    // Saves the profile with the new path straight away, skipping the form checks
                    // done for type 0.
                    subData(1);

                    //把选择的图片编码后写入sp
                    SharePreferenceUtil.setSharedStringData(getApplicationContext(),"image_base64", BitmapUtils.imageToBase64(upFilePath));

                } else {
                    if (Utils.isStrCanUse(upImageBean.getMsg())) {
                        ToastUtils.show(mcontext, upImageBean.getMsg());
                    }
                    dissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dissLoadingDialog();
                ToastUtils.show(mcontext, "人脸图像上传失败！");
                super.onError(ex, isOnCallback);

            }
        });
    }

    /**
     * Asks the server to delete an image by URL. headerImageURL is cleared only when the flag is
     * "true". A reply that cannot be parsed is ignored, and in every case, error included, the
     * profile is then saved with type 1.
     */
    private void deleteImage(String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("imgUrl", imgUrl);

        BaseRequestParams requestParams = new BaseRequestParams(Utils.DelImgUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                try {
                    DeleteImageBean deleteImageBean = new Gson().fromJson(result, DeleteImageBean.class);
                    if (deleteImageBean.getFlag().equals("true")) {
                        headerImageURL = null;
                    }
                } catch (Exception e) {

                }
                subData(1);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                subData(1);
            }
        });
    }

    //保存更改
    private void subData(final int type) {
        //校验数据
        if (type == 0) {
            // The checks run in order (post, then education, then picture) and stop at the first
            // one that fails, with its own toast.
            if (Utils.isStrCanUse(selectPostId)) {

            } else {
                ToastUtils.show(mcontext, "请选择职务！");
                return;
            }
            if (Utils.isStrCanUse(selectEducationId)) {

            } else {
                ToastUtils.show(mcontext, "请选择学历！");
                return;
            }
            if (Utils.isStrCanUse(headerImageNewURL)) {

            } else {
                ToastUtils.show(mcontext, "请上传员工头像！");
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        // Login name, phone, area codes, unit and industry name come from UserInfoMode rather than
        // the fields. Both loginName and phone are set from the stored phone number.
        map.put("loginName", UserInfoMode.getUserPhone(mcontext));//登录名
        map.put("cityCode", UserInfoMode.getCityCode(mcontext));//城市代码
        map.put("townCode", UserInfoMode.getTownCode(mcontext).trim());//镇区代码
        map.put("countyCode", UserInfoMode.getCountyCode(mcontext));//街道代码
        map.put("unitId", UserInfoMode.getUnitId(mcontext));//单位代码
        map.put("postName", postName);//职务名称
        map.put("industryName", UserInfoMode.getIndustryName(mcontext));//行业名称
        map.put("phone", UserInfoMode.getUserPhone(mcontext));//登陆手机号
        map.put("entId", UserInfoMode.getEntId(mcontext));//企业ID
        map.put("industryId", industryId);//行业ID
        map.put("postId", selectPostId);//职务ID
        map.put("sublevelPostId", selectPostId2);//二级职务ID
        map.put("education", selectEducationId);//学历编号
        map.put("idCard", idCardEt.getText().toString().trim());//身份证
        map.put("id", UserInfoMode.getUserId(mcontext));//用户id
        map.put("imgPath", headerImageNewURL);//上传头像

        BaseRequestParams requestParams = new BaseRequestParams(Utils.UserSaveUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Closes the loading dialog opened by subImageDate on the type 1 path before the
                // reply is parsed.
                dissLoadingDialog();
                RegisterResultBean registerResultBean = new Gson().fromJson(result, RegisterResultBean.class);
                if (registerResultBean.getFlag().equals("true")) {
                    if (type == 0) {
                        if (Utils.isStrCanUse(registerResultBean.getMsg())) {
                            ToastUtils.show(mcontext, registerResultBean.getMsg());
                        }
                    } else {
                        ToastUtils.show(mcontext, "人脸图像上传成功！");
                    }


                    // Local copies are updated only after the server accepts the save. The picture
                    // path and education id are always written.
                    UserInfoMode.setHeaderImageUrl(mcontext, headerImageNewURL);
                    UserInfoMode.setEducationId(mcontext, selectEducationId);
                    // The stored second-level post changes only when one is selected. An empty
                    // selection leaves the old stored id and name as they were.
                    if (Utils.isStrCanUse(selectPostId2)) {
                        UserInfoMode.setSublevelPostId(mcontext, selectPostId2);
                        UserInfoMode.setSublevelPostName(mcontext, postEt2.getText().toString());
                    }

                    if (Utils.isStrCanUse(selectPostId)) {
                        UserInfoMode.setPostId(mcontext, selectPostId);
                        UserInfoMode.setPostName(mcontext, postEt.getText().toString().trim());
                    }

                    // Only the button-driven save closes the screen; after a picture upload the
                    // user stays here.
                    if (type == 0) {
                        finish();
                    }
                } else {
                    if (type == 0) {
                        if (Utils.isStrCanUse(registerResultBean.getMsg())) {
                            ToastUtils.show(mcontext, registerResultBean.getMsg());
                        }
                    } else {
                        ToastUtils.show(mcontext, "人脸图像上传失败！");
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
                // The failure toast depends on which path made the request.
                if (type == 0) {
                    ToastUtils.show(mcontext, "信息修改失败！");
                } else {
                    ToastUtils.show(mcontext, "人脸图像上传失败！");
                }
            }
        });
    }


    /**
     * Type 0 opens the gallery picker. Type 1 opens the camera, which writes to a new file whose
     * path is kept in mTempPhotoPath for when the result comes back.
     */
    private void initSelectDialog() {
        mimageDialog = new ChoosePicUpTypeDialog(mcontext, new ChoosePicUpTypeDialog.OnChoseClick() {
            @Override
            public void doAfterChose(int type) {
                if (type == 0) {
                    Intent choosePic = new Intent(Intent.ACTION_PICK, null);
                    choosePic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(choosePic, Grelly_REQUEST_CODE);
                } else if (type == 1) {
                    mTempPhotoPath =HeaderImageUtil.getPhotoImageFilePath(mcontext);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(mcontext, "com.telvadex.xuekaoqiang.fileProvider", new File(mTempPhotoPath));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(mTempPhotoPath));
                    }

                    // Asks the camera app for JPEG output and for the picture to be written to the
                    // given URI.
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mcontext.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
            }
        });
    }


    //图片压缩
    private void luBanImage(final String filePath) {
        Luban.with(ChangeUserInfoActivity.this)
                .load(new File(filePath))//需要压缩的图片
                .ignoreBy(300)//小于300KB不压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        if (path.toLowerCase().endsWith(".gif")) {
                            ToastUtils.show(mcontext, "请不要选择gif动图！");
                        }
                        // GIFs and empty paths are excluded from compression, and GIFs also
                        // produce a toast. Luban still hands such a file to onSuccess, so it goes
                        // on to the crop, which saves a still picture for the upload.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Starts the crop only when the compressed result is a real file. The
                        // output goes to a new path and comes back under UCrop.REQUEST_CROP.
                        if (file.exists() && !file.isDirectory()) {
                            cropImagePath = HeaderImageUtil.getCropImageFilePath(mcontext);
                            File cropFile = new File(cropImagePath);
                            UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(cropFile));
                            UCrop.Options options = new UCrop.Options();
                            // The three gesture settings apply in turn to uCrop's scale, rotate
                            // and all tabs.
                            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                            options.setToolbarColor(Color.parseColor("#5C66FF"));
                            options.setToolbarTitle("图片裁剪");
                            options.setToolbarWidgetColor(Color.WHITE);
                            options.setStatusBarColor(Color.parseColor("#5C66FF"));
                            options.setFreeStyleCropEnabled(true);
                            uCrop.withOptions(options);
                            // A 9:9 ratio starts the crop as a square. Free-style cropping is on,
                            // so the user can still drag it to another shape.
                            uCrop.withAspectRatio(9, 9);
                            uCrop.start(mcontext, UCrop.REQUEST_CROP);
                        } else {
                            ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");

                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery branch does not check resultCode; a missing intent or data URI is what stops
        // it, as when the pick is cancelled.
        if (requestCode == Grelly_REQUEST_CODE) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                final String filePath = HeaderImageUtil.getRealFilePath(mcontext, uri);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {

                        luBanImage(filePath);//图片压缩
                    }
                });

            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A camera result is handled only on RESULT_OK, because the photo at mTempPhotoPath
            // exists only after a successful capture.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    luBanImage(mTempPhotoPath);//图片压缩
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A successful crop turns the output URI back into a file path and starts the upload.
            final Uri resultUri = UCrop.getOutput(data);
            subImageDate(HeaderImageUtil.getRealFilePath(mcontext, resultUri));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog when the screen is destroyed stops Android reporting a leaked
        // window.
        if (mimageDialog != null) {
            mimageDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasPermission = false;
        if (requestCode == STORAGE_PERMISSIONS) {
            // Only the first result is checked, the read storage entry, so the toast appears only
            // when that permission is denied.
            hasPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                ToastUtils.show(mcontext, "请开启应用拍照权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
