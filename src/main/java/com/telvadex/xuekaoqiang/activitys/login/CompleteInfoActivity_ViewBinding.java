/*
 * Fills the view fields of a CompleteInfoActivity from a root view by resource id and sends clicks
 * on ten views to the activity's single onViewClicked method. Views that carry a listener are also
 * kept in this object's fields so unbind can detach them. The header image row has no activity
 * field at all and is reachable only through these fields. The one-argument constructor searches
 * the window's decor view and so needs the content already set. unbind nulls every activity field,
 * removes every listener and throws if called a second time.
 */
package com.telvadex.xuekaoqiang.activitys.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.widgets.CircleImageView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. A null value marks the binding as cleared.
   */
  private CompleteInfoActivity target;

  /**
   * Back view kept for unbind. The nine fields below hold the other clickable views in binding
   * order: city text, town text, town row, industry text, post row, login button, education row,
   * second post row and header image row.
   */
  private View view2131296353;

  private View view2131297058;

  private View view2131297063;

  private View view2131297056;

  private View view2131297060;

  private View view2131297050;

  private View view2131296381;

  private View view2131297044;

  private View view2131297051;

  private View view2131297135;

  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the back view is missing. The quoted text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296353 = view;
    // Every listener here calls the same onViewClicked, so the activity must branch on the id of
    // p0. The debouncing base class drops a click that arrives before the previous click's
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in one call, which throws on a missing view or a
    // wrong type.
    target.entNameEt = Utils.findRequiredViewAsType(source, R.id.entNameEt, "field 'entNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectedCityTv, "field 'selectedCityTv' and method 'onViewClicked'");
    target.selectedCityTv = Utils.castView(view, R.id.selectedCityTv, "field 'selectedCityTv'", TextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the city, only the text is clickable. The row itself gets no listener.
    target.selectCityLayout = Utils.findRequiredViewAsType(source, R.id.select_city_layout, "field 'selectCityLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectedTownTv, "field 'selectedTownTv' and method 'onViewClicked'");
    target.selectedTownTv = Utils.castView(view, R.id.selectedTownTv, "field 'selectedTownTv'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the town, both the text and its row get listeners, so onViewClicked may receive either
    // id.
    view = Utils.findRequiredView(source, R.id.select_town_layout, "field 'selectTownLayout' and method 'onViewClicked'");
    target.selectTownLayout = Utils.castView(view, R.id.select_town_layout, "field 'selectTownLayout'", LinearLayout.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectedIndustryTv, "field 'selectedIndustryTv' and method 'onViewClicked'");
    target.selectedIndustryTv = Utils.castView(view, R.id.selectedIndustryTv, "field 'selectedIndustryTv'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The industry row and the first post text get no listener. The post row below does, so for
    // posts the row id reaches onViewClicked.
    target.selectIndustryLayout = Utils.findRequiredViewAsType(source, R.id.select_industry_layout, "field 'selectIndustryLayout'", LinearLayout.class);
    target.selectedPostTv = Utils.findRequiredViewAsType(source, R.id.selectedPostTv, "field 'selectedPostTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_post_layout, "field 'selectPostLayout' and method 'onViewClicked'");
    target.selectPostLayout = Utils.castView(view, R.id.select_post_layout, "field 'selectPostLayout'", LinearLayout.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginNameEt = Utils.findRequiredViewAsType(source, R.id.loginNameEt, "field 'loginNameEt'", EditText.class);
    target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", CircleImageView.class);
    target.imageChangeTv = Utils.findRequiredViewAsType(source, R.id.imageChangeTv, "field 'imageChangeTv'", TextView.class);
    // The education text has no listener. Its clicks come from the row bound next.
    target.selectedEducationTv = Utils.findRequiredViewAsType(source, R.id.selectedEducationTv, "field 'selectedEducationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_education_layout, "field 'selectEducationLayout' and method 'onViewClicked'");
    target.selectEducationLayout = Utils.castView(view, R.id.select_education_layout, "field 'selectEducationLayout'", LinearLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with education, only the second post row below is clickable, not this text.
    target.selectedPostTv2 = Utils.findRequiredViewAsType(source, R.id.selectedPostTv2, "field 'selectedPostTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_post_layout2, "field 'selectPostLayout2' and method 'onViewClicked'");
    target.selectPostLayout2 = Utils.castView(view, R.id.select_post_layout2, "field 'selectPostLayout2'", LinearLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly_hangye = Utils.findRequiredViewAsType(source, R.id.ly_hangye, "field 'ly_hangye'", LinearLayout.class);
    target.ly_address = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'ly_address'", LinearLayout.class);
    // The header image row gets only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.subHeaderImageRl, "method 'onViewClicked'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one activity fields so the activity stops referencing the views.
    target.back = null;
    target.entNameEt = null;
    target.selectedCityTv = null;
    target.selectCityLayout = null;
    target.selectedTownTv = null;
    target.selectTownLayout = null;
    target.selectedIndustryTv = null;
    target.selectIndustryLayout = null;
    target.selectedPostTv = null;
    target.selectPostLayout = null;
    target.idCardEt = null;
    target.btnLogin = null;
    target.loginNameEt = null;
    target.userHeaderImage = null;
    target.imageChangeTv = null;
    target.selectedEducationTv = null;
    target.selectEducationLayout = null;
    target.selectedPostTv2 = null;
    target.selectPostLayout2 = null;
    target.ly_hangye = null;
    target.ly_address = null;

    // Each listener holds the activity, so removing all ten keeps the views from keeping it
    // reachable.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}
