/*
 * Binds ExamInfo2Activity's views by looking up each id under a root view and writing the result
 * into the activity's fields, and wires two clickable views to the activity's onViewClicked. The
 * constructor has to run on the UI thread after the layout is set, because each lookup throws if a
 * required id is missing or the view has a different type. unbind undoes everything at once: it
 * nulls the activity's fields, removes both click listeners and drops its own reference, so a
 * second call throws.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

public class ExamInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  private ExamInfo2Activity target;

  /**
   * Kept only so unbind can detach the click listener from the change-user view.
   */
  private View view7f080053;

  private View view7f0800d7;

  @UiThread
  public ExamInfo2Activity_ViewBinding(ExamInfo2Activity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfo2Activity_ViewBinding(final ExamInfo2Activity target, View source) {
    this.target = target;

    View view;
    target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.examNumTv = Utils.findRequiredViewAsType(source, R.id.examNumTv, "field 'examNumTv'", TextView.class);
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    target.userIndustryTv = Utils.findRequiredViewAsType(source, R.id.userIndustryTv, "field 'userIndustryTv'", TextView.class);
    target.userPostTv = Utils.findRequiredViewAsType(source, R.id.userPostTv, "field 'userPostTv'", TextView.class);
    target.examTimeTv = Utils.findRequiredViewAsType(source, R.id.examTimeTv, "field 'examTimeTv'", TextView.class);
    target.passLineTv = Utils.findRequiredViewAsType(source, R.id.passLineTv, "field 'passLineTv'", TextView.class);
    target.examRuleTv = Utils.findRequiredViewAsType(source, R.id.examRuleTv, "field 'examRuleTv'", TextView.class);
    // Looked up as a plain View first, so the same instance both fills the field after a checked
    // cast and receives the listener.
    view = Utils.findRequiredView(source, R.id.changeCurrentUser, "field 'changeCurrentUser' and method 'onViewClicked'");
    target.changeCurrentUser = Utils.castView(view, R.id.changeCurrentUser, "field 'changeCurrentUser'", TextView.class);
    view7f080053 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startExamTv, "field 'startExamTv' and method 'onViewClicked'");
    target.startExamTv = Utils.castView(view, R.id.startExamTv, "field 'startExamTv'", Button.class);
    view7f0800d7 = view;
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
    ExamInfo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeaderImage = null;
    target.userNameTv = null;
    target.examNumTv = null;
    target.titleTextTv = null;
    target.userIndustryTv = null;
    target.userPostTv = null;
    target.examTimeTv = null;
    target.passLineTv = null;
    target.examRuleTv = null;
    target.changeCurrentUser = null;
    target.startExamTv = null;

    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
  }
}
