/*
 * Binds ExamInfoActivity's @BindView fields to the views with matching ids under a root view, and
 * clears them again in unbind. No listeners are attached here; the activity handles the start
 * button's clicks itself through RxView.
 */
package com.telvadex.xuekaoqiang.activitys.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

public class ExamInfoActivity_ViewBinding implements Unbinder {
  private ExamInfoActivity target;

  @UiThread
  public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
    // The decor view is the root of the activity's whole window, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfoActivity_ViewBinding(ExamInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the tree or the view is not of the requested
    // class, so a mismatched layout fails at binding time.
    target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.examNumTv = Utils.findRequiredViewAsType(source, R.id.examNumTv, "field 'examNumTv'", TextView.class);
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    target.userIndustryTv = Utils.findRequiredViewAsType(source, R.id.userIndustryTv, "field 'userIndustryTv'", TextView.class);
    target.userPostTv = Utils.findRequiredViewAsType(source, R.id.userPostTv, "field 'userPostTv'", TextView.class);
    target.examTimeTv = Utils.findRequiredViewAsType(source, R.id.examTimeTv, "field 'examTimeTv'", TextView.class);
    target.passLineTv = Utils.findRequiredViewAsType(source, R.id.passLineTv, "field 'passLineTv'", TextView.class);
    target.examRuleTv = Utils.findRequiredViewAsType(source, R.id.examRuleTv, "field 'examRuleTv'", TextView.class);
    target.startExamTv = Utils.findRequiredViewAsType(source, R.id.startExamTv, "field 'startExamTv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInfoActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view tree after unbinding.
    target.userHeaderImage = null;
    target.userNameTv = null;
    target.examNumTv = null;
    target.titleTextTv = null;
    target.userIndustryTv = null;
    target.userPostTv = null;
    target.examTimeTv = null;
    target.passLineTv = null;
    target.examRuleTv = null;
    target.startExamTv = null;
  }
}
