/*
 * Supplies two ranking pages to a ViewPager. Position 1 gives a new KnockoutTotalRankFragment with
 * the total title. Position 0 and any other position give a new KnockoutWeeklyRankFragment with
 * the weekly title. Titles are read through the application context from AppLike rather than
 * through a context passed in.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutWeeklyRankFragment;

/**
 * ViewPager Adapter
 */

public class KnockoutRankPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the number of distinct cases handled in getItem and getPageTitle.
     */
    private static final int PAGE_COUNT = 2;

    public KnockoutRankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // returning a new instance each time is the expected pattern.
        switch (position) {
            case 1:
                return new KnockoutTotalRankFragment();
            case 0:
            default:
                return new KnockoutWeeklyRankFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return AppLike.getContext().getString(R.string.knockout_total_rank_title);
            case 0:
            default:
                return AppLike.getContext().getString(R.string.knockout_week_rank_title);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
