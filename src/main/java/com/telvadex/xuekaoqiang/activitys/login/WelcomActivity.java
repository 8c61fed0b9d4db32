/*
 * Splash screen that decides where to send the user each time it resumes. With no stored login, or
 * with the logout flag set, it waits 2000 ms and then opens the login-or-register screen or the
 * login screen. Otherwise it logs in again with the stored credentials and copies the returned
 * profile into UserInfoMode. It then starts an avatar download in the background and routes to the
 * main screen or to real-name verification, depending on three profile fields. Every failure path
 * shows a toast and goes through goLoginActivity, so the splash always finishes once a destination
 * is chosen.
 */
package com.telvadex.xuekaoqiang.activitys.login;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.exam.ExamStatusBean;
import com.telvadex.xuekaoqiang.bean.user.LoginBean;
import com.telvadex.xuekaoqiang.tools.BitmapUtils;
import com.telvadex.xuekaoqiang.tools.SharePreferenceUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.project.NavigationUtil;

import java.util.HashMap;
import java.util.Map;

public class WelcomActivity extends BaseActivity {
    /**
     * Created with no Looper argument during construction, so it binds to the main thread and the
     * delayed jumps run on the UI thread. Both delayed branches share it, which lets one
     * removeCallbacksAndMessages call cancel either of them.
     */
    private final Handler handler = new Handler();

    @Override
    protected void initWindow() {
        // requestWindowFeature only takes effect before content is added to the window. This is
        // why it sits in the window setup hook rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResumeAction() {
        // This runs on every resume, not only the first launch, so coming back to this screen
        // repeats the whole login check.
        vertifyLogin();
    }

