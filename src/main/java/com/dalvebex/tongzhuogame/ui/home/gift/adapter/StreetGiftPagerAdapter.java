/*
 * Cuts a growing list of gifts into pages of PAGE_SIZE and builds a StreetGiftFragment for each
 * page from that page's slice and the shared select listener. addGifts appends and calls
 * notifyDataSetChanged, so the page count rises as gifts arrive.
 */
package com.dalvebex.tongzhuogame.ui.home.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftFragment;

import java.util.ArrayList;
import java.util.List;

public class StreetGiftPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_SIZE = 8;

    private final List<Gift> gifts = new ArrayList<>();

    private StreetGiftFragment.OnGiftSelectListener listener;

    public StreetGiftPagerAdapter(FragmentManager fm, StreetGiftFragment.OnGiftSelectListener listener) {
        super(fm);
        this.listener = listener;
    }

    public void addGifts(List<Gift> gifts) {
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up: 17 gifts give 17 / 8 = 2 full pages plus 1 for the remainder, so 3 pages; 16
        // gifts give exactly 2; no gifts give 0.
        if (gifts.size() % PAGE_SIZE != 0) {
            return gifts.size() / PAGE_SIZE + 1;
        } else {
            return gifts.size() / PAGE_SIZE;
        }
    }

    @Override
    public Fragment getItem(int position) {
        List<Gift> list;
        // The last page takes whatever gifts remain.
        if (position == getCount() - 1) {
            // For 17 gifts, position 2 gets subList(16, 17), a single gift.
            list = gifts.subList(position * PAGE_SIZE, gifts.size());
        } else {
            list = gifts.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE);
        }
        return StreetGiftFragment.newInstance(list, listener);
    }

    public void selectPage(int position, PageSelectListener listener) {
        // A position past the last page returns without calling the listener.
        if (position > getCount() - 1) {
            return;
        }
        listener.onPageSelected(getCount(),position);
    }

    public interface PageSelectListener {
        void onPageSelected(int count, int position);
    }
}
