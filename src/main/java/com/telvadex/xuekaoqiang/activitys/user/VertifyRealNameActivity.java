/*
 * Runs the real-name verification screen, where a logged-in user sets a face photo, enterprise
 * name, name, job posts, ID card number and education, plus region and industry when the server
 * lacks them. initView loads the post list and the saved profile through getInfo, then watches two
 * fields: an 18-character ID card is checked by the server, and any enterprise-name edit clears
 * the enterprise, region and industry values. Photos pass from the gallery or camera through Luban
 * compression and a square UCrop crop to subImageDate, which uploads them and keeps the returned
 * path. The submit button runs ent or vertifEnt depending on whether region and industry are
 * known, and both end in subData. A successful save calls startLogin, which logs in again with the
 * stored credentials, refreshes the stored profile and returns to MainActivity.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.telvadex.xuekaoqiang.MainActivity;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseBean;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.AreaListBean;
import com.telvadex.xuekaoqiang.bean.HangYeListBean;
import com.telvadex.xuekaoqiang.bean.user.AreaDataBean;
import com.telvadex.xuekaoqiang.bean.user.DeleteImageBean;
import com.telvadex.xuekaoqiang.bean.user.EntInfoBean;
import com.telvadex.xuekaoqiang.bean.user.LoginBean;
import com.telvadex.xuekaoqiang.bean.user.PostDataBean;
import com.telvadex.xuekaoqiang.bean.user.UpImageBean;
import com.telvadex.xuekaoqiang.bean.user.VertifyEntBean;
import com.telvadex.xuekaoqiang.tools.BitmapUtils;
import com.telvadex.xuekaoqiang.tools.GlideLoderUtil;
import com.telvadex.xuekaoqiang.tools.SharePreferenceUtil;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.project.HeaderImageUtil;
import com.telvadex.xuekaoqiang.widgets.dialogs.user.ChoosePicUpTypeDialog;
import com.telvadex.xuekaoqiang.widgets.dialogs.user.RadioSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.http.body.MultipartBody;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Dialogs, network callbacks and text watchers all read and write the fields below, so a value one
 * callback sets (for example selectPostId) is what a later tap or the submit path reads.
 */
