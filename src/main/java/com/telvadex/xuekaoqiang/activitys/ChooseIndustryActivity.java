/*
 * Fetches the industry list from the server and lets the user pick one. initView posts the
 * request. A "true" flag hands the result list to showIndustries; any other flag shows a toast
 * instead. Tapping a row stores the industry's id, name and unit id through UserInfoMode. It then
 * returns RESULT_OK with the name and finishes.
 */
package com.telvadex.xuekaoqiang.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.HangYeListBean;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：切换行业。选中的行业 id、名称、单位 id 存入 UserInfoMode，名称以 extra "name" 返回。
 */
public class ChooseIndustryActivity extends BaseActivity {
    private ListView industryListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_industry;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("切换行业");
        industryListView = findViewById(R.id.industryListView);
        // The parameter map is empty, so this request carries no fields of its own.
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.IndustryList, mcontext, new HashMap<String, Object>()), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                HangYeListBean bean = new Gson().fromJson(result, HangYeListBean.class);
                // The flag is compared as the string "true"; any other value, including null,
                // leads to the toast.
                if ("true".equals(bean.getFlag())) {
                    showIndustries(bean.getResult());
                } else {
                    ToastUtils.show(mcontext, "未获取到行业数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void showIndustries(final List<HangYeListBean.ResultBean> industries) {
        // Names are collected in the same order as industries, so a list position indexes both.
        List<String> names = new ArrayList<>();
        for (HangYeListBean.ResultBean industry : industries) {
            names.add(industry.getIndustryName());
        }
        // ArrayAdapter with a resource id expects that layout's root to be a TextView; rank_item
        // is reused here as the row layout.
        industryListView.setAdapter(new ArrayAdapter<>(mcontext, R.layout.rank_item, names));
        industryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into industries because the adapter holds names in the
                // same order.
                HangYeListBean.ResultBean industry = industries.get(position);
                UserInfoMode.setIndustryId(mcontext, industry.getId());
                UserInfoMode.setIndustryName(mcontext, industry.getIndustryName());
                UserInfoMode.setUnitId(mcontext, industry.getUnitId());
                // A result is set only on a tap; leaving by Back gives the caller the default
                // canceled result with no extra.
                setResult(RESULT_OK, new Intent().putExtra("name", industry.getIndustryName()));
                finish();
            }
        });
    }

    @Override
    protected void onResumeAction() {
    }
}
