package com.telvadex.xuekaoqiang.bean.user;

import com.telvadex.xuekaoqiang.base.BaseBean;

/**
 * 类说明：用户资料保存结果
 */
public class RegisterResultBean extends BaseBean {
}
