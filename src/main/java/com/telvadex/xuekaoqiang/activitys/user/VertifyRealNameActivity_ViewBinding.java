/*
 * Binds the views of VertifyRealNameActivity's layout into the activity's fields with
 * ButterKnife's Utils lookups. It also wires fourteen of those views to the activity's single
 * onViewClicked method through debouncing click listeners. The constructor does every lookup and
 * listener setup in one pass, and unbind reverses it by nulling each activity field, detaching
 * each listener and dropping the stored views. The binding and the activity share state only
 * through the target reference and the fields written into it. Construct it after the layout is in
 * place, and call unbind once.
 */
package com.telvadex.xuekaoqiang.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.xuekaoqiang.R;

/**
 * Implements Unbinder so the owning activity can keep it through that interface and release the
 * views when it is done with them.
 */
public class VertifyRealNameActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as released and
     * makes a second unbind throw.
     */
    private VertifyRealNameActivity target;

    /**
     * Each of these fourteen fields keeps one clickable view so unbind can remove its listener.
     * Each is written in the constructor right after the matching cast, and no other view gets a
     * listener.
     */
    private View view2131296656;
    private View view2131296508;
    private View view2131296650;
    private View view2131296890;
    private View view2131296346;
    private View view2131296347;
    private View view2131296759;
    private View view2131297278;
    private View view2131296891;
    private View view2131296504;
    private View view2131297122;
    private View view2131297060;
    private View view2131297058;
    private View view2131297063;

    public VertifyRealNameActivity_ViewBinding(VertifyRealNameActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the first required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is independent, so reordering steps does not change the result. The description
     * string passed with each id only feeds the exception message, so it should keep naming the
     * right field.
     */
    public VertifyRealNameActivity_ViewBinding(final VertifyRealNameActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first so the same object can be cast
        // into the typed field and also stored for unbind.
        View view;
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and throws if the id is missing or the type differs.
        target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imageChangeTv, "field 'imageChangeTv' and method 'onViewClicked'");
        target.imageChangeTv = Utils.castView(view, R.id.imageChangeTv, "field 'imageChangeTv'", TextView.class);
        view2131296656 = view;
        // After one click runs, the debouncing listener ignores further clicks on this or any
        // other debounced view until the main thread runs the re-enable task it posts, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onViewClicked must tell the
                // fourteen sources apart by that view; this anonymous class also keeps the
                // activity reachable until unbind clears the listener.
                target.onViewClicked(p0);
            }
        });
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        // nameChangeTv is bound only as a field; unlike the other ChangeTv views it gets no click
        // listener, so taps on it never reach onViewClicked.
        target.nameChangeTv = Utils.findRequiredViewAsType(source, R.id.nameChangeTv, "field 'nameChangeTv'", TextView.class);
        target.entNameEt = Utils.findRequiredViewAsType(source, R.id.entNameEt, "field 'entNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.entNameChangeTv, "field 'entNameChangeTv' and method 'onViewClicked'");
        target.entNameChangeTv = Utils.castView(view, R.id.entNameChangeTv, "field 'entNameChangeTv'", TextView.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.idCardChangeTv, "field 'idCardChangeTv' and method 'onViewClicked'");
        target.idCardChangeTv = Utils.castView(view, R.id.idCardChangeTv, "field 'idCardChangeTv'", TextView.class);
        view2131296650 = view;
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
        view2131296890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.areaEt1 = Utils.findRequiredViewAsType(source, R.id.areaEt1, "field 'areaEt1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.areaChangeTv1, "field 'areaChangeTv1' and method 'onViewClicked'");
        target.areaChangeTv1 = Utils.castView(view, R.id.areaChangeTv1, "field 'areaChangeTv1'", TextView.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.areaEt2 = Utils.findRequiredViewAsType(source, R.id.areaEt2, "field 'areaEt2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.areaChangeTv2, "field 'areaChangeTv2' and method 'onViewClicked'");
        target.areaChangeTv2 = Utils.castView(view, R.id.areaChangeTv2, "field 'areaChangeTv2'", TextView.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
        // Cast to Button, so the layout's logoutBtn view must be a Button or a subclass of it, or
        // castView throws.
        target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", Button.class);
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userNameEt = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.userNameChangeTv, "field 'userNameChangeTv' and method 'onViewClicked'");
        target.userNameChangeTv = Utils.castView(view, R.id.userNameChangeTv, "field 'userNameChangeTv'", TextView.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.postEt2 = Utils.findRequiredViewAsType(source, R.id.postEt2, "field 'postEt2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.postChangeTv2, "field 'postChangeTv2' and method 'onViewClicked'");
        target.postChangeTv2 = Utils.castView(view, R.id.postChangeTv2, "field 'postChangeTv2'", TextView.class);
        view2131296891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.educationEt = Utils.findRequiredViewAsType(source, R.id.educationEt, "field 'educationEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.educationChangeTv, "field 'educationChangeTv' and method 'onViewClicked'");
        target.educationChangeTv = Utils.castView(view, R.id.educationChangeTv, "field 'educationChangeTv'", TextView.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stateEt = Utils.findRequiredViewAsType(source, R.id.stateEt, "field 'stateEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.stateChangeTv, "field 'stateChangeTv' and method 'onViewClicked'");
        target.stateChangeTv = Utils.castView(view, R.id.stateChangeTv, "field 'stateChangeTv'", TextView.class);
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two layouts are bound only as fields, with no click handling.
        target.ly_hangye = Utils.findRequiredViewAsType(source, R.id.ly_hangye, "field 'ly_hangye'", LinearLayout.class);
        target.ly_address = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'ly_address'", LinearLayout.class);
        // The three selected views below are clickable but have no paired EditText field.
        view = Utils.findRequiredView(source, R.id.selectedIndustryTv, "field 'selectedIndustryTv' and method 'onViewClicked'");
        target.selectedIndustryTv = Utils.castView(view, R.id.selectedIndustryTv, "field 'selectedIndustryTv'", TextView.class);
        view2131297060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectedCityTv, "field 'selectedCityTv' and method 'onViewClicked'");
        target.selectedCityTv = Utils.castView(view, R.id.selectedCityTv, "field 'selectedCityTv'", TextView.class);
        view2131297058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectedTownTv, "field 'selectedTownTv' and method 'onViewClicked'");
        target.selectedTownTv = Utils.castView(view, R.id.selectedTownTv, "field 'selectedTownTv'", TextView.class);
        view2131297063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VertifyRealNameActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields lets the views be collected even if the activity object
        // outlives its layout; activity code that reads these fields after unbind sees null.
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
        target.logoutBtn = null;
        target.userNameEt = null;
        target.userNameChangeTv = null;
        target.postEt2 = null;
        target.postChangeTv2 = null;
        target.educationEt = null;
        target.educationChangeTv = null;
        target.stateEt = null;
        target.stateChangeTv = null;
        target.ly_hangye = null;
        target.ly_address = null;
        target.selectedIndustryTv = null;
        target.selectedCityTv = null;
        target.selectedTownTv = null;

        // Removing each listener drops the anonymous class that captured the activity. Every
        // stored field is non-null here because the constructor either set all fourteen or threw.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296650.setOnClickListener(null);
        view2131296650 = null;
        view2131296890.setOnClickListener(null);
        view2131296890 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131296891.setOnClickListener(null);
        view2131296891 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
        view2131297058.setOnClickListener(null);
        view2131297058 = null;
        view2131297063.setOnClickListener(null);
        view2131297063 = null;
    }
}
