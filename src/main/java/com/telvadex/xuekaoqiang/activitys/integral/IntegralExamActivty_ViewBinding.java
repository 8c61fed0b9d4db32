/*
 * Fills the view fields of an IntegralExamActivty from a root view, looking each one up by
 * resource id, and sends clicks on four views to the activity's single onViewClicked method. The
 * one-argument constructor takes the window's decor view as the root, so it only works once the
 * activity's content is set. The four clickable views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after it has cleared the activity's fields. A
 * binding is used once: unbind nulls every bound field and throws on a second call.
 */
package com.telvadex.xuekaoqiang.activitys.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.widgets.customview.ControlLeftSlidingViewpager;

public class IntegralExamActivty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private IntegralExamActivty target;

  /**
   * Holds the mask layer view for unbind. The three fields below do the same for the exam detail,
   * close and complete views, in that order.
   */
  private View view2131296767;

  private View view2131297086;

  private View view2131296597;

  private View view2131296518;

  public IntegralExamActivty_ViewBinding(IntegralExamActivty target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExamActivty_ViewBinding(final IntegralExamActivty target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under the root. The quoted text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    view2131296767 = view;
    // All four listeners call the same onViewClicked, so the activity must tell the views apart by
    // the id of p0. The debouncing base class drops a click that arrives before the previous
    // click's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, which throws if the view
    // is missing or of another type.
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.linRong = Utils.findRequiredViewAsType(source, R.id.lin_rong, "field 'linRong'", LinearLayout.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_ExamDetail, "field 'showExamDetail' and method 'onViewClicked'");
    target.showExamDetail = Utils.castView(view, R.id.show_ExamDetail, "field 'showExamDetail'", LinearLayout.class);
    view2131297086 = view;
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlLeftSlidingViewpager.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.rightNumTv, "field 'rightNumTv'", TextView.class);
    target.rongNumTv = Utils.findRequiredViewAsType(source, R.id.rongNumTv, "field 'rongNumTv'", TextView.class);
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishActivityRl, "field 'finishActivityRl' and method 'onViewClicked'");
    target.finishActivityRl = Utils.castView(view, R.id.finishActivityRl, "field 'finishActivityRl'", RelativeLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The complete view gets only a listener and no activity field, so the field below is the only
    // reference this object keeps to it.
    view = Utils.findRequiredView(source, R.id.examCompeleteTv, "method 'onViewClicked'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExamActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulls all fifteen activity fields so the activity stops referencing the views.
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
    target.titleTextTv = null;
    target.finishActivityRl = null;

    // Each listener holds the activity, so removing them stops the views from keeping the activity
    // reachable.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
  }
}
