/*
 * Gson target whose result holds one start time and one end time as raw strings; nothing here
 * parses them or checks their order.
 */
package com.telvadex.xuekaoqiang.bean;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：正式考试时间段
 */
public class ExamTimeBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
