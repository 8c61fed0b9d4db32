/*
 * Shows the user's saved header image full size: the title bar reads 头像, and Glide loads a URL
 * built from Utils.FeedbackImgUrl, "=" and the stored image value.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.tools.Utils;

/**
 * 类说明：查看头像大图（服务器上保存的头像）
 */
public class ShowHeaderImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_header_image;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        setCommonTitle("头像");
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the page is destroyed.
        Glide.with(this).load(Utils.FeedbackImgUrl + "=" + UserInfoMode.getHeaderImageUrl(mcontext))
                .into((ImageView) findViewById(R.id.headerImageView));
    }

    @Override
    protected void onResumeAction() {
    }
}
