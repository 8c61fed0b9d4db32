/*
 * Connects an ordered-practice screen's layout to its activity. Views found by resource id in a
 * root view are written into the activity's fields. Seven of them are also given click listeners
 * that all call the one onViewClicked handler, so the handler must branch on the clicked view. The
 * constructor does every lookup eagerly and stops with an exception at the first id that is absent
 * or has the wrong type, leaving later fields unset. unbind reverses both steps and can run only
 * once.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

public class OrderPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses that to reject a second call.
   */
  private OrderPracticeActivity target;

  /**
   * One reference per clickable view, held only so unbind can detach each listener after the
   * activity's own fields have been nulled.
   */
  private View backView;
  private View radioTypeBtnView;
  private View mulityTypeBtnView;
  private View judgeypeBtnView;
  private View maskLayerView;
  private View showExamDetailView;
  private View subDataView;

  /**
   * Binds against the window's decor view, so the content view must already be set or the first
   * required lookup throws.
   */
  public OrderPracticeActivity_ViewBinding(OrderPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPracticeActivity_ViewBinding(final OrderPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    // back is cast to RelativeLayout; if the layout declares a different view class under this id,
    // castView throws with this field description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Every listener passes the clicked View through unchanged, so onViewClicked receives the same
    // instance stored in the activity field and can tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons share onViewClicked with the other clickable views; the handler, not this
    // binding, decides what each id does.
    view = Utils.findRequiredView(source, R.id.radioTypeBtn, "field 'radioTypeBtn' and method 'onViewClicked'");
    target.radioTypeBtn = Utils.castView(view, R.id.radioTypeBtn, "field 'radioTypeBtn'", Button.class);
    radioTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mulityTypeBtn, "field 'mulityTypeBtn' and method 'onViewClicked'");
    target.mulityTypeBtn = Utils.castView(view, R.id.mulityTypeBtn, "field 'mulityTypeBtn'", Button.class);
    mulityTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judgeypeBtn, "field 'judgeypeBtn' and method 'onViewClicked'");
    target.judgeypeBtn = Utils.castView(view, R.id.judgeypeBtn, "field 'judgeypeBtn'", Button.class);
    judgeypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ViewPager and numViewPager below come from different ids, so both must exist in the
    // layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    maskLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishNum = Utils.findRequiredViewAsType(source, R.id.finish_num, "field 'finishNum'", TextView.class);
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.unfinishNum = Utils.findRequiredViewAsType(source, R.id.unfinish_num, "field 'unfinishNum'", TextView.class);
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
    target.numViewPager = Utils.findRequiredViewAsType(source, R.id.exam_recoderNum_viewPager, "field 'numViewPager'", ViewPager.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", LinearLayout.class);
    target.toolLayer = Utils.findRequiredViewAsType(source, R.id.tool_layer, "field 'toolLayer'", RelativeLayout.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    // Bound last; if any earlier lookup throws, this listener is never attached and the
    // constructor never returns a binding, so no partial unbind can happen.
    view = Utils.findRequiredView(source, R.id.subData, "field 'subData' and method 'onViewClicked'");
    target.subData = Utils.castView(view, R.id.subData, "field 'subData'", RelativeLayout.class);
    subDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPracticeActivity target = this.target;
    // The local copy lets the fields be cleared through it after this.target is nulled, which
    // makes any repeated call fail at the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding means adding a
    // matching line in this list.
    target.titleTextTv = null;
    target.back = null;
    target.radioTypeBtn = null;
    target.mulityTypeBtn = null;
    target.judgeypeBtn = null;
    target.viewPager = null;
    target.maskLayer = null;
    target.finishNum = null;
    target.linRight = null;
    target.unfinishNum = null;
    target.linRong = null;
    target.currentNum = null;
    target.totalNum = null;
    target.showExamDetail = null;
    target.toolLayout = null;
    target.numViewPager = null;
    target.recyclerLayout = null;
    target.toolLayer = null;
    target.indicatorLayout = null;
    target.subData = null;

    // Listeners are removed through the held view references because the activity's fields are
    // already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    radioTypeBtnView.setOnClickListener(null);
    radioTypeBtnView = null;
    mulityTypeBtnView.setOnClickListener(null);
    mulityTypeBtnView = null;
    judgeypeBtnView.setOnClickListener(null);
    judgeypeBtnView = null;
    maskLayerView.setOnClickListener(null);
    maskLayerView = null;
    showExamDetailView.setOnClickListener(null);
    showExamDetailView = null;
    subDataView.setOnClickListener(null);
    subDataView = null;
  }
}
