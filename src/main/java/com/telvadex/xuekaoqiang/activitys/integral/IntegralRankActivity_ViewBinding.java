/*
 * Assigns IntegralRankActivity's six view fields from a root view by resource id and clears them
 * again in unbind. It sets no listeners.
 */
package com.telvadex.xuekaoqiang.activitys.integral;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

public class IntegralRankActivity_ViewBinding implements Unbinder {
  private IntegralRankActivity target;

  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRankActivity_ViewBinding(IntegralRankActivity target, View source) {
    this.target = target;

    target.integralRankDateTv = Utils.findRequiredViewAsType(source, R.id.integralRankDateTv, "field 'integralRankDateTv'", TextView.class);
    target.entRankBtn = Utils.findRequiredViewAsType(source, R.id.entRankBtn, "field 'entRankBtn'", Button.class);
    target.cityRankBtn = Utils.findRequiredViewAsType(source, R.id.cityRankBtn, "field 'cityRankBtn'", Button.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The pager field is bound to the lower-case viewpager id. Each lookup throws if the view is
    // missing or of the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    IntegralRankActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding set, so the activity stops referencing the views.
    target.integralRankDateTv = null;
    target.entRankBtn = null;
    target.cityRankBtn = null;
    target.appbar = null;
    target.mViewPager = null;
    target.mainContent = null;
  }
}
