/*
 * Provides the home screen's pages to a pager. Position 0 is a LiveTabFragment, position 1 is a
 * NewHomeCenterFragment, and every other position is a ChallengeContainerFragment.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.ui.home.LiveTabFragment;
import com.dalvebex.tongzhuogame.ui.home.NewHomeCenterFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeContainerFragment;

public class HomeAdapter extends FragmentPagerAdapter {

    /**
     * There are three pages by default. setCount changes how many pages are reported; for example,
     * 2 leaves out the challenge page.
     */
    private int count = 3;

    public HomeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each call here creates a new page.
        if (position == 0) {
            return new LiveTabFragment();
        } else if (position == 1) {
            return new NewHomeCenterFragment();
        }
        return new ChallengeContainerFragment();
    }
}
