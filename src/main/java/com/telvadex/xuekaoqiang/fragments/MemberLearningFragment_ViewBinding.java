/*
 * ButterKnife binding for MemberLearningFragment: the constructor finds each of its nine views in
 * source by id and writes them into the fragment's fields, and findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind nulls every field and releases the fragment.
 */
package com.telvadex.xuekaoqiang.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * 类说明：会员学习Fragment ViewBinding
 */

public class MemberLearningFragment_ViewBinding implements Unbinder {
	private MemberLearningFragment target;
	
	public MemberLearningFragment_ViewBinding(MemberLearningFragment target, View source) {
		this.target = target;
		
		target.latestScoreTv = Utils.findRequiredViewAsType(source, R.id.latestScoreTv, "field 'latestScoreTv'", TextView.class);
		target.formExamBtn = Utils.findRequiredViewAsType(source, R.id.formExamBtn, "field 'formExamBtn'", Button.class);
		target.startFormExamTimeTv = Utils.findRequiredViewAsType(source, R.id.startFormExamTimeTv, "field 'startFormExamTimeTv'", TextView.class);
		target.bt_lianxi = Utils.findRequiredViewAsType(source, R.id.bt_lianxi, "field 'bt_lianxi'", Button.class);
		target.mockExamRl = Utils.findRequiredViewAsType(source, R.id.mockExamRl, "field 'mockExamRl'", LinearLayout.class);
		target.tv_qiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tv_qiehuan'", TextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
		target.ry_tikulianxi = Utils.findRequiredViewAsType(source, R.id.ry_tikulianxi, "field 'ry_tikulianxi'", RelativeLayout.class);
	}
	
	@Override
	public void unbind() {
		MemberLearningFragment target = this.target;
		// A second unbind call throws, because the first clears target before nulling the fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.latestScoreTv = null;
		target.formExamBtn = null;
		target.startFormExamTimeTv = null;
		target.bt_lianxi = null;
		target.mockExamRl = null;
		target.tv_qiehuan = null;
		target.tv_title = null;
		target.mMZBanner = null;
		target.ry_tikulianxi = null;
	}
}
