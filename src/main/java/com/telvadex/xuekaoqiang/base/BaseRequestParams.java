/*
 * Builds xUtils request parameters for a URL and posts each non-null map value as its
 * String.valueOf text, e.g. Integer 2 is sent as "2". The map must not be null, because its
 * entries are iterated.
 */
package com.telvadex.xuekaoqiang.base;

import android.content.Context;

import org.xutils.http.RequestParams;

import java.util.Map;

/**
 * 类说明：请求参数，map 中的每一项作为请求体参数（null 值不发送）
 */
public class BaseRequestParams extends RequestParams {

    public BaseRequestParams(String url, Context context, Map<String, ?> params) {
        super(url);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
