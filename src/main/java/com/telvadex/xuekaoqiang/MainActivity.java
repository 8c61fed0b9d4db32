/*
 * Main screen with two tab buttons. Position 0 shows the mine panel, whose four buttons each start
 * another activity. Position 1 shows the learning fragment. The fragment is added once in
 * initView, and selectTab only shows or hides it, so its state survives tab switches. Every
 * selection also recolours the tab buttons and posts a MainTabSelectedEvent carrying the position
 * on the default EventBus.
 */
package com.telvadex.xuekaoqiang;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.telvadex.xuekaoqiang.activitys.integral.IntegralExamActivty;
import com.telvadex.xuekaoqiang.activitys.integral.IntegralRankActivity;
import com.telvadex.xuekaoqiang.activitys.user.ChangeUserInfoActivity;
import com.telvadex.xuekaoqiang.activitys.user.MakeComplaintsActivity;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.fragments.MemberLearningFragment;
import com.telvadex.xuekaoqiang.fragments.event.MainTabSelectedEvent;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：主页。底部两个标签：位置 1 学习页（MemberLearningFragment，首先显示），位置 0 “我的”入口面板。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The array index is the position passed to selectTab, so the mine button must stay at 0 and
     * the learning button at 1.
     */
    private Button[] tabs;
    private View minePanel;
    private MemberLearningFragment learningFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        minePanel = findViewById(R.id.minePanel);
        tabs = new Button[]{findViewById(R.id.mineTabBtn), findViewById(R.id.learningTabBtn)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local because the anonymous listener below captures it.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        for (int id : new int[]{R.id.changeUserInfoBtn, R.id.integralRankBtn, R.id.integralExamBtn, R.id.makeComplaintsBtn}) {
            findViewById(id).setOnClickListener(this);
        }
        learningFragment = MemberLearningFragment.newInstance();
        // commitNow runs the add synchronously, so the fragment is attached before selectTab(1)
        // below queues its show transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.learningContainer, learningFragment).commitNow();
        selectTab(1);
    }

    private void selectTab(int position) {
        // Only position 0 shows the panel; any other position hides it.
        minePanel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position == 1) {
            getSupportFragmentManager().beginTransaction().show(learningFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(learningFragment).commit();
        }
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab turns blue and the others grey; for example, selectTab(0) colours
            // the mine button blue and the learning button grey.
            tabs[i].setTextColor(i == position ? Color.parseColor("#0495e1") : Color.parseColor("#999999"));
        }
        // Posted for every selection, including the initial selectTab(1) made from initView.
        EventBus.getDefault().post(new MainTabSelectedEvent(position));
    }

    @Override
    public void onClick(View v) {
        // Only the four ids registered in initView are wired to this listener; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.changeUserInfoBtn:
                startActivity(new Intent(mcontext, ChangeUserInfoActivity.class));
                break;
            case R.id.integralRankBtn:
                startActivity(new Intent(mcontext, IntegralRankActivity.class));
                break;
            case R.id.integralExamBtn:
                startActivity(new Intent(mcontext, IntegralExamActivty.class));
                break;
            case R.id.makeComplaintsBtn:
                startActivity(new Intent(mcontext, MakeComplaintsActivity.class));
                break;
        }
    }

    @Override
    protected void onResumeAction() {
    }
}
