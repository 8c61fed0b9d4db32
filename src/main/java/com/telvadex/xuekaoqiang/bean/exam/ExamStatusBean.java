package com.telvadex.xuekaoqiang.bean.exam;

/**
 * 类说明：登录时的考试状态
 */
public class ExamStatusBean {
    private String flag;
    private String message;
    private ResultBean result;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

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
