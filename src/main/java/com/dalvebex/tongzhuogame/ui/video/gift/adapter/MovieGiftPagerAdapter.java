/*
 * Splits a growing gift list into pages of eight, and each page is a MovieGiftFragment built with
 * its slice and the shared select listener. addGifts appends and refreshes the pager, and getCount
 * rounds up. reportPosition passes the page count and current page to a listener.
 */
package com.dalvebex.tongzhuogame.ui.video.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物共有的，每页八个
 */
public class MovieGiftPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount and getItem both derive page counts and slice bounds from this value.
     */
    private static final int PAGE_SIZE = 8;

    private final List<Gift> gifts = new ArrayList<>();
    private MovieGiftFragment.GiftSelectListener listener;


    public MovieGiftPagerAdapter(FragmentManager fm, MovieGiftFragment.GiftSelectListener listener) {
        super(fm);
        this.listener = listener;
    }

    public void addGifts(List<Gift> data) {
        gifts.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up: 17 gifts give 17/8 = 2 full pages plus a partial one, so 3; 16 gifts give
        // exactly 2; an empty list gives 0.
        if (gifts.size() % PAGE_SIZE != 0) {
            return gifts.size() / PAGE_SIZE + 1;
        } else {
            return gifts.size() / PAGE_SIZE;
        }
    }

    @Override
    public Fragment getItem(int position) {
        List<Gift> data;
        // The last page ends at the list size, so with 17 gifts page 2 is subList(16, 17). Earlier
        // pages take full slices of eight.
        if (position == getCount() - 1) {
            data = gifts.subList(position * PAGE_SIZE, gifts.size());
        } else {
            data = gifts.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE);
        }

        return MovieGiftFragment.newInstance(data, listener);
    }


    public interface PositionListener {
        /**
         * position从0开始
         *
         * @param total 总页数
         * @param page  当前第几页
         */
        void onPosition(int total, int page);
    }

    /**
     * 报告当前位置和总页数
     */
    public void reportPosition(int pos, PositionListener listener) {
        // Positions past the last page are dropped, so the listener never hears of a page that
        // getCount does not report.
        if (pos > getCount() - 1) {
            return;
        }
        listener.onPosition(getCount(), pos);
    }
}
