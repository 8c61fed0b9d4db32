/*
 * Gson target whose result is a list of areas, each an areaCode with its areaName. Absent keys
 * leave fields null, and an absent list leaves result null.
 */
package com.telvadex.xuekaoqiang.bean;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：区域列表
 */
public class AreaListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String areaCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
