/*
 * Gson target with the latest score as a string plus practice and question counts as ints, so
 * absent counts read as 0 rather than null.
 */
package com.telvadex.xuekaoqiang.bean.exam;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：最近成绩与练习数量
 */
public class UserExamNumBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String score;
        private int practiceCount;
        private int questionCount;

        public String getScore() {
            return score;
        }

        public int getPracticeCount() {
            return practiceCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
