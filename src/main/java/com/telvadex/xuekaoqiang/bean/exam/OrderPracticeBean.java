/*
 * Gson target whose result.dataList holds ExamInfoBean's QuestionBean, so practice questions share
 * the exam questions' fields, type codes and Serializable passing.
 */
package com.telvadex.xuekaoqiang.bean.exam;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：练习题目列表
 */
public class OrderPracticeBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ExamInfoBean.ResultBean.QuestionBean> dataList;

        public List<ExamInfoBean.ResultBean.QuestionBean> getDataList() {
            return dataList;
        }
    }
}
