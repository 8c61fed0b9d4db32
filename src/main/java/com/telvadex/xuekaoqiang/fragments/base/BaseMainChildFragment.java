/*
 * Template for tab pages: subclasses supply the layout and two hooks, and this base inflates and
 * binds the view, runs initView, and runs onResumeAction each time the page becomes visible while
 * resumed. EventBus registration is decided once in onCreate by scanning for @Subscribe methods
 * and is undone in onDestroy. The loading dialog is created on first use and reused afterwards.
 */
package com.telvadex.xuekaoqiang.fragments.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvadex.xuekaoqiang.widgets.dialogs.loading.LoadingVerticalDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 类说明：主页子页面基类。inflate 并绑定控件后 initView；每次恢复或显示时 onResumeAction；有 @Subscribe 方法时注册 EventBus
 */
public abstract class BaseMainChildFragment extends Fragment {
    private Unbinder unbinder;
    private LoadingVerticalDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void onResumeAction();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMethods lists only public methods, inherited ones included, so a non-public
        // subscriber does not trigger registration; the break keeps it to one register call.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens first so that @BindView fields are already set when initView runs.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyInitView(savedInstanceState);
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden by a hide transaction still resumes, so it is skipped here, and
        // onHiddenChanged calls the hook when the fragment is shown. E.g. a hidden tab resumes
        // with no call, then showing it triggers one.
        if (!isHidden()) {
            onResumeAction();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onResumeAction();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view; the dialog object is kept and
        // reused if the view is recreated.
        dissLoadingDialog();
        // unbind nulls the bound view fields, which lets late network callbacks detect a destroyed
        // view by testing those fields against null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingVerticalDialog(getContext());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    protected void dissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
