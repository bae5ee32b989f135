package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.FeedTabFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveFragment;

/**
 * The live tab's pages: index 0 is the live room list, index 1 the feed.
 */
public class LiveTabAdapter extends FragmentPagerAdapter {

    public LiveTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new LiveFragment() : new FeedTabFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppLike.getContext().getString(position == 0 ? R.string.home_tab_live : R.string.home_tab_feed);
    }
}