    private void vertifyLogin() {
        handler.removeCallbacksAndMessages(null);//取消上次恢复时尚未执行的跳转
        // There are three outcomes: no stored login leads to login-or-register after 2000 ms, a
        // stored login marked as logged out leads to the login screen after 2000 ms, and a stored
        // active login starts the network login at once with no delay.
        if (UserInfoMode.isUserhasLogined(mcontext)) {
            if (UserInfoMode.isUserLoginOut(mcontext)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NavigationUtil.goLoginActivtiy(mcontext);
                        // The splash finishes after navigating so that Back from the next screen
                        // does not return to it.
                        finish();
                    }
                }, 2000);
            } else {
                // There is no timed jump on this path, so the splash stays visible until the login
                // response or error arrives.
                startLogin();
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NavigationUtil.goLoginOrRegisterActivity(mcontext);
                    finish();
                }
            }, 2000);
        }
    }

    private void startLogin() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginName", UserInfoMode.getLoginName(mcontext));
        hashMap.put("password", UserInfoMode.getLoginPassword(mcontext));
        // The activity itself is passed as the request context, and the parameters are the stored
        // login name and password.
        BaseRequestParams requestParams = new BaseRequestParams(Utils.LoginUrl, this, hashMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String backBodyStr) {
                try {
                    // Parsing and every getResult()/getEntUser() call happen inside this try.
                    // Malformed JSON, or a missing flag, result or entUser, throws and ends in the
                    // catch below, which routes to the login screen.
                    LoginBean loginBean = new Gson().fromJson(backBodyStr, LoginBean.class);
                    if (loginBean.getFlag().equals("true")) {
                        // An unusable state from the server is stored as "0", so the change-info
                        // state is never left unset after a successful login.
                        if (Utils.isStrCanUse(loginBean.getResult().getState())) {
                            UserInfoMode.setChangeInfoState(mcontext,loginBean.getResult().getState());
                        } else {
                            UserInfoMode.setChangeInfoState(mcontext,"0");
                        }
                        // This clears the logout flag, so the next resume takes the automatic
                        // login path again.
                        UserInfoMode.setLoginOut(mcontext, Utils.LOGIN_IN_FLAG);
                        UserInfoMode.setUserId(mcontext,loginBean.getResult().getEntUser().getId()+"");
                        UserInfoMode.setUserName(mcontext,loginBean.getResult().getEntUser().getUserName());
                        UserInfoMode.setEducationId(mcontext,loginBean.getResult().getEntUser().getEducation());
                        UserInfoMode.setSublevelPostId(mcontext,loginBean.getResult().getEntUser().getSublevelPostId()+"");
                        UserInfoMode.setSublevelPostName(mcontext,loginBean.getResult().getEntUser().getSublevelPostName());
                        UserInfoMode.setUserIdCard(mcontext,loginBean.getResult().getEntUser().getIdCard());
                        UserInfoMode.setUserPhone(mcontext,loginBean.getResult().getEntUser().getPhone());
                        UserInfoMode.setEntId(mcontext,loginBean.getResult().getEntUser().getEntId());
                        UserInfoMode.setEntName(mcontext,loginBean.getResult().getEntUser().getEntName());
                        UserInfoMode.setCountyCode(mcontext,loginBean.getResult().getEntUser().getCountyCode());
                        UserInfoMode.setCityCode(mcontext,loginBean.getResult().getEntUser().getCityCode());
                        UserInfoMode.setCountyName(mcontext,loginBean.getResult().getEntUser().getCountyName());
                        UserInfoMode.setTownCode(mcontext,loginBean.getResult().getEntUser().getTownCode());
                        UserInfoMode.setTownName(mcontext,loginBean.getResult().getEntUser().getTownName());
                        // The industry name set here is overwritten a few lines below when
                        // industryUnit has at least one entry. Only the first entry of that list
                        // is used.
                        UserInfoMode.setIndustryName(mcontext,loginBean.getResult().getEntUser().getIndustryName());
                        UserInfoMode.setPostId(mcontext,loginBean.getResult().getEntUser().getPostId()+"");
                        UserInfoMode.setPostName(mcontext,loginBean.getResult().getEntUser().getPostName());
                        UserInfoMode.setHeaderImageUrl(mcontext,loginBean.getResult().getEntUser().getImgPath());
                        // If getIndustryUnit() is null this throws, and the catch sends the user
                        // to login even though the profile fields above are already saved.
                        if (loginBean.getResult().getIndustryUnit().size()>0){
                            UserInfoMode.setUnitId(mcontext, loginBean.getResult().getIndustryUnit().get(0).getUnitId()+"");
                            UserInfoMode.setIndustryId(mcontext, loginBean.getResult().getIndustryUnit().get(0).getIndustryId()+"");
                            UserInfoMode.setIndustryName(mcontext, loginBean.getResult().getIndustryUnit().get(0).getIndustryName());
                        }
                        // The avatar is downloaded only when no path is cached or the cached path
                        // differs from the server's. For example, a cached "a.jpg" against a
                        // server "a.jpg" skips the download, while "a.jpg" against "b.jpg" fetches
                        // "b.jpg".
                        String touXiangUrl = UserInfoMode.getTouXiangPath(mcontext);
                        if (Utils.isStrCanUse(touXiangUrl)) {
                            if (!touXiangUrl.equals(loginBean.getResult().getEntUser().getImgPath())) {
                                // The URL is FeedbackImgUrl, then "=", then the server image path.
                                // Glide uses the application context, so the load can outlive this
                                // activity, which finishes right after navigating below.
                                Glide.with(getApplicationContext()).asBitmap().load(Utils.FeedbackImgUrl + "=" + loginBean.getResult().getEntUser().getImgPath()).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        String savePath = BitmapUtils.saveToSystemGallery(resource, getApplicationContext());
                                        SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", BitmapUtils.imageToBase64(savePath));
                                        // The new path is recorded only inside onResourceReady. A
                                        // failed download leaves the old path cached, so the next
                                        // login tries again.
                                        UserInfoMode.setTouXiangPath(getApplicationContext(), loginBean.getResult().getEntUser().getImgPath());
                                    }

                                    // Nothing keeps a reference to the bitmap, so there is nothing
                                    // to release when the target is cleared.
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                            }
                        } else {
                            // This is the first-download case with no cached path. It stores the
                            // same three things as the branch above, with the path written before
                            // the Base64 data.
                            Glide.with(getApplicationContext()).asBitmap().load(Utils.FeedbackImgUrl + "=" + loginBean.getResult().getEntUser().getImgPath()).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    String savePath = BitmapUtils.saveToSystemGallery(resource, getApplicationContext());
                                    UserInfoMode.setTouXiangPath(getApplicationContext(), loginBean.getResult().getEntUser().getImgPath());
                                    SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", BitmapUtils.imageToBase64(savePath));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        }
                        // Navigation happens here without waiting for the avatar download started
                        // above.
                        if (Utils.isStrCanUse(loginBean.getResult().getEntUser().getEntId())  //这里把实名认证必须的参数都查出来进行判断，只有判断都通过了，才当作已实名认证
                                && Utils.isStrCanUse(loginBean.getResult().getEntUser().getIdCard())
                                && Utils.isStrCanUse(loginBean.getResult().getEntUser().getImgPath())){
                            // Both branches finish the splash; only the order of finish and
                            // navigation differs.
                            WelcomActivity.this.finish();
                            NavigationUtil.goMainActivity(mcontext);
                        }else {
                            ToastUtils.show(mcontext,"请先完成实名认证补全信息！");
                            NavigationUtil.goVertifyRealNameActivity(mcontext);
                            finish();
                        }
                    } else {
                        // The server message is appended when usable. For example, msg "x"
                        // produces "登录失败：x", and an empty msg leaves plain "登录失败".
                        String toastStr = "登录失败";
                        if (Utils.isStrCanUse(loginBean.getMsg())) {
                            toastStr += "：" + loginBean.getMsg();
                        }
                        ToastUtils.show(WelcomActivity.this,toastStr);
                        goLoginActivity();
                    }
                } catch (Exception e) {
                    ToastUtils.show(WelcomActivity.this,"登录失败，请尝试重新登录！");
                    goLoginActivity();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The base callback's error handling runs first, then the user is sent to the
                // login screen.
                super.onError(ex, isOnCallback);
                ToastUtils.show(WelcomActivity.this,"登录失败，请尝试重新登录！");
                goLoginActivity();
            }
        });
    }

    /**
     * Checks exam status for the stored profile (id card, industry, post, company and county
     * codes). Statuses "0", "1" and "3" save the batch, exam time and pass score, then open the
     * main screen. Any other status shows the server message or a default notice and returns to
     * login. For example, status "2" ends on the login screen.
     */
    private void getExamStatus() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("idCard", UserInfoMode.getUserIdCard(mcontext));
        hashMap.put("industryId", UserInfoMode.getIndustryId(mcontext));
        hashMap.put("postId", UserInfoMode.getPostId(mcontext));
        hashMap.put("entId", UserInfoMode.getEntId(mcontext));
        hashMap.put("countyCode", UserInfoMode.getCountyCode(mcontext));
        BaseRequestParams requestParams = new BaseRequestParams(Utils.UserExamurl, mcontext, hashMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String backBodyStr) {
                try {
                    ExamStatusBean examStatusBean = new Gson().fromJson(backBodyStr, ExamStatusBean.class);
                    // A null flag throws here and is handled by the catch, which routes to login.
                    if (examStatusBean.getFlag().equals("true")) {
                        // Writing "0".equals(status) with the literal first makes a null status
                        // fall into the else branch instead of throwing.
                        if ("0".equals(examStatusBean.getResult().getStatus())
                                || "1".equals(examStatusBean.getResult().getStatus())
                                || "3".equals(examStatusBean.getResult().getStatus())) {
                            ToastUtils.show(mcontext, "登录成功");
                            UserInfoMode.setBatch(mcontext, examStatusBean.getResult().getBatch());
                            UserInfoMode.setExamTime(mcontext, examStatusBean.getResult().getLengthTime());
                            UserInfoMode.setPassScore(mcontext, examStatusBean.getResult().getPassScore());
                            NavigationUtil.goMainActivity(mcontext);
                            finish();
                        } else {
                            if (Utils.isStrCanUse(examStatusBean.getMessage())) {
                                ToastUtils.show(mcontext, examStatusBean.getMessage());
                            } else {
                                ToastUtils.show(mcontext, "正式考试期间，无需考试的用户暂时无法登录！");
                            }
                            goLoginActivity();
                        }
                    } else {
                        // When the flag is not "true", a usable server message is preferred over
                        // the generic failure text.
                        if (Utils.isStrCanUse(examStatusBean.getMessage())) {
                            ToastUtils.show(mcontext, examStatusBean.getMessage());
                        } else {
                            ToastUtils.show(WelcomActivity.this,"登录失败，请尝试重新登录！");
                        }
                        goLoginActivity();
                    }
                } catch (Exception e) {
                    ToastUtils.show(WelcomActivity.this,"登录失败，请尝试重新登录！");
                    goLoginActivity();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                ToastUtils.show(WelcomActivity.this,"登录失败，请尝试重新登录！");
                goLoginActivity();
            }
        });
    }

    /**
     * This is the common exit for every failure path. Finishing removes the splash so Back from
     * the login screen does not reopen it.
     */
    private void goLoginActivity() {
        NavigationUtil.goLoginActivtiy(mcontext);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
