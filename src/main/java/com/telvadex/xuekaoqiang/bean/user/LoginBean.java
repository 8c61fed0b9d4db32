/*
 * Gson target for the login response, whose result holds a state string, the user's profile and a
 * list of industry and unit pairs. Profile fields share names with UserInfoMode keys such as
 * countyCode, townName and postName.
 */
package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：登录结果
 */
public class LoginBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * state is a raw string; this class attaches no meaning to its values.
         */
        private String state;
        private EntUserBean entUser;
        /**
         * This is a list, so one user may carry several industry and unit pairs; an absent key
         * leaves it null rather than empty.
         */
        private List<IndustryUnitBean> industryUnit;

        public String getState() {
            return state;
        }

        public EntUserBean getEntUser() {
            return entUser;
        }

        public List<IndustryUnitBean> getIndustryUnit() {
            return industryUnit;
        }

        /**
         * Distinct from EntInfoBean.EntUserBean despite the shared name: this one has phone, area
         * fields and sublevelPostName but no loginName or industryId, so the two cannot be
         * swapped.
         */
        public static class EntUserBean {
            private String id;
            private String userName;
            private String education;
            private String sublevelPostId;
            private String sublevelPostName;
            private String idCard;
            private String phone;
            private String entId;
            private String entName;
            /**
             * Area data comes as code and name pairs for county and town, but cityCode has no
             * matching name field here.
             */
            private String countyCode;
            private String cityCode;
            private String countyName;
            private String townCode;
            private String townName;
            private String industryName;
            private String postId;
            private String postName;
            private String imgPath;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getEducation() {
                return education;
            }

            public String getSublevelPostId() {
                return sublevelPostId;
            }

            public String getSublevelPostName() {
                return sublevelPostName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getPhone() {
                return phone;
            }

            public String getEntId() {
                return entId;
            }

            public String getEntName() {
                return entName;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCountyName() {
                return countyName;
            }

            public String getTownCode() {
                return townCode;
            }

            public String getTownName() {
                return townName;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getPostId() {
                return postId;
            }

            public String getPostName() {
                return postName;
            }

            public String getImgPath() {
                return imgPath;
            }
        }

        /**
         * Holds the same three values as a HangYeListBean entry, except that the industry key
         * there is id rather than industryId. Parsing one's JSON into the other would leave that
         * field null.
         */
        public static class IndustryUnitBean {
            private String unitId;
            private String industryId;
            private String industryName;

            public String getUnitId() {
                return unitId;
            }

            public String getIndustryId() {
                return industryId;
            }

            public String getIndustryName() {
                return industryName;
            }
        }
    }
}
