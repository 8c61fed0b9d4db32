/*
 * ButterKnife binding created by ButterKnife.bind. The constructor finds rankListView in the
 * inflated view and fails if it is absent or not a ListView, and unbind nulls the field.
 */
package com.telvadex.xuekaoqiang.fragments.integral;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

/**
 * 类说明：积分排名列表页 ViewBinding
 */
public class IntegralRankFragment_ViewBinding implements Unbinder {
	private IntegralRankFragment target;

	public IntegralRankFragment_ViewBinding(IntegralRankFragment target, View source) {
		this.target = target;

		target.rankListView = Utils.findRequiredViewAsType(source, R.id.rankListView, "field 'rankListView'", ListView.class);
	}

	@Override
	public void unbind() {
		IntegralRankFragment target = this.target;
		// A second unbind throws, so each binding must be unbound exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rankListView = null;
	}
}
