/*
 * Shows one ranking list whose type comes from the fragment arguments. Each time the page becomes
 * visible, and whenever an IntegralRankTabEvent names this type, it POSTs the user id and the type
 * to the rank URL. The response is parsed with Gson, and each entry becomes a numbered text row in
 * a plain ArrayAdapter. Because the base class nulls rankListView when the view is destroyed, the
 * callbacks check it before touching the list.
 */
package com.telvadex.xuekaoqiang.fragments.integral;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseRequestCallBack;
import com.telvadex.xuekaoqiang.base.BaseRequestParams;
import com.telvadex.xuekaoqiang.base.UserInfoMode;
import com.telvadex.xuekaoqiang.base.XHttpUtils;
import com.telvadex.xuekaoqiang.bean.IntegralRankBean;
import com.telvadex.xuekaoqiang.fragments.base.BaseMainChildFragment;
import com.telvadex.xuekaoqiang.fragments.integral.event.IntegralRankTabEvent;
import com.telvadex.xuekaoqiang.tools.Utils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 类说明：积分排名列表页，rankType 1 为企业排名，2 为城市排名
 */
public class IntegralRankFragment extends BaseMainChildFragment {
    @BindView(R.id.rankListView)
    ListView rankListView;
    private int rankType;

    /**
     * Keeping rankType in the arguments lets it survive the system recreating the fragment.
     */
    public static IntegralRankFragment newInstance(int rankType) {
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        IntegralRankFragment fragment = new IntegralRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_rank;
    }

    @Override
    protected void initView() {
        // initView runs from onCreateView, before onResume, so rankType is set before the first
        // request.
        rankType = getArguments().getInt("rankType");
    }

    @Override
    protected void onResumeAction() {
        getRankData();
    }

    @Subscribe
    public void onTabEvent(IntegralRankTabEvent event) {
        // The event's value must use rankType's numbering. The null check drops events that arrive
        // while no view is bound.
        if (event.getPositon() == rankType && rankListView != null) {
            getRankData();
        }
    }

    private void getRankData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(getContext()));
        // rankType is sent as text, e.g. 2 becomes "2"; a null userId drops that key entirely.
        map.put("type", rankType);
        BaseRequestParams params = new BaseRequestParams(Utils.IntegralRankUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                IntegralRankBean bean = new Gson().fromJson(result, IntegralRankBean.class);
                // Any flag other than "true" keeps the current list, and a view destroyed in the
                // meantime is skipped.
                if ("true".equals(bean.getFlag()) && rankListView != null) {
                    List<String> rows = new ArrayList<>();
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        IntegralRankBean.ResultBean item = bean.getResult().get(i);
                        // The rank is the 1-based index in server order, e.g. a first entry of U1,
                        // E1 and 120 points gives "1.  U1（E1）  120分".
                        rows.add((i + 1) + ".  " + item.getUserName() + "（" + item.getEntName() + "）  " + item.getPoints() + "分");
                    }
                    // A fresh adapter replaces all previous rows rather than merging with them.
                    rankListView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.rank_item, rows));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
}
