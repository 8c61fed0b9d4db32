/*
 * Connects the views of ChangeUserInfoActivity's layout to that activity's fields and routes every
 * clickable view to its single onViewClicked(View) handler. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps the view in a field of this class and attaches a debounced listener. unbind
 * reverses all of this: it clears the target's fields, detaches each stored listener and can run
 * only once per binding.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private ChangeUserInfoActivity target;

  /**
   * Each *Click field holds a view that received a listener, so unbind can remove it; the target's
   * own fields are cleared separately and cannot be relied on for this.
   */
  private View logoutBtnClick;
  private View userHeaderImageClick;
  private View imageChangeTvClick;
  private View idCardChangeTvClick;
  private View postChangeTvClick;
  private View areaChangeTv1Click;
  private View areaChangeTv2Click;
  private View changeInfoBtnClick;
  private View postChangeTv2Click;
  private View educationChangeTvClick;
  private View stateChangeTvClick;
  private View backClick;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content;
   * this needs the content view to be set first or the lookups fail.
   */
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order of steps per view: find it as required, cast it to the declared type and assign it to
   * the target, and, if it is clickable, keep it and attach a listener; a missing id or wrong type
   * throws here rather than later as a null or a ClassCastException.
   */
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message Utils builds when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
    // castView checks the found view against TextView and names the field in the exception it
    // throws if the type does not match.
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", TextView.class);
    logoutBtnClick = view;
    // Every listener forwards to the same target.onViewClicked, so that method must branch on the
    // view's id; the debouncing base class drops a rapid repeat click, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userHeaderImage, "field 'userHeaderImage' and method 'onViewClicked'");
    target.userHeaderImage = Utils.castView(view, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    userHeaderImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageChangeTv, "field 'imageChangeTv' and method 'onViewClicked'");
    target.imageChangeTv = Utils.castView(view, R.id.imageChangeTv, "field 'imageChangeTv'", TextView.class);
    imageChangeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class,
    // since unbind has no listener to remove from them.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameChangeTv = Utils.findRequiredViewAsType(source, R.id.nameChangeTv, "field 'nameChangeTv'", TextView.class);
    target.entNameEt = Utils.findRequiredViewAsType(source, R.id.entNameEt, "field 'entNameEt'", EditText.class);
    target.entNameChangeTv = Utils.findRequiredViewAsType(source, R.id.entNameChangeTv, "field 'entNameChangeTv'", TextView.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardChangeTv, "field 'idCardChangeTv' and method 'onViewClicked'");
    target.idCardChangeTv = Utils.castView(view, R.id.idCardChangeTv, "field 'idCardChangeTv'", TextView.class);
    idCardChangeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.industryEt = Utils.findRequiredViewAsType(source, R.id.industryEt, "field 'industryEt'", EditText.class);
    target.postEt = Utils.findRequiredViewAsType(source, R.id.postEt, "field 'postEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postChangeTv, "field 'postChangeTv' and method 'onViewClicked'");
    target.postChangeTv = Utils.castView(view, R.id.postChangeTv, "field 'postChangeTv'", TextView.class);
    postChangeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaEt1 = Utils.findRequiredViewAsType(source, R.id.areaEt1, "field 'areaEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaChangeTv1, "field 'areaChangeTv1' and method 'onViewClicked'");
    target.areaChangeTv1 = Utils.castView(view, R.id.areaChangeTv1, "field 'areaChangeTv1'", TextView.class);
    areaChangeTv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaEt2 = Utils.findRequiredViewAsType(source, R.id.areaEt2, "field 'areaEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaChangeTv2, "field 'areaChangeTv2' and method 'onViewClicked'");
    target.areaChangeTv2 = Utils.castView(view, R.id.areaChangeTv2, "field 'areaChangeTv2'", TextView.class);
    areaChangeTv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeInfoBtn, "field 'changeInfoBtn' and method 'onViewClicked'");
    target.changeInfoBtn = Utils.castView(view, R.id.changeInfoBtn, "field 'changeInfoBtn'", Button.class);
    changeInfoBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postEt2 = Utils.findRequiredViewAsType(source, R.id.postEt2, "field 'postEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postChangeTv2, "field 'postChangeTv2' and method 'onViewClicked'");
    target.postChangeTv2 = Utils.castView(view, R.id.postChangeTv2, "field 'postChangeTv2'", TextView.class);
    postChangeTv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.educationEt = Utils.findRequiredViewAsType(source, R.id.educationEt, "field 'educationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.educationChangeTv, "field 'educationChangeTv' and method 'onViewClicked'");
    target.educationChangeTv = Utils.castView(view, R.id.educationChangeTv, "field 'educationChangeTv'", TextView.class);
    educationChangeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateEt = Utils.findRequiredViewAsType(source, R.id.stateEt, "field 'stateEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stateChangeTv, "field 'stateChangeTv' and method 'onViewClicked'");
    target.stateChangeTv = Utils.castView(view, R.id.stateChangeTv, "field 'stateChangeTv'", TextView.class);
    stateChangeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets a listener only and has no field on the target, so unbind clears its listener but
    // has no target field to null.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; call it when the activity's views are torn down so neither side
   * keeps the other reachable.
   */
  @Override
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently running on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding is marked unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the target's view fields drops its references to the view hierarchy.
    target.logoutBtn = null;
    target.userHeaderImage = null;
    target.imageChangeTv = null;
    target.nameEt = null;
    target.nameChangeTv = null;
    target.entNameEt = null;
    target.entNameChangeTv = null;
    target.idCardEt = null;
    target.idCardChangeTv = null;
    target.industryEt = null;
    target.postEt = null;
    target.postChangeTv = null;
    target.areaEt1 = null;
    target.areaChangeTv1 = null;
    target.areaEt2 = null;
    target.areaChangeTv2 = null;
    target.changeInfoBtn = null;
    target.postEt2 = null;
    target.postChangeTv2 = null;
    target.educationEt = null;
    target.educationChangeTv = null;
    target.stateEt = null;
    target.stateChangeTv = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable; each field is then nulled to release the view itself.
    logoutBtnClick.setOnClickListener(null);
    logoutBtnClick = null;
    userHeaderImageClick.setOnClickListener(null);
    userHeaderImageClick = null;
    imageChangeTvClick.setOnClickListener(null);
    imageChangeTvClick = null;
    idCardChangeTvClick.setOnClickListener(null);
    idCardChangeTvClick = null;
    postChangeTvClick.setOnClickListener(null);
    postChangeTvClick = null;
    areaChangeTv1Click.setOnClickListener(null);
    areaChangeTv1Click = null;
    areaChangeTv2Click.setOnClickListener(null);
    areaChangeTv2Click = null;
    changeInfoBtnClick.setOnClickListener(null);
    changeInfoBtnClick = null;
    postChangeTv2Click.setOnClickListener(null);
    postChangeTv2Click = null;
    educationChangeTvClick.setOnClickListener(null);
    educationChangeTvClick = null;
    stateChangeTvClick.setOnClickListener(null);
    stateChangeTvClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
