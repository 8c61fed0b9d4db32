/*
 * Connects a mock-exam screen's layout to its activity. Each view is looked up by resource id in a
 * root view and stored in a field of the activity. Four of those views get click listeners that
 * all call the activity's single onViewClicked handler, which must tell them apart by the clicked
 * view. All lookups happen in the constructor, so the layout must already be inflated into the
 * root. The binding keeps the activity and the four clickable views so that unbind can later clear
 * the fields and detach the listeners, and unbind may run only once.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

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

public class MockExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, and a null value marks the binding as already
   * released.
   */
  private MockExamActivity target;

  /**
   * Kept only so unbind can remove each listener; finishActivityRlView has no matching activity
   * field, so this is its only reference.
   */
  private View maskLayerView;
  private View showExamDetailView;
  private View linSubView;
  private View finishActivityRlView;

  /**
   * Uses the window's decor view as the root, so call it after the activity's content view is set;
   * a lookup that finds nothing throws instead of leaving a null field.
   */
  public MockExamActivity_ViewBinding(MockExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MockExamActivity_ViewBinding(final MockExamActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleText'", TextView.class);
    // The description text names the field and the handler, and shows only in the exception
    // message if the id is missing or the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    maskLayerView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicks
    // after the previous one, so a quick double tap runs onViewClicked once.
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
    showExamDetailView = view;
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
    linSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds a method only: the view is not stored in the activity, only in finishActivityRlView,
    // so its listener can still be removed in unbind.
    view = Utils.findRequiredView(source, R.id.finishActivityRl, "method 'onViewClicked'");
    finishActivityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MockExamActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw here rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures the activity, so removing them drops those references from
    // the views.
    maskLayerView.setOnClickListener(null);
    maskLayerView = null;
    showExamDetailView.setOnClickListener(null);
    showExamDetailView = null;
    linSubView.setOnClickListener(null);
    linSubView = null;
    finishActivityRlView.setOnClickListener(null);
    finishActivityRlView = null;
  }
}
