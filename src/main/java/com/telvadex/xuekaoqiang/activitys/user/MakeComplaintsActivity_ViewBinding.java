/*
 * Connects MakeComplaintsActivity's fields to views by id: the rating bar, six quick complaint
 * buttons, the content and phone inputs and the submit button. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root view. unbind
 * clears the same fields again and can run only once per binding.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.widgets.customview.CustomRatingBar;

/**
 * Binds MakeComplaintsActivity's fields to the views of activity_make_complaints. The screen sets
 * its own click listeners, so no clicks are bound here.
 */
public class MakeComplaintsActivity_ViewBinding implements Unbinder {
  private MakeComplaintsActivity target;

  @UiThread
  public MakeComplaintsActivity_ViewBinding(MakeComplaintsActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set or the
    // lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeComplaintsActivity_ViewBinding(MakeComplaintsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message. A layout change therefore fails at bind time rather than later as a
    // null field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", CustomRatingBar.class);
    target.quickComplaintBtn1 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn1, "field 'quickComplaintBtn1'", Button.class);
    target.quickComplaintBtn2 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn2, "field 'quickComplaintBtn2'", Button.class);
    target.quickComplaintBtn3 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn3, "field 'quickComplaintBtn3'", Button.class);
    target.quickComplaintBtn4 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn4, "field 'quickComplaintBtn4'", Button.class);
    target.quickComplaintBtn5 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn5, "field 'quickComplaintBtn5'", Button.class);
    target.quickComplaintBtn6 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn6, "field 'quickComplaintBtn6'", Button.class);
    target.complaintContentEt = Utils.findRequiredViewAsType(source, R.id.complaintContentEt, "field 'complaintContentEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.subComplaintBtn = Utils.findRequiredViewAsType(source, R.id.subComplaintBtn, "field 'subComplaintBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeComplaintsActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ratingBar = null;
    target.quickComplaintBtn1 = null;
    target.quickComplaintBtn2 = null;
    target.quickComplaintBtn3 = null;
    target.quickComplaintBtn4 = null;
    target.quickComplaintBtn5 = null;
    target.quickComplaintBtn6 = null;
    target.complaintContentEt = null;
    target.phoneEt = null;
    target.subComplaintBtn = null;
  }
}
