package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：图片删除结果
 */
public class DeleteImageBean extends BaseBean {
}
