/*
 * Gson target for an exam paper, whose result holds per-type scores, three question lists and exam
 * settings. The three list element types are empty subclasses of QuestionBean, so one code path
 * written for QuestionBean covers every list, and OrderPracticeBean reuses QuestionBean directly.
 * Questions and score entries are Serializable, so they can be put in an Intent or Bundle.
 */
package com.telvadex.xuekaoqiang.bean.exam;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 类说明：考试试卷（模拟考试与正式考试）
 */
public class ExamInfoBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each entry pairs a type string with a per-question score; e.g. type "2" with score 2
         * makes each multiple-choice question worth 2 points.
         */
        private List<ParamListBean> paramList;
        /**
         * Gson fills these three lists by field name, so renaming a field silently leaves that
         * list null. An absent list is null rather than empty.
         */
        private List<JudgeQuestionListBean> judgeQuestionList;
        private List<QuestionList1Bean> questionList1;
        private List<QuestionList2Bean> questionList2;
        /**
         * batch is text and shares its name with the UserInfoMode batch key and with
         * ExamStatus.ResultBean.batch.
         */
        private String batch;
        /**
         * These are plain ints: a missing key reads as 0, and a fractional JSON number such as
         * 60.5 makes Gson's parse fail.
         */
        private int lengthTime;
        private int passScore;
        private int count;

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public List<JudgeQuestionListBean> getJudgeQuestionList() {
            return judgeQuestionList;
        }

        public List<QuestionList1Bean> getQuestionList1() {
            return questionList1;
        }

        public List<QuestionList2Bean> getQuestionList2() {
            return questionList2;
        }

        public String getBatch() {
            return batch;
        }

        public int getLengthTime() {
            return lengthTime;
        }

        public int getPassScore() {
            return passScore;
        }

        public int getCount() {
            return count;
        }

        /**
         * The score of each question of one type.
         */
        public static class ParamListBean implements Serializable {
            private String type;
            private int score;

            public String getType() {
                return type;
            }

            public int getScore() {
                return score;
            }
        }

        /**
         * One question: type 1 single choice, 2 multiple choice, 3 true/false; options are lettered A, B, C...; answer is their letters in order.
         */
        public static class QuestionBean implements Serializable {
            private String id;
            private String type;
            private String title;
            private List<String> options;
            private String answer;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getOptions() {
                return options;
            }

            public String getAnswer() {
                return answer;
            }
        }

        public static class JudgeQuestionListBean extends QuestionBean {
        }

        public static class QuestionList1Bean extends QuestionBean {
        }

        public static class QuestionList2Bean extends QuestionBean {
        }
    }
}
