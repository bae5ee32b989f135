/*
 * Splits the accumulated danmu styles into pages of four. Each page is a DanmuStyleFragment that
 * receives its slice of the list and the shared EventBus.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.DanmuStyleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹幕皮肤页面
 */
public class DanmuStylePagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_SIZE = 4;
    private final List<DanmuStyleInfo> styles = new ArrayList<>();

    private EventBus listener;

    public DanmuStylePagerAdapter(FragmentManager fm, EventBus listener) {
        super(fm);
        this.listener = listener;
    }

    /**
     * Appends to the existing styles, keeping earlier ones, and asks the pager to refresh.
     */
    public void addStyles(List<DanmuStyleInfo> data) {
        styles.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Ceiling division: 9 styles give 9/4 + 1 = 3 pages, 8 give 2 pages, and 0 give 0 pages.
        return styles.size() % PAGE_SIZE != 0 ? styles.size() / PAGE_SIZE + 1 : styles.size() / PAGE_SIZE;
    }

    @Override
    public Fragment getItem(int position) {
        List<DanmuStyleInfo> danmuStyleInfos;
        // The last page takes whatever remains; with 9 styles, page 2 gets subList(8, 9). subList
        // returns a view backed by styles, not a copy.
        if (position == getCount() - 1) {
            danmuStyleInfos = this.styles.subList(position * PAGE_SIZE, styles.size());
        } else {
            danmuStyleInfos = this.styles.subList(position * PAGE_SIZE, PAGE_SIZE * (position + 1));
        }
        return DanmuStyleFragment.newInstance(danmuStyleInfos, listener);
    }
}
