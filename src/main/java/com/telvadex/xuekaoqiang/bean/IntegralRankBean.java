/*
 * Gson target for a ranking whose result lists entries of user name, enterprise name and int
 * points, with absent points reading as 0. IntegralRankFragment numbers the entries by list
 * position, not by any rank field.
 */
package com.telvadex.xuekaoqiang.bean;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：积分排名列表
 */
public class IntegralRankBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String userName;
        private String entName;
        private int points;

        public String getUserName() {
            return userName;
        }

        public String getEntName() {
            return entName;
        }

        public int getPoints() {
            return points;
        }
    }
}
