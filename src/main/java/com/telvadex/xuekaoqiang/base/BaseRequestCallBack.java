/*
 * Adapts xUtils' CommonCallback: a success hands the body to successEnd, an error is logged and
 * shown as a toast, and cancel and finish do nothing.
 */
package com.telvadex.xuekaoqiang.base;

import android.util.Log;

import com.telvadex.xuekaoqiang.tools.ToastUtils;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 类说明：请求回调，成功结果在主线程交给 successEnd
 */
public abstract class BaseRequestCallBack implements Callback.CommonCallback<String> {

    public abstract void successEnd(String result);

    @Override
    public void onSuccess(String result) {
        successEnd(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Overrides of onError that call super, as IntegralExamActivty does, keep this log and
        // toast.
        Log.e("BaseRequestCallBack", "request failed", ex);
        ToastUtils.show(x.app(), "网络请求失败，请稍后重试！");
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
