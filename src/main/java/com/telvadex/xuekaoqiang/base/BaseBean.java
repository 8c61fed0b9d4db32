/*
 * Holds the flag and message fields read from a server response.
 */
package com.telvadex.xuekaoqiang.base;

/**
 * 类说明：接口返回的基础数据
 */
public class BaseBean {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
