/*
 * Feeds a five-page pager, one page per achievement category, from the NewAllAchievement given at
 * construction. getItem builds a NewAchievementsFragment from the matching category list, and
 * getPageTitle returns that category's string. Both use the same position order (social, game,
 * rank, gift, coin) and fall back to social for any other position.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.model.achievement.types.NewAllAchievement;
import com.dalvebex.tongzhuogame.R;

public class AchievementSubTabAdapter extends FragmentPagerAdapter {

    /**
     * Must match the five cases in getItem and getPageTitle; a larger count would show extra
     * social pages through the default branches.
     */
    private static final int PAGE_COUNT = 5;
    private Context context;
    private NewAllAchievement allAchievement;

    public AchievementSubTabAdapter(FragmentManager fm, Context context, NewAllAchievement allAchievement) {
        super(fm);
        this.context = context;
        this.allAchievement = allAchievement;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return NewAchievementsFragment.newInstance(allAchievement.social().list());
            case 1:
                return NewAchievementsFragment.newInstance(allAchievement.game().list());
            case 2:
                return NewAchievementsFragment.newInstance(allAchievement.rank().list());
            case 3:
                return NewAchievementsFragment.newInstance(allAchievement.gift().list());
            case 4:
                return NewAchievementsFragment.newInstance(allAchievement.coin().list());
            default:
                return NewAchievementsFragment.newInstance(allAchievement.social().list());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each page is titled by its category. Positions outside 0..4 get the social title, as
        // getItem gives them the social list.
        switch (position) {
            case 0:
                return context.getString(R.string.achievement_type_sj);
            case 1:
                return context.getString(R.string.achievement_type_game);
            case 2:
                return context.getString(R.string.achievement_type_rank);
            case 3:
                return context.getString(R.string.achievement_type_gift);
            case 4:
                return context.getString(R.string.achievement_type_bean);
            default:
                return context.getString(R.string.achievement_type_sj);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
