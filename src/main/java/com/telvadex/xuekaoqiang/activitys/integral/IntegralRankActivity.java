/*
 * Shows a ranking screen with a ViewPager and two buttons that act as its tabs. A button click
 * only moves the pager. The pager's page-change listener then posts an IntegralRankTabEvent on
 * EventBus's default bus and restyles both buttons, so tabFlag follows the page change rather than
 * the click. The view fields are assigned by IntegralRankActivity_ViewBinding.
 */
package com.telvadex.xuekaoqiang.activitys.integral;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.base.BaseActivity;
import com.telvadex.xuekaoqiang.fragments.integral.adapter.IntegralRankAdapter;
import com.telvadex.xuekaoqiang.fragments.integral.event.IntegralRankTabEvent;
import com.telvadex.xuekaoqiang.tools.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class IntegralRankActivity extends BaseActivity {
  /**
   * These fields are package-private so the binding class in this package can assign them. They
   * are null after that binding is unbound.
   */
  TextView integralRankDateTv;
  Button entRankBtn;
  Button cityRankBtn;
  AppBarLayout appbar;
  ViewPager mViewPager;
  CoordinatorLayout mainContent;

  /**
   * Selected tab: 1 for page 0 and 2 for page 1. It starts at 1 to match the pager's first page.
   */
  private int tabFlag = 1;


  @Override
  protected void initWindow() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_integral_rank;
  }

  @Override
  protected void initView() {
    StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
    StatusBarUtil.setLightMode(this);
    setCommonTitle("积分排名");
    entRankBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clicking the tab already selected does nothing, so no page change or event follows.
        if (tabFlag == 1)
          return;
        mViewPager.setCurrentItem(0);
      }
    });
    cityRankBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (tabFlag == 2)
          return;
        mViewPager.setCurrentItem(1);
      }
    });
    mViewPager.setAdapter(new IntegralRankAdapter(getSupportFragmentManager()));
    // Keeps up to two pages on each side of the current one alive, so switching tabs does not
    // recreate them.
    mViewPager.setOffscreenPageLimit(2);

    // The listener set here replaces any listener set earlier through this method.
    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        // Event positions are one more than page indexes. Selecting page 1 posts positon 2, then
        // setTabSelect2 sets tabFlag to 2.
        if (position == 0) {
          IntegralRankTabEvent event = new IntegralRankTabEvent();
          event.setPositon(1);
          EventBus.getDefault().post(event);
          setTabSelect1();
        } else if (position == 1) {
          IntegralRankTabEvent event = new IntegralRankTabEvent();
          event.setPositon(2);
          EventBus.getDefault().post(event);
          setTabSelect2();
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  @Override
  protected void onResumeAction() {
  }


  /**
   * Marks the first button selected with white text on the orange left shape, and the second
   * button unselected. setTabSelect2 is the mirror image.
   */
  private void setTabSelect1() {
    entRankBtn.setTextColor(Color.WHITE);
    entRankBtn.setBackgroundResource(R.drawable.integralrank_left_halfrect_orange_shape);
    cityRankBtn.setTextColor(Color.parseColor("#FD5741"));
    cityRankBtn.setBackgroundResource(R.drawable.integralrank_right_halfrect_cancel_shape);
    tabFlag = 1;
  }

  private void setTabSelect2() {
    entRankBtn.setTextColor(Color.parseColor("#FD5741"));
    entRankBtn.setBackgroundResource(R.drawable.integralrank_left_halfrect_cancel_shape);
    cityRankBtn.setTextColor(Color.WHITE);
    cityRankBtn.setBackgroundResource(R.drawable.integralrank_right_halfrect_orange_shape);
    tabFlag = 2;
  }
}
