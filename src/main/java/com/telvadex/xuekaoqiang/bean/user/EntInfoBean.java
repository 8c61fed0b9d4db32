/*
 * Gson target for a user's profile in which entUser sits at the top level of the JSON, not under
 * result as in LoginBean, so it is read directly with getEntUser.
 */
package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：用户资料
 */
public class EntInfoBean extends BaseBean {
    private EntUserBean entUser;

    public EntUserBean getEntUser() {
        return entUser;
    }

    /**
     * Unlike LoginBean.EntUserBean, this class carries loginName and industryId but no phone or
     * area fields, and absent keys stay null.
     */
    public static class EntUserBean {
        private String id;
        private String loginName;
        private String userName;
        private String entId;
        private String entName;
        private String idCard;
        private String industryId;
        private String postId;
        private String postName;
        private String sublevelPostId;
        /**
         * education is a single string here, while AreaDataBean lists educations as id and name
         * pairs.
         */
        private String education;
        /**
         * imgPath is the raw string from the server; no URL is built here.
         */
        private String imgPath;

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getUserName() {
            return userName;
        }

        public String getEntId() {
            return entId;
        }

        public String getEntName() {
            return entName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostName() {
            return postName;
        }

        public String getSublevelPostId() {
            return sublevelPostId;
        }

        public String getEducation() {
            return education;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
