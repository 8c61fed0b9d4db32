/*
 * Binds FormalExamActivity's views by id under a root view and routes clicks on four views to the
 * activity's single onViewClicked method. Three of the clickable views are also stored in activity
 * fields, while the close view gets only a listener. Each clickable view is kept in a private
 * field so unbind can later detach its listener. unbind nulls the activity's fields, removes the
 * four listeners and clears its target, so a second call throws.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

public class FormalExamActivity_ViewBinding implements Unbinder {
  private FormalExamActivity target;

  /**
   * These four fields exist only for unbind, which needs each clickable view again to remove its
   * listener.
   */
  private View view7f080076;

  private View view7f08020a;

  private View view7f080318;

  private View view7f0801af;

  @UiThread
  public FormalExamActivity_ViewBinding(FormalExamActivity target) {
    // Passes the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormalExamActivity_ViewBinding(final FormalExamActivity target, View source) {
    this.target = target;

    View view;
    // The field named titleText is filled from the view whose id is titleTextTv; the field name
    // and the id differ here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    view7f080076 = view;
    // Each debouncing listener ignores extra clicks until the main thread re-enables it, then
    // passes the clicked view itself to onViewClicked, which is the only thing that differs
    // between the four listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.linRong = Utils.findRequiredViewAsType(source, R.id.lin_rong, "field 'linRong'", LinearLayout.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_ExamDetail, "field 'showExamDetail' and method 'onViewClicked'");
    target.showExamDetail = Utils.castView(view, R.id.show_ExamDetail, "field 'showExamDetail'", LinearLayout.class);
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'toolLayout'", RelativeLayout.class);
    target.recyclerLinearlayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLinearlayout'", LinearLayout.class);
    target.examRecoderRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recoder_recycler, "field 'examRecoderRecycler'", RecyclerView.class);
    target.toolLayer = Utils.findRequiredViewAsType(source, R.id.tool_layer, "field 'toolLayer'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.rightNumTv, "field 'rightNumTv'", TextView.class);
    target.rongNumTv = Utils.findRequiredViewAsType(source, R.id.rongNumTv, "field 'rongNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sub, "field 'linSub' and method 'onViewClicked'");
    target.linSub = Utils.castView(view, R.id.lin_sub, "field 'linSub'", LinearLayout.class);
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view is looked up without a cast or a field; its only binding is the listener, so
    // the private field below is its only reference here.
    view = Utils.findRequiredView(source, R.id.finishActivityRl, "method 'onViewClicked'");
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalExamActivity target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fifteen view fields; the close view never had a field, so it does not appear in
    // this list.
    target.titleText = null;
    target.maskLayer = null;
    target.linRight = null;
    target.linRong = null;
    target.currentNum = null;
    target.totalNum = null;
    target.showExamDetail = null;
    target.toolLayout = null;
    target.recyclerLinearlayout = null;
    target.examRecoderRecycler = null;
    target.toolLayer = null;
    target.viewPager = null;
    target.rightNumTv = null;
    target.rongNumTv = null;
    target.linSub = null;

    // Listeners are removed before the references are dropped, because after that this object
    // could no longer reach the views.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
  }
}
