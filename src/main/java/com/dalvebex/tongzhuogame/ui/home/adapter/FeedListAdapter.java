package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsFragment;

/**
 * The feed tab's pages: index 0 the feeds of the people followed, index 1 the feeds nearby.
 */
public class FeedListAdapter extends FragmentPagerAdapter {

    private final Context context;

    public FeedListAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FollowingFeedsFragment() : new NearbyFeedsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.home_feed_following : R.string.home_feed_nearby);
    }
}
