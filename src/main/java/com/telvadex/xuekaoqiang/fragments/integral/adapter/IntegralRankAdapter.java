/*
 * Supplies a pager with exactly two ranking pages, each built fresh by
 * IntegralRankFragment.newInstance from the page position.
 */
package com.telvadex.xuekaoqiang.fragments.integral.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvadex.xuekaoqiang.fragments.integral.IntegralRankFragment;

/**
 * 类说明：积分排名的两页：0 企业排名，1 城市排名
 */
public class IntegralRankAdapter extends FragmentPagerAdapter {

    public IntegralRankAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Shifts the zero-based pager position up by one, so position 0 passes 1 and position 1
        // passes 2, the same numbering IntegralRankTabEvent documents.
        return IntegralRankFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
