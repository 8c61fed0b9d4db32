/*
 * Shows the exam candidate's details and the exam settings, all read from UserInfoMode. It then
 * leaves either to the login screen or to FormalExamActivity. Both ways finish this screen. The
 * view fields are never assigned in this class, so initView depends on them being set before it
 * runs.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.tools.GlideLoderUtil;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.project.NavigationUtil;

/**
 * 类说明：正式考试须知。显示考生信息和学习页保存的考试时长、合格标准；可切换用户或开始考试。
 */
public class ExamInfo2Activity extends BaseActivity {
    ImageView userHeaderImage;
    TextView userNameTv;
    TextView examNumTv;
    TextView titleTextTv;
    TextView userIndustryTv;
    TextView userPostTv;
    TextView examTimeTv;
    TextView passLineTv;
    TextView examRuleTv;
    TextView changeCurrentUser;
    Button startExamTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_info;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("正式考试");
        // The switch-user link is made visible only on this screen.
        changeCurrentUser.setVisibility(View.VISIBLE);
        // The avatar is requested only when a stored URL is usable; otherwise the view keeps
        // whatever image the layout gives it.
        if (Utils.isStrCanUse(UserInfoMode.getHeaderImageUrl(mcontext))) {
            // The image address is FeedbackImgUrl, then "=", then the stored value, with
            // head_image passed as the fallback drawable.
            GlideLoderUtil.loadUrlWithCircle(mcontext,
                    Utils.FeedbackImgUrl + "=" + UserInfoMode.getHeaderImageUrl(mcontext), userHeaderImage, R.drawable.head_image);
        }
        // The county name and the user name are joined with 、.
        userNameTv.setText(UserInfoMode.getCountyName(mcontext) + "、" + UserInfoMode.getUserName(mcontext));
        userIndustryTv.setText("所属行业：" + UserInfoMode.getIndustryName(mcontext));
        userPostTv.setText("所属职务：" + UserInfoMode.getPostName(mcontext));
        examNumTv.setText("考试批次：" + UserInfoMode.getBatch(mcontext));
        examTimeTv.setText("考试时间： " + UserInfoMode.getExamTime(mcontext));
        passLineTv.setText("合格标准：" + UserInfoMode.getPassScore(mcontext));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeCurrentUser:
                // Finishing after the navigation call keeps this screen out of the back stack, so
                // Back from login does not return here.
                NavigationUtil.goLoginActivtiy(mcontext);
                finish();
                break;
            case R.id.startExamTv:
                // The exam also replaces this screen, so closing the exam does not come back to
                // the notice.
                startActivity(new Intent(mcontext, FormalExamActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResumeAction() {
    }
}
