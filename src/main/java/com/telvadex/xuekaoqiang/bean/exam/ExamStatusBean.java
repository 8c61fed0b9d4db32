/*
 * Reuses ExamStatus.ResultBean but does not extend BaseBean, so it declares its own flag and
 * message fields for Gson.
 */
package com.telvadex.xuekaoqiang.bean.exam;

/**
 * 类说明：登录时的考试状态
 */
public class ExamStatusBean {
    private String flag;
    private String message;
    private ExamStatus.ResultBean result;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public ExamStatus.ResultBean getResult() {
        return result;
    }
}