public class VertifyRealNameActivity extends BaseActivity {
    @BindView(R.id.userHeaderImage)
    ImageView userHeaderImage;
    @BindView(R.id.imageChangeTv)
    TextView imageChangeTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameChangeTv)
    TextView nameChangeTv;
    @BindView(R.id.entNameEt)
    EditText entNameEt;
    @BindView(R.id.entNameChangeTv)
    TextView entNameChangeTv;
    @BindView(R.id.userNameEt)
    EditText userNameEt;
    @BindView(R.id.userNameChangeTv)
    TextView userNameChangeTv;
    @BindView(R.id.postEt)
    EditText postEt;
    @BindView(R.id.postChangeTv)
    TextView postChangeTv;
    @BindView(R.id.postEt2)
    EditText postEt2;
    @BindView(R.id.postChangeTv2)
    TextView postChangeTv2;//次级职务更改
    @BindView(R.id.idCardEt)
    EditText idCardEt;
    @BindView(R.id.idCardChangeTv)
    TextView idCardChangeTv;
    @BindView(R.id.educationEt)
    EditText educationEt;
    @BindView(R.id.educationChangeTv)
    TextView educationChangeTv;
    @BindView(R.id.logoutBtn)
    Button logoutBtn;
    @BindView(R.id.selectedCityTv)
    TextView selectedCityTv;
    @BindView(R.id.areaEt1)
    EditText areaEt1;
    @BindView(R.id.areaChangeTv1)
    TextView areaChangeTv1;
    @BindView(R.id.selectedTownTv)
    TextView selectedTownTv;
    @BindView(R.id.areaEt2)
    EditText areaEt2;
    @BindView(R.id.areaChangeTv2)
    TextView areaChangeTv2;
    @BindView(R.id.selectedIndustryTv)
    TextView selectedIndustryTv;
    @BindView(R.id.industryEt)
    EditText industryEt;
    @BindView(R.id.ly_address)
    LinearLayout  ly_address;
    @BindView(R.id.ly_hangye)
    LinearLayout ly_hangye;
    @BindView(R.id.stateChangeTv)
    TextView stateChangeTv;//工商执照更改
    @BindView(R.id.stateEt)
    EditText stateEt;

    /**
     * Output Uri handed to the camera app: a FileProvider content Uri on Android 7.0 and above, a
     * plain file Uri below that.
     */
    private Uri uri;
    /**
     * Gallery and camera results are told apart in onActivityResult by these codes; crop results
     * come back under UCrop.REQUEST_CROP instead.
     */
    public static final int Grelly_REQUEST_CODE = 0;//跳转相册
    private static final int CAMERA_REQUEST_CODE = 1;//跳转相机
    private static final int STORAGE_PERMISSIONS = 4;
    /**
     * Once set it stays true for this activity instance, so a refused request is not shown again
     * on later resumes.
     */
    private boolean permissionsRequested = false;//本次打开界面是否已请求过权限
    private String mTempPhotoPath;//相机原图路径
    private String cropImagePath;//剪切后的图片路径
    private String imageStorePath;//图片存储路径
    /**
     * Filled only by getIndustryAndPostData, which initView calls once; the first-level post
     * dialog is built from it.
     */
    private List<AreaDataBean.ResultBean.PostListBean> postLists = new ArrayList<>();//职务行业列表
    /**
     * Emptied and refilled by each getSecondPostData response, so it holds the sub-posts from the
     * latest response.
     */
    private List<PostDataBean.ResultBean.PostListBean> postDataLists = new ArrayList<>();//二级职务列表
    private List<AreaListBean.ResultBean> area_list= new ArrayList<AreaListBean.ResultBean>();//区域列表
    /**
     * Second-level areas for the county picked in the first area dialog; the town row reads it
     * without sending a request.
     */
    private List<AreaListBean.ResultBean> area_list2= new ArrayList<AreaListBean.ResultBean>();//区域列表2
    /**
     * Kept as a field so the industry confirm callback can read unitId at the position the dialog
     * returns.
     */
    private List<HangYeListBean.ResultBean> hangye_list= new ArrayList<HangYeListBean.ResultBean>();//行业列表
    private RadioSelectDialog indestrySelectDialog = null;//选择行业弹窗
    private RadioSelectDialog postSelectDialog = null;//选择职务弹窗
    private RadioSelectDialog secondPostSelectDialog = null;//选择次级职务弹窗
    private RadioSelectDialog educationSelectDialog = null;//选择学历弹窗
    private RadioSelectDialog areaSelectDialog1 = null;//选择区域弹窗1
    private RadioSelectDialog areaSelectDialog2 = null;//选择区域弹窗2
    /**
     * Whether the town, county code, industry name and industry id are all non-empty decides the
     * submit path in onViewClicked. These values come from the server in vertifEnt or from the
     * area and industry dialogs, and the enterprise-name watcher clears them on every change.
     */
    private String selectedIndustryId,selectPostId,selectPostId2,selectEducationId,selectCityId,selectTownId,
            selectCountyCode,industryName,unitId,userId,postName,entId; //行业ID,职务ID,次级职务ID,学位ＩＤ,地区ＩＤ
    /**
     * Starts true, so an ID card filled in by getInfo, which skips the server check, does not
     * block submit.
     */
    private boolean isIdCardCanUse = true;  //当前身份证号是否可用
    private String idCardErrorStr = "当前身份证号不可用，请重新输入！"; //身份证不可用错误描述
    /**
     * Counts ID-card text changes; the watcher in initView skips its check only when this is
     * exactly 1.
     */
    private int currentNum = 0;//身份证监听器使用次数累积属性
    private ChoosePicUpTypeDialog mimageDialog = null;//选择图片弹窗
    /**
     * headerImageURL is the earlier image path, sent as imgPath with each upload.
     * headerImageNewURL is the current path, which the submit checks require and subData sends.
     * getInfo sets both to the server's stored path.
     */
    private String headerImageURL = null;//头像地址 提交服务器图片名字
    private String headerImageNewURL = null;//头像地址 提交服务器图片名字
    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext,Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        //解决软键盘挡住输入框问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCommonTitle("实名认证");
        String currentEntId = UserInfoMode.getEntId(mcontext);
        String currentIdCard = UserInfoMode.getUserIdCard(mcontext);
        if(Utils.isStrCanUse(currentEntId) && Utils.isStrCanUse(currentIdCard)){//获取登录存储的entId和userIdCard 如果都有值 则根据审核状态决定是否展示更改
            if("0".equals(UserInfoMode.getChangeInfoState(mcontext))){//审核状态为0时隐藏更改 否则展示
                postChangeTv.setVisibility(View.GONE);
                postChangeTv2.setVisibility(View.GONE);
            }else{
                postChangeTv.setVisibility(View.VISIBLE);
                postChangeTv2.setVisibility(View.VISIBLE);
            }
        }else{
            // Without both a stored enterprise id and ID card, the post links are always shown so
            // a post can be picked.
            postChangeTv.setVisibility(View.VISIBLE);
            postChangeTv2.setVisibility(View.VISIBLE);
        }
        //获取存储路径
        imageStorePath = HeaderImageUtil.getFileStore(mcontext);
        // Both requests are asynchronous, and their responses may arrive in either order; neither
        // reads the other's result.
        getIndustryAndPostData();//职务行业数据
        getInfo();

        // Starts the server check for ID cards typed by the user and skips the one getInfo fills
        // in.
        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(currentNum != 1){//跳过getInfo回填身份证号时触发的那次校验
                    if(editable.toString().trim().length() == 18){//输入的身份证号长度等于18才请求后台
                        vertifyIdCard();
                    }
                }
                // Example: getInfo raises currentNum from 0 to 1 just before filling the field, so
                // that fill is skipped and the counter moves to 2. After that, each change whose
                // trimmed text has exactly 18 characters calls vertifyIdCard. Changes to 17 or 19
                // characters send nothing and leave isIdCardCanUse as it was.
                currentNum++;
            }
        });
        //企业名称监听
        entNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every change clears the enterprise, region and industry values, including the fill
            // from getInfo and the clear from entNameChangeTv, so the next submit goes through
            // vertifEnt and looks the enterprise up again. getInfo therefore sets entId only after
            // it has filled this field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                entId = "";
                selectCityId = "";
                selectTownId = "";
                selectCountyCode = "";
                industryName = "";
                selectedIndustryId = "";
                // The region and industry rows are hidden and their texts reset, so if the new
                // enterprise also needs them the user picks them from scratch.
                if (ly_address.getVisibility() == View.VISIBLE||ly_hangye.getVisibility()==View.VISIBLE){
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
    protected void onResumeAction() {
        // Permissions are checked on every resume, but requested once a visit: the request's own
        // dialog pauses and resumes the screen.
        checkForOpenOrGetPermision();
    }

    private boolean checkForOpenOrGetPermision() {
        if (ContextCompat.checkSelfPermission(mcontext,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mcontext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (!permissionsRequested) {
            permissionsRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, STORAGE_PERMISSIONS);
        }
        return false;
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertify_real_name;
    }

    @OnClick({R.id.imageChangeTv,R.id.userNameChangeTv,R.id.postChangeTv,R.id.postChangeTv2,
            R.id.idCardChangeTv,R.id.educationChangeTv, R.id.logoutBtn, R.id.entNameChangeTv,R.id.selectedCityTv,
            R.id.selectedTownTv, R.id.selectedIndustryTv})
    public void onViewClicked(View view) {
        // Each case opens a picker, unlocks a locked field for editing, or submits.
        switch (view.getId()) {
            // The top-level area list is requested on every tap, and the dialog opens from the
            // response.
            case R.id.selectedCityTv:
                initAreaListListData1();
                break;
            case R.id.imageChangeTv:
            if(mimageDialog == null){//选择图片类型弹窗
                initSelectDialog();
            }
            mimageDialog.show();
            break;
            case R.id.selectedIndustryTv:
                initIndustryListData();
                break;
            // Clearing the text also runs the enterprise-name watcher, which resets entId, region
            // and industry.
            case R.id.entNameChangeTv:
                entNameEt.setEnabled(true);
                entNameEt.setText("");
                entNameEt.requestFocus();
            break;
            case R.id.userNameChangeTv:
                userNameEt.setEnabled(true);
                userNameEt.setText("");
                userNameEt.requestFocus();
            break;
            case R.id.postChangeTv:
            // postLists comes only from the request started in initView, so this toast shows until
            // that response has arrived.
            if(postLists == null || postLists.size() <=0){
                ToastUtils.show(mcontext,"暂无职务数据");
                return;
            }
            List<String> postNames = new ArrayList<>();
            List<String> postIds = new ArrayList<>();
            for(int i=0;i<postLists.size();i++){
                postNames.add(postLists.get(i).getPostName());
                postIds.add(postLists.get(i).getId()+"");
            }
            // The dialog is rebuilt on each tap, with the current selectPostId shown as checked.
            postSelectDialog = RadioSelectDialog.Builder(mcontext)
                    .setTitleText("请选择职务")   // Title text
                    .setItemId(postIds)      // Select id
                    .setItemName(postNames)    // Select name
                    .setCheckItemId(selectPostId)// Check item, ID
                    .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(String itemId, String itemName, int position) {
                            if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                postSelectDialog.dismiss();
                            }
                            // A new first-level post drops the second-level choice, whose list
                            // belonged to the old parent. postName becomes just the first-level
                            // name until a second-level one is picked, and the new sub-list is
                            // then requested.
                            postEt.setText(itemName);
                            selectPostId = itemId;
                            postName = itemName;
                            postEt2.setText("");
                            selectPostId2 = "";
                            getSecondPostData();//更改一级职务 相对应更改二级职务列表数据
                        }
                    })  // Confirm button click listening
                    .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(View view) {
                            if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                postSelectDialog.dismiss();
                            }
                        }
                    })   // Cancel button click listening
                    .build();
            postSelectDialog.shown();
            break;
            case R.id.postChangeTv2:
            // Opening needs a first-level post and a loaded sub-list. Right after a first-level
            // pick the sub-list may still be loading, and then the no-data toast shows instead.
            if(Utils.isStrCanUse(selectPostId)){
                if(postDataLists != null && postDataLists.size()>0){
                    List<String> secondPostNames = new ArrayList<>();
                    List<String> secondPostIds = new ArrayList<>();
                    for(int i=0;i<postDataLists.size();i++){
                        secondPostNames.add(postDataLists.get(i).getPostName());
                        secondPostIds.add(postDataLists.get(i).getId()+"");
                    }
                    secondPostSelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择职务")   // Title text
                            .setItemId(secondPostIds)      // Select id
                            .setItemName(secondPostNames)    // Select name
                            .setCheckItemId(selectPostId2)// Check item, ID
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName, int position) {
                                    if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                        secondPostSelectDialog.dismiss();
                                    }
                                    selectPostId2 = itemId;
                                    postEt2.setText(itemName);
                                    // The second-level name is added after the first-level one and a
                                    // comma, for example "Manager" then "Sales" gives "Manager,Sales".
                                    // getInfo splits the stored name on that comma.
                                    postName = postEt.getText().toString().trim()+","+itemName;
                                }
                            })  // Confirm button click listening
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                        secondPostSelectDialog.dismiss();
                                    }
                                }
                            })   // Cancel button click listening
                            .build();
                    secondPostSelectDialog.shown();
                }else{
                    ToastUtils.show(mcontext,"暂无该职务数据");
                }
            }else{
                ToastUtils.show(mcontext,"请先选择上级职务");
            }
            break;
            case R.id.selectedTownTv:
            // Built from area_list2 without a request. Until a county has been picked and its list
            // has arrived, the lists are empty and the dialog has no rows.
            List<String> areaNames2 = new ArrayList<>();
            List<String> areaIds2 = new ArrayList<>();
            for (int i = 0; i < area_list2.size(); i++) {
                areaNames2.add(i, area_list2.get(i).getAreaName());
                areaIds2.add(i, area_list2.get(i).getAreaCode() + "");
            }
            areaSelectDialog2 = RadioSelectDialog.Builder(mcontext)
                    .setTitleText("请选择区域")   // Title text
                    .setItemId(areaIds2)      // Select id
                    .setItemName(areaNames2)    // Select name
                    .setCheckItemId(selectTownId)// Check item, ID
                    .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(String itemId, String itemName, int position) {
                            if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                areaSelectDialog2.dismiss();
                            }
                            selectedTownTv.setText(itemName);
                            // With the county code and industry also set, this lets the next
                            // submit go straight to ent instead of vertifEnt.
                            selectTownId = itemId;
                        }
                    })  // Confirm button click listening
                    .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(View view) {
                            if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                areaSelectDialog2.dismiss();
                            }
                        }
                    })   // Cancel button click listening
                    .build();
            areaSelectDialog2.shown();
            break;
            case R.id.educationChangeTv:
            // Names and ids are paired by index: "大学及以上" is "3", "高中及中专" is "2" and "初中及以下" is
            // "1", the same codes getInfo turns back into names.
            List<String> educationNames = new ArrayList<>();
            List<String> educationIds = new ArrayList<>();
            educationNames.add("大学及以上");
            educationNames.add("高中及中专");
            educationNames.add("初中及以下");
            educationIds.add("3");
            educationIds.add("2");
            educationIds.add("1");
            educationSelectDialog = RadioSelectDialog.Builder(mcontext)
                    .setTitleText("请选择学历")   // Title text
                    .setItemId(educationIds)      // Select id
                    .setItemName(educationNames)    // Select name
                    .setCheckItemId(selectEducationId)// Check item, ID
                    .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(String itemId, String itemName, int position) {
                            if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                educationSelectDialog.dismiss();
                            }
                            educationEt.setText(itemName);
                            selectEducationId = itemId;
                        }
                    })  // Confirm button click listening
                    .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(View view) {
                            if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                educationSelectDialog.dismiss();
                            }
                        }
                    })   // Cancel button click listening
                    .build();

            educationSelectDialog.shown();
            break;
            // The cleared text is not 18 characters, so the watcher sends no check, and
            // isIdCardCanUse keeps its last value until a full number is typed.
            case R.id.idCardChangeTv:
                idCardEt.setEnabled(true);
                idCardEt.setText("");
                idCardEt.requestFocus();
            break;
            case R.id.logoutBtn:
            // If any of town, county code, industry name or industry id is empty, vertifEnt looks
            // the enterprise up by name first. Once all four are set (for example after picking
            // them in the rows vertifEnt revealed), ent saves directly as an enterprise update.
            if (StringUtils.isEmpty(selectTownId)||StringUtils.isEmpty(selectCountyCode)||StringUtils.isEmpty(industryName)
                    ||StringUtils.isEmpty(selectedIndustryId)){
                vertifEnt();
            }else {
                ent();
            }
            break;
        }
    }

    /**
     * Runs the same checks in the same order as vertifEnt, then saves with entUpdate "1", which
     * also sends the unitId chosen in the industry dialog. It is reached only when region and
     * industry are already set.
     */
    private void ent() {
        if (!Utils.isStrCanUse(headerImageNewURL)) { //如果图片地址没有值则提示用户
            ToastUtils.show(mcontext, "请上传人脸图像！");
            return;
        }
        if (!Utils.isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业标识！");
            return;
        }

        if (!Utils.isStrCanUse(userNameEt.getText().toString().trim())) {//姓名
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!Utils.isStrCanUse(selectPostId)) {//职务
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }

        if (!Utils.isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        // Length is checked before the server result, so a 17-character card gets this message
        // even while isIdCardCanUse is true.
        if (idCardEt.getText().toString().trim().length() != 18) {//如果身份证号长度不是18位
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }

        // isIdCardCanUse is false while a check is pending and after a failed one, so submit is
        // refused until vertifyIdCard reports success.
        if (!isIdCardCanUse) {//身份证号不可用
            if (Utils.isStrCanUse(idCardErrorStr)) {
                ToastUtils.show(mcontext, idCardErrorStr);
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
            }
            return;
        }
        if (!Utils.isStrCanUse(selectEducationId)) {//学历
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        subData("1");

    }

    /**
     * 获取职务行业数据
     */
    private void getIndustryAndPostData() {
        // Sends an empty parameter map and uses only the post list from the response.
        Map<String, Object> map = new HashMap<>();//请求参数Map
        BaseRequestParams post = new BaseRequestParams(Utils.RegisterUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaDataBean areaDataBean = new Gson().fromJson(result, AreaDataBean.class);
                // Any flag other than "true" shows a toast and leaves postLists empty, so the post
                // dialog then shows its own no-data toast.
                if (areaDataBean.getFlag().equals("true")) {
                    if (areaDataBean.getResult().getPostList() != null && areaDataBean.getResult().getPostList().size() > 0) {
                        postLists.addAll(areaDataBean.getResult().getPostList());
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

    /**
     * 获取二级职务相关数据
     */
    private void getSecondPostData() {
        Map<String, Object> map = new HashMap<>();
        // parentId is read when the request is built, so the response belongs to the post selected
        // at that moment.
        map.put("parentId", selectPostId);
        BaseRequestParams post = new BaseRequestParams(Utils.GetPostByPidUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // The old list is cleared as soon as any response arrives, so a response without a
                // "true" flag leaves the sub-list empty rather than stale.
                postDataLists.clear();
                    PostDataBean postDataBean = new Gson().fromJson(result, PostDataBean.class);
                    if (postDataBean.getFlag().equals("true")) {
                        if (postDataBean.getResult() != null && postDataBean.getResult().getPostList().size() > 0) {
                            postDataLists.addAll(postDataBean.getResult().getPostList());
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
     * 获取更改界面信息接口
     */
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        // The user id stored at login identifies whose profile is loaded.
        map.put("userId", UserInfoMode.getUserId(mcontext));
        BaseRequestParams post = new BaseRequestParams(Utils.EntUserNavUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                EntInfoBean entInfoBean = new Gson().fromJson(result, EntInfoBean.class);
                if (entInfoBean.getFlag().equals("true")) {//如果获取数据成功
                    // Raised before the ID card is filled, so the watcher sees 1 on that change
                    // and skips a server check for a number the server already holds.
                    currentNum = currentNum+1;
                    nameEt.setText(entInfoBean.getEntUser().getLoginName());
                    if(Utils.isStrCanUse(entInfoBean.getEntUser().getEntName())){//如果entName有值
                        entNameEt.setText(entInfoBean.getEntUser().getEntName());
                        // A stored enterprise name or ID card locks its field; the matching change
                        // link unlocks and clears it.
                        entNameEt.setEnabled(false);
                    }else{
                        entNameEt.setEnabled(true);
                    }
                    if(Utils.isStrCanUse(entInfoBean.getEntUser().getIdCard())){//如果身份证号有值
                        idCardEt.setText(entInfoBean.getEntUser().getIdCard());
                        idCardEt.setEnabled(false);
                    }else{
                        idCardEt.setEnabled(true);
                    }
                    // Must come after entNameEt.setText above, because that setText runs the
                    // enterprise watcher, which empties entId.
                    entId = entInfoBean.getEntUser().getEntId();
                    userId = entInfoBean.getEntUser().getId()+"";
                    userNameEt.setText(entInfoBean.getEntUser().getUserName());
                    selectPostId = entInfoBean.getEntUser().getPostId()+"";
                    postEt.setText(entInfoBean.getEntUser().getPostName());
                    if(Utils.isStrCanUse(entInfoBean.getEntUser().getEducation())){//如果學歷有值
                        selectEducationId = entInfoBean.getEntUser().getEducation();
                        // Codes outside 1 to 3 keep selectEducationId but leave the education
                        // field text unchanged.
                        if(entInfoBean.getEntUser().getEducation().equals("1")){
                            educationEt.setText("初中及以下");
                        }else if(entInfoBean.getEntUser().getEducation().equals("2")){
                            educationEt.setText("高中及中专");
                        }else if(entInfoBean.getEntUser().getEducation().equals("3")){
                            educationEt.setText("大学及以上");
                        }
                    }
                    if(Utils.isStrCanUse(entInfoBean.getEntUser().getImgPath())){//如果图片地址有值
                        headerImageURL = entInfoBean.getEntUser().getImgPath();
                        headerImageNewURL = entInfoBean.getEntUser().getImgPath();
                        // The preview URL is the feedback image URL, "=" and the "headerImageUrl"
                        // value from shared preferences, not the imgPath just read.
                        GlideLoderUtil.loadUrlWithCircle(mcontext,
                                Utils.FeedbackImgUrl+"="+ SharePreferenceUtil.getSharedStringData(mcontext,"headerImageUrl"),
                                userHeaderImage,R.drawable.head_image);
                    }else{
                        headerImageURL = null;
                        headerImageNewURL = null;
                    }
                    selectPostId = entInfoBean.getEntUser().getPostId()+"";
                    postName = entInfoBean.getEntUser().getPostName();
                    selectPostId2 = entInfoBean.getEntUser().getSublevelPostId();
                    // postName holds both levels joined by a comma: "Manager,Sales" puts "Manager"
                    // in postEt and "Sales" in postEt2, while a name with no comma fills only
                    // postEt. A null name is treated as empty so split has a string to work on.
                    String[] postNames=(postName == null ? "" : postName).split(",");
                    if (postNames.length>1){
                        postEt.setText(postNames[0]);
                        postEt2.setText(postNames[1]);
                    }else {
                        postEt.setText(entInfoBean.getEntUser().getPostName());//一级职务
                    }

                    // Loading the saved post's sub-list lets the second-level dialog open without
                    // picking the first level again.
                    if(Utils.isStrCanUse(selectPostId)){
                        getSecondPostData();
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
     * 用户验证身份证号
     */
    private void vertifyIdCard() {
        isIdCardCanUse = false;//校验结果返回前先置为不可用
        Map<String, Object> map = new HashMap<>();
        // The untrimmed text is sent, while the watcher measured the trimmed length.
        map.put("idCard", idCardEt.getText().toString());
        BaseRequestParams post = new BaseRequestParams(Utils.IdCardRepUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                if (baseBean.getFlag().equals("true")) {
                    ToastUtils.show(mcontext, "当前身份证号可用");
                    isIdCardCanUse = true;//保存身份证可用的值
                } else {
                    isIdCardCanUse = false;
                    if (Utils.isStrCanUse(baseBean.getMsg())) {
                        ToastUtils.show(mcontext, baseBean.getMsg());
                        // The server message is kept so submit can repeat it when it refuses this
                        // card.
                        idCardErrorStr = baseBean.getMsg();
                    } else {
                        ToastUtils.show(mcontext, "当前身份证号不可用，请重新输入！");
                        idCardErrorStr = "当前身份证号不可用，请重新输入！";
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network error also marks the card unusable, so submit stays blocked until a
                // later 18-character change checks successfully.
                isIdCardCanUse = false;
                idCardErrorStr = "当前身份证号不可用，请重新输入！";
            }
        });
    }
    /**
     * 校验企业信息并提交认证
     */
    private void vertifEnt() {
        // Checks mirror ent; only after all of them pass is the enterprise looked up by name.
        if (!Utils.isStrCanUse(headerImageNewURL)) { //如果图片地址没有值则提示用户
            ToastUtils.show(mcontext, "请上传人脸图像！");
            return;
        }
        if (!Utils.isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业标识！");
            return;
        }

        if (!Utils.isStrCanUse(userNameEt.getText().toString().trim())) {//姓名
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!Utils.isStrCanUse(selectPostId)) {//职务
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }

        if (!Utils.isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        if (idCardEt.getText().toString().trim().length() != 18) {//如果身份证号长度不是18位
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }

        if (!isIdCardCanUse) {//身份证号不可用
            if (Utils.isStrCanUse(idCardErrorStr)) {
                ToastUtils.show(mcontext, idCardErrorStr);
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
            }
            return;
        }
        if (!Utils.isStrCanUse(selectEducationId)) {//学历
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", entNameEt.getText().toString());
        BaseRequestParams post = new BaseRequestParams(Utils.RepletEntUrl, mcontext, map);
        // On the success path this dialog stays up through subData, whose callbacks dismiss it.
        showLoadingDialog("认证信息提交中，请稍后...");
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {

                VertifyEntBean bean = new Gson().fromJson(result, VertifyEntBean.class);
                if (bean.getFlag().equals("true")) {
                                // The server's enterprise, region and industry values overwrite
                                // the local ones, including any the user picked earlier.
                                entId = bean.getEntId()+"";
                                selectCityId = bean.getCityCode();
                                selectTownId = bean.getTownCode();
                                selectCountyCode = bean.getCountyCode();
                                industryName = bean.getIndustryName();
                                selectedIndustryId = bean.getIndustryId();
                    // If the server lacks any of the four values, the region and industry rows are
                    // shown and nothing is saved. After the user fills them, the next tap has all
                    // four and goes to ent.
                    if (StringUtils.isEmpty(selectTownId)||StringUtils.isEmpty(selectCountyCode)||StringUtils.isEmpty(industryName)
                            ||StringUtils.isEmpty(selectedIndustryId)){
                        ly_address.setVisibility(View.VISIBLE);
                        ly_hangye.setVisibility(View.VISIBLE);
                        com.blankj.utilcode.util.ToastUtils.showShort("请选择行业和地区");
                        dissLoadingDialog();
                        return;
                    }
                    // entUpdate "0" saves with the region and industry the server just returned,
                    // and sends no unitId.
                    subData("0");
                } else {
                    dissLoadingDialog();
                    if (Utils.isStrCanUse(bean.getMsg())) {
                        ToastUtils.show(mcontext, bean.getMsg());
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
    /**
     * 图片压缩
     *
     * @param filePath 选择相册图片地址 或者 相机图片地址
     */
    private void luBanImage(String filePath) {
        // Compresses the picked or captured image, then opens UCrop on the compressed file. The
        // crop result comes back to onActivityResult under UCrop.REQUEST_CROP.
        Luban.with(this)
                .load(new File(filePath))
                .ignoreBy(100)  //小于100KB不压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {

                        // The predicate returns false for an empty path or a .gif, which excludes
                        // that file from compression; only the gif case shows a toast.
                        if (path.toLowerCase().endsWith(".gif")) {
                            ToastUtils.show(mcontext, "请不要选择gif动图！");
                        }
                        return !(TextUtils.isEmpty(path) || (path.toLowerCase().endsWith(".gif")));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file.exists() && !file.isDirectory()) {
                            //图片裁剪
                            cropImagePath = HeaderImageUtil.getCropImageFilePath(mcontext);
                            File saveCropImageFile = new File(cropImagePath);
                            //初始化
                            UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(saveCropImageFile));
                            //裁剪配置
                            UCrop.Options options = new UCrop.Options();
                            //允许的手势
                            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                            //设置标题栏颜色
                            options.setToolbarColor(Color.parseColor("#5C66FF"));
                            //设置标题栏标题
                            options.setToolbarTitle("图片裁剪");
                            //设置图标栏图标颜色
                            options.setToolbarWidgetColor(Color.WHITE);
                            //设置导航栏颜色
                            options.setStatusBarColor(Color.parseColor("#5C66FF"));
                            //是否能自由调整裁剪框
                            options.setFreeStyleCropEnabled(true);
                            uCrop.withOptions(options);
                            // 9:9 is a square ratio, the same as 1:1.
                            uCrop.withAspectRatio(9f, 9f);//设置宽高比
                            uCrop.start(mcontext, UCrop.REQUEST_CROP);//result:onActivityResult requestCode: UCrop.REQUEST_CROP
                        } else {
                            ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow here; no crop is started and nothing
                        // is uploaded.
                        ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                    }
                }).launch();//启动压缩
    }

    /**
     * 提交图片到服务器
     *
     * @param upFilePath
     */
    private void subImageDate(final String upFilePath) {
        // Uploads the cropped file as the multipart field imgFile, with entId, the trimmed ID card
        // and the earlier image path as body parameters.
        Map<String, Object> map = new HashMap<>();//请求参数Map
        BaseRequestParams post = new BaseRequestParams(Utils.ImgUploadUrl, mcontext, map);
        //设置参数提交方式为多部分
        post.setMultipart(true);
        //以JSON内容方式提交
        post.setAsJsonContent(true);

        //添加多部分请求实体
        List<KeyValue> listMultipart = new ArrayList<>();
        listMultipart.add(new KeyValue("imgFile", new File(upFilePath)));
        //设置请求体
        post.setRequestBody(new MultipartBody(listMultipart, "UTF-8"));
        //添加变量
        post.addBodyParameter("entId", entId);
        post.addBodyParameter("idCard", idCardEt.getText().toString().trim());
        // headerImageURL may be null here when getInfo found no stored image.
        post.addBodyParameter("imgPath", headerImageURL);

        showLoadingDialog("人脸图像上传中...");//加载提示框
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {

            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                    try {
                        UpImageBean upImageBean = new Gson().fromJson(result, UpImageBean.class);
                        if ("true".equals(upImageBean.getFlag())) {//放入远程的URL地址
                            ToastUtils.show(mcontext, "图片上传成功！");
                            // Path rotation: with A stored and the upload returning B,
                            // headerImageURL becomes A and headerImageNewURL becomes B. A second
                            // upload then sends A as imgPath and, on success, leaves B and C.
                            if(headerImageNewURL != null ){
                                headerImageURL = headerImageNewURL;
                            }
                            headerImageNewURL = upImageBean.getPath();
                            // The preview shows the local cropped file, so it needs no second
                            // download.
                            GlideLoderUtil.loadUrlWithCircle(mcontext, upFilePath, userHeaderImage,R.drawable.head_image);
                            //把图片转化成Base64位
                            SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64" ,
                                    BitmapUtils.imageToBase64(upFilePath));
                        } else {//上传失败
                            if (Utils.isStrCanUse(upImageBean.getMsg())) {
                                ToastUtils.show(mcontext, upImageBean.getMsg());
                            }
                            dissLoadingDialog();
                        }
                    }catch (Exception e){
                        dissLoadingDialog();
                        ToastUtils.show(mcontext, "人脸图像上传失败！");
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
     * 删除图片路径
     *
     * @param deleteImagePath
     */
    private void deleteImage(final String deleteImagePath) {
        // Asks the server to delete the image at the given path and clears headerImageURL when the
        // flag is "true"; parse errors are swallowed and leave it unchanged.
        Map<String, Object> map = new HashMap<>();//请求参数Map
        map.put("imgUrl", deleteImagePath);
        BaseRequestParams post = new BaseRequestParams(Utils.DelImgUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(final String result) {
                try {
                    DeleteImageBean deleteImageBean = new Gson().fromJson(result, DeleteImageBean.class);
                    if (deleteImageBean.getFlag().equals("true")) {//如果删除成功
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

    /**
     * 提交修改信息
     *
     * @param entUpdate
     */
    private void subData(final String entUpdate) {
        // Builds the save request from the shared fields. entUpdate is "0" when vertifEnt got
        // everything from the server and "1" from ent; only "1" adds unitId.
        Map<String, Object> map = new HashMap<>();//请求参数Map
            map.put("cityCode",selectCityId);
            map.put("townCode",selectTownId);
            map.put("industryId",selectedIndustryId);
            map.put("postId",selectPostId);
            map.put("entId",entId);//	企业id
            map.put("idCard", idCardEt.getText().toString().trim());
            map.put("id", userId);//	用户id
            map.put("postName", postName);//	职务名称
            map.put("userName", userNameEt.getText().toString().trim());
            map.put("sublevelPostId", selectPostId2);//	次级	职务
            map.put("education", selectEducationId);//学历
            map.put("imgPath", headerImageNewURL);//图片地址
            // trim needs a non-null county code; both callers reach this only after checking that
            // it is non-empty.
            map.put("countyCode",selectCountyCode.trim());//县区代码
            map.put("industryName",industryName);//行业名称
            map.put("entUpdate",entUpdate);//企业更新
            if ("1".equals(entUpdate)){
                map.put("unitId",unitId);
            }
        BaseRequestParams post = new BaseRequestParams(Utils.UserSaveUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(final String result) {
                dissLoadingDialog();
                try {
                    JSONObject jo = new JSONObject(result);
                    // On success the user logs in again, so the values UserInfoMode stores are
                    // refreshed from the login response.
                    if (jo.getString("flag").equals("true")) {
                        startLogin();
                    } else {
                        // A missing flag or msg key makes getString throw, which ends in the
                        // generic save-failed toast below.
                        ToastUtils.show(mcontext, jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    ToastUtils.show(mcontext, "保存失败，请重试！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }
    /**
     * 选择图片弹窗方法
     */
    private void initSelectDialog() {
        //调用dialog
        mimageDialog = new ChoosePicUpTypeDialog(mcontext, new ChoosePicUpTypeDialog.OnChoseClick() {
            @Override
            public void doAfterChose(int chose) {
                if (chose == 0) {//相册选择
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(intent, Grelly_REQUEST_CODE);
                } else if (chose == 1) {//相机选择
                    // The camera writes its full image to this path, which the camera branch of
                    // onActivityResult then compresses.
                    mTempPhotoPath = HeaderImageUtil.getPhotoImageFilePath(mcontext);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority string must match a FileProvider declared in the app
                        // manifest for getUriForFile to resolve the file.
                        uri = FileProvider.getUriForFile(mcontext, "com.telvadex.xuekaoqiang.fileProvider", new File(mTempPhotoPath));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(mTempPhotoPath));
                    }
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mcontext.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * 跳转结果
     *
     * @param requestCode 请求码. requestCode: UCrop.REQUEST_CROP
     * @param resultCode  结果码
     * @param data        返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery branch does not check resultCode; it relies on the data check below to stop
        // when no image came back.
        if (requestCode == Grelly_REQUEST_CODE) {//如果是相册请求的返回值
            if (data == null || data.getData() == null) {
                return;
            }
            final Uri uri = data.getData();
            final String filePath = HeaderImageUtil.getRealFilePath(mcontext, uri);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    luBanImage(filePath);
                }
            });
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {//如果是相机请求的返回值
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    luBanImage(mTempPhotoPath);
                }
            });

        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //剪切图片结果
            final Uri uri = UCrop.getOutput(data);
            // The cropped file's Uri is turned back into a file path, because subImageDate uploads
            // from a path.
            final String cropFilePath = HeaderImageUtil.getRealFilePath(mcontext, uri);
            //上传图片路径
            subImageDate(cropFilePath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSIONS) {
            // 只判断第一个权限是否授予
            boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            // Only a toast is shown; permissionsRequested stays true, so later resumes of this
            // instance do not ask again.
            if (!isGranted) {
                ToastUtils.show(mcontext, "请开启应用拍照权限");
            }


        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 重新登录方法
     */
    private void startLogin() {
        // Re-login reuses the name and password that UserInfoMode kept from the earlier login.
        Map<String, Object> map = new HashMap<>();
        map.put("loginName", UserInfoMode.getLoginName(mcontext));
        map.put("password", UserInfoMode.getLoginPassword(mcontext));
        BaseRequestParams post = new BaseRequestParams(Utils.LoginUrl, mcontext, map);
        showLoadingDialog("登录中...");
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                LoginBean loginData = new Gson().fromJson(result, LoginBean.class);
                if (loginData.getFlag().equals("true")) {
                    if (Utils.isStrCanUse(loginData.getResult().getState())) {//存储审核状态 没有值时存0
                        UserInfoMode.setChangeInfoState(mcontext, loginData.getResult().getState());
                    } else {
                        UserInfoMode.setChangeInfoState(mcontext, "0");
                    }

                    // Copies the response's user fields into UserInfoMode, turning numeric ids
                    // into strings with + "".
                    UserInfoMode.setLoginOut(mcontext, Utils.LOGIN_IN_FLAG);
                    UserInfoMode.setUserId(mcontext, loginData.getResult().getEntUser().getId() + "");
                    UserInfoMode.setUserName(mcontext, loginData.getResult().getEntUser().getUserName());
                    UserInfoMode.setEducationId(mcontext, loginData.getResult().getEntUser().getEducation());
                    UserInfoMode.setSublevelPostId(mcontext, loginData.getResult().getEntUser().getSublevelPostId() + "");
                    UserInfoMode.setSublevelPostName(mcontext, loginData.getResult().getEntUser().getSublevelPostName());
                    UserInfoMode.setUserIdCard(mcontext, loginData.getResult().getEntUser().getIdCard());
                    UserInfoMode.setUserPhone(mcontext, loginData.getResult().getEntUser().getPhone());
                    UserInfoMode.setEntId(mcontext, loginData.getResult().getEntUser().getEntId());
                    UserInfoMode.setEntName(mcontext, loginData.getResult().getEntUser().getEntName());
                    UserInfoMode.setCountyCode(mcontext, loginData.getResult().getEntUser().getCountyCode());
                    UserInfoMode.setCityCode(mcontext, loginData.getResult().getEntUser().getCityCode());
                    UserInfoMode.setCountyName(mcontext, loginData.getResult().getEntUser().getCountyName());
                    UserInfoMode.setTownCode(mcontext, loginData.getResult().getEntUser().getTownCode());
                    UserInfoMode.setTownName(mcontext, loginData.getResult().getEntUser().getTownName());
                    UserInfoMode.setPostId(mcontext, loginData.getResult().getEntUser().getPostId() + "");
                    UserInfoMode.setPostName(mcontext, loginData.getResult().getEntUser().getPostName());
                    UserInfoMode.setHeaderImageUrl(mcontext, loginData.getResult().getEntUser().getImgPath());
                    // Only the first industry unit is stored; with none, the earlier unit and
                    // industry values stay as they were.
                    if (loginData.getResult().getIndustryUnit().size()>0){
                        UserInfoMode.setUnitId(mcontext, loginData.getResult().getIndustryUnit().get(0).getUnitId()+"");
                        UserInfoMode.setIndustryId(mcontext, loginData.getResult().getIndustryUnit().get(0).getIndustryId()+"");
                        UserInfoMode.setIndustryName(mcontext, loginData.getResult().getIndustryUnit().get(0).getIndustryName());

                    }

                    // The avatar is downloaded and cached only when the stored avatar path is
                    // empty or differs from the server's imgPath. Both branches save it to the
                    // gallery, store its Base64 under "image_base64" and then record the new path,
                    // so an unchanged path skips the download.
                    String touXiangUrl = UserInfoMode.getTouXiangPath(mcontext);
                    //存储头像到sd卡
                    if(Utils.isStrCanUse(touXiangUrl)){//如果头像地址不为空,即当前sp存储过头像地址,判断是否相同
                        if(!touXiangUrl.equals(loginData.getResult().getEntUser().getImgPath())){//如果新获取的头像地址不等于已经存储sd图片的地址 则需要刷新sd图片
                            // The application context keeps the download independent of this
                            // activity, which finishes right after.
                            Glide.with(getApplicationContext())
                                    .asBitmap()
                                    .load(Utils.FeedbackImgUrl + "=" + loginData.getResult().getEntUser().getImgPath())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            //返回保存图片的绝对路径
                                            String filePath = BitmapUtils.saveToSystemGallery(resource,
                                                    VertifyRealNameActivity.this.getApplicationContext());
                                            SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64" , BitmapUtils.imageToBase64(filePath));
                                            UserInfoMode.setTouXiangPath(VertifyRealNameActivity.this.getApplicationContext(),
                                                    loginData.getResult().getEntUser().getImgPath());
                                        }
                                    });
                        }
                    }
                    else{//如果头像地址为空,即当前sp未存储过头像地址
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(Utils.FeedbackImgUrl + "=" + loginData.getResult().getEntUser().getImgPath())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        //返回保存图片的绝对路径
                                        String filePath = BitmapUtils.saveToSystemGallery(resource,
                                                VertifyRealNameActivity.this.getApplicationContext());
                                        SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64" , BitmapUtils.imageToBase64(filePath));
                                        UserInfoMode.setTouXiangPath(VertifyRealNameActivity.this.getApplicationContext(),
                                                loginData.getResult().getEntUser().getImgPath());
                                    }
                                });
                    }
                    // Navigation does not wait for the avatar download above, which completes on
                    // its own.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // ActivityUtils then closes activities back to MainActivity, with the flag
                    // including MainActivity itself.
                    ActivityUtils.finishToActivity(MainActivity.class, true);
                } else {
                    // Example: a msg of "x" gives the toast "登录失败：x"; with no msg only "登录失败" is
                    // shown.
                    String message = "登录失败";
                    if (Utils.isStrCanUse(loginData.getMsg())) {//返回登录失败信息
                        message = message + "：" + loginData.getMsg();
                    }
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
    /**
     * 所属行业选择列表数据
     */
    private void initIndustryListData() {
        // The industry list is requested on every tap, and the dialog opens from the response.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequestParams post = new BaseRequestParams(Utils.IndustryList, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                HangYeListBean industryListBean = new Gson().fromJson(result, HangYeListBean.class);
                if (industryListBean.getFlag().equals("true")) {
                    // The list is replaced before the dialog is built, so the position in the
                    // confirm callback indexes the same order as the dialog rows.
                    hangye_list.clear();
                    if (industryListBean.getResult() != null && industryListBean.getResult().size() > 0) {
                        hangye_list.addAll(industryListBean.getResult());
                    }
                    List<String> industryNames = new ArrayList<>();
                    List<String> industryIds = new ArrayList<>();
                    for (int i = 0; i < hangye_list.size(); i++) {
                        industryNames.add(i, hangye_list.get(i).getIndustryName());
                        industryIds.add(i, hangye_list.get(i).getId() + "");
                    }
                    indestrySelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择行业")   // Title text
                            .setItemId(industryIds)      // Select id
                            .setItemName(industryNames)    // Select name
                            .setCheckItemId(selectedIndustryId)// Check item, ID
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName, int position) {
                                    if (indestrySelectDialog != null && indestrySelectDialog.isShowing()) {
                                        indestrySelectDialog.dismiss();
                                    }
                                    selectedIndustryTv.setText(itemName);
                                    industryName = itemName;
                                    selectedIndustryId = itemId;
                                    // unitId is sent only when ent saves with entUpdate "1".
                                    unitId = hangye_list.get(position).getUnitId()+"";
                                }
                            })  // Confirm button click listening
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (indestrySelectDialog != null && indestrySelectDialog.isShowing()) {
                                        indestrySelectDialog.dismiss();
                                    }
                                }
                            })   // Cancel button click listening
                            .build();
                    indestrySelectDialog.shown();

                } else {
                    // A response without a "true" flag opens no dialog and leaves the industry
                    // values unchanged.
                    ToastUtils.show(mcontext, "未获取到职位行业相关数据！");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
    /**
     * 区域列表选择数据1
     */
    private void initAreaListListData1() {
        // Sent with no parameters, unlike initAreaListListData2, which passes the chosen areaCode.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequestParams post = new BaseRequestParams(Utils.AreaList, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean areaDataBean = new Gson().fromJson(result, AreaListBean.class);
                if (areaDataBean.getFlag().equals("true")) {
                    area_list.clear();
                    if (areaDataBean.getResult() != null && areaDataBean.getResult().size() > 0) {
                        area_list.addAll(areaDataBean.getResult());
                    }
                    List<String> areaNames = new ArrayList<>();
                    List<String> areaIds = new ArrayList<>();
                    for (int i = 0; i < area_list.size(); i++) {
                        areaNames.add(i, area_list.get(i).getAreaName());
                        areaIds.add(i, area_list.get(i).getAreaCode() + "");
                    }
                    areaSelectDialog1 = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择区域")   // Title text
                            .setItemId(areaIds)      // Select id
                            .setItemName(areaNames)    // Select name
                            .setCheckItemId(selectCountyCode)// Check item, ID
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName, int position) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                    selectedCityTv.setText(itemName);
                                    // The town belongs to the previous county, so it is cleared
                                    // before the new county's list is requested.
                                    selectedTownTv.setText("");
                                    selectTownId = "";
                                    selectCountyCode = itemId;
                                    // The town list loads asynchronously; tapping the town row
                                    // before it arrives shows whatever area_list2 held before.
                                    initAreaListListData2(selectCountyCode);//获取区域2数据
                                }
                            })  // Confirm button click listening
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                }
                            })   // Cancel button click listening
                            .build();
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

    /**
     * 区域列表选择数据2
     */
    private void initAreaListListData2(String areaCode) {
        Map<String, Object> map = new HashMap<>();
        // The county code from the first dialog selects which second-level areas come back.
        map.put("areaCode", areaCode);

        BaseRequestParams post = new BaseRequestParams(Utils.AreaList, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(post, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {

                AreaListBean areaDataBean = new Gson().fromJson(result, AreaListBean.class);
                if (areaDataBean.getFlag().equals("true")) {
                    // Only a "true" response replaces area_list2; any other response keeps the
                    // earlier list and shows a toast.
                    area_list2.clear();
                    if (areaDataBean.getResult() != null && areaDataBean.getResult().size() > 0) {
                        area_list2.addAll(areaDataBean.getResult());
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


}
