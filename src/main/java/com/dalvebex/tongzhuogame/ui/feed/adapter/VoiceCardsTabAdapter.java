/*
 * Pager adapter that shows one VoiceCardListFragment per title, passing the title and its index to
 * newInstance. The page count is the size of the titles list, which is held by reference, so the
 * list must not be null and later changes to it change the page count.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragment;

import java.util.List;

public class VoiceCardsTabAdapter extends FragmentStatePagerAdapter{

    private List<String> titles;

    public VoiceCardsTabAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return VoiceCardListFragment.newInstance(titles.get(position), position);
    }
}
