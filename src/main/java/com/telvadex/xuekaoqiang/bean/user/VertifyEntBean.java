/*
 * Gson target whose enterprise id, area codes and industry fields sit at the top level of the
 * response rather than under result. Each field name matches a UserInfoMode key, so values can be
 * stored under the same names.
 */
package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：企业校验结果
 */
public class VertifyEntBean extends BaseBean {
    private String entId;
    private String cityCode;
    private String townCode;
    private String countyCode;
    private String industryName;
    private String industryId;

    public String getEntId() {
        return entId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryId() {
        return industryId;
    }
}
