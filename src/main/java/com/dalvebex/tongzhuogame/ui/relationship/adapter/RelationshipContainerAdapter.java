/*
 * Supplies the three pages of a relationship pager: friends at position 0, followings at 1 and
 * followers at 2, each with a fixed tab title. getItem builds a new fragment on every call, and
 * FragmentPagerAdapter decides when to call it.
 */
package com.dalvebex.tongzhuogame.ui.relationship.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.ui.relationship.FollowerFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FriendFragment;

public class RelationshipContainerAdapter extends FragmentPagerAdapter {

    public RelationshipContainerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2 falls back to the friends page, so getCount alone keeps
        // positions in range.
        switch (position) {
            case 1:
                return new FollowingFragment();
            case 2:
                return new FollowerFragment();
            case 0:
            default:
                return new FriendFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same position order as getItem. Keep both switches and getCount in step
        // when adding a page.
        switch (position) {

            case 1:
                return "关注";
            case 2:
                return "粉丝";
            case 0:
            default:
                return "好友";
        }
    }
}
