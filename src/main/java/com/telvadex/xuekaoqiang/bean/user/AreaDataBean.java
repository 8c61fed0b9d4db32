/*
 * Gson target that carries two option lists under result, one of posts and one of educations, each
 * entry an id with its display text.
 */
package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：职务与学历列表
 */
public class AreaDataBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PostListBean> postList;
        private List<EducationListBean> educationList;

        public List<PostListBean> getPostList() {
            return postList;
        }

        public List<EducationListBean> getEducationList() {
            return educationList;
        }

        /**
         * PostDataBean.ResultBean.PostListBean extends this class, so code that takes this type
         * also accepts second-level post entries.
         */
        public static class PostListBean {
            private String id;
            private String postName;

            public String getId() {
                return id;
            }

            public String getPostName() {
                return postName;
            }
        }

        /**
         * Education entries use the key name for their text, where post entries use postName. The
         * JSON keys must match these field names.
         */
        public static class EducationListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
