/*
 * Supplies the two top tabs of the achievement screen: position 0 shows all achievements by
 * category, and position 1 shows the user's own, each with a matching string title. Any other
 * position falls back to the first tab's fragment and title.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;

public class AchievementTabAdapter extends FragmentPagerAdapter {
    /**
     * Matches the two cases handled in getItem and getPageTitle.
     */
    private static final int PAGE_COUNT = 2;
    private Context context;

    public AchievementTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AchievementsSubTabFragment();
            case 1:
                return new MyAchievementsFragment();
            default:
                return new AchievementsSubTabFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.all_achievements_text);
            case 1:
                return context.getString(R.string.my_info_achievements_text);
            default:
                return context.getString(R.string.all_achievements_text);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
