/*
 * Eager singleton that hands each POST straight to x.http() and returns the Cancelable that lets
 * callers abort the request.
 */
package com.telvadex.xuekaoqiang.base;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 类说明：xUtils 网络请求
 */
public class XHttpUtils {
    private static final XHttpUtils INSTANCE = new XHttpUtils();

    public static XHttpUtils getInstance() {
        return INSTANCE;
    }

    public Callback.Cancelable doHttpPost(BaseRequestParams params, BaseRequestCallBack callBack) {
        return x.http().post(params, callBack);
    }
}
