package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

/**
 * The two record tabs: the user's own posts, then the user's comments.
 */
public class DiscussionRecordTabAdapter extends FragmentPagerAdapter {

    public DiscussionRecordTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? DiscussionRecordPostFragment.newInstance()
                : DiscussionRecordCommentFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppLike.getContext().getString(position == 0 ? R.string.discussion_record_tab_posts
                : R.string.discussion_record_tab_comments);
    }
}
