/*
 * Gson target listing entries of id, industryName and unitId. LoginBean.IndustryUnitBean carries
 * the same triple, but there the id key is industryId.
 */
package com.telvadex.xuekaoqiang.bean;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：行业列表
 */
public class HangYeListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String industryName;
        private String unitId;

        public String getId() {
            return id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getUnitId() {
            return unitId;
        }
    }
}
