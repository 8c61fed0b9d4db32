/*
 * Gson target whose result.score arrives as a string, so callers convert it themselves before any
 * numeric comparison.
 */
package com.telvadex.xuekaoqiang.bean.exam;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：提交答案后服务器给出的得分（正式考试成绩，或积分考试所得积分）
 */
public class ExamScoreBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String score;

        public String getScore() {
            return score;
        }
    }
}
