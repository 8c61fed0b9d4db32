/*
 * Gson target holding the uploaded image's name in a top-level path field, not under result.
 */
package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：图片上传结果，path 为服务器上的图片名
 */
public class UpImageBean extends BaseBean {
    private String path;

    public String getPath() {
        return path;
    }
}
