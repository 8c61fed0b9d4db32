/*
 * Gson target for a second-level post list whose entries subclass AreaDataBean's PostListBean and
 * inherit id and postName. Gson also fills superclass fields, so the JSON keys are the same.
 */
package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;
import java.util.List;

/**
 * 类说明：二级职务列表
 */
public class PostDataBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PostListBean> postList;

        public List<PostListBean> getPostList() {
            return postList;
        }

        public static class PostListBean extends AreaDataBean.ResultBean.PostListBean {
        }
    }
}
