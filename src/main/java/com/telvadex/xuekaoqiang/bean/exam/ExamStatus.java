/*
 * Gson target for the exam status response, whose result carries status, batch, lengthTime and
 * passScore, all as strings. This differs from the int lengthTime and passScore of
 * ExamInfoBean.ResultBean. ExamStatusBean reuses this ResultBean.
 */
package com.telvadex.xuekaoqiang.bean.exam;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：正式考试状态，status "0" 为可以参加
 */
public class ExamStatus extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String status;
        private String batch;
        private String lengthTime;
        private String passScore;

        public String getStatus() {
            return status;
        }

        public String getBatch() {
            return batch;
        }

        public String getLengthTime() {
            return lengthTime;
        }

        public String getPassScore() {
            return passScore;
        }
    }
}
