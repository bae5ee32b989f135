/*
 * Supplies the pages for the live game pager, with battle first and, unless onlyBattle is set,
 * solo second; titles come from the app's string resources.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

public class LiveGameAdapter extends FragmentPagerAdapter {

    private static final int TOTAL_PAGES = 2;

    private boolean onlyBattle;

    public LiveGameAdapter(FragmentManager fm, boolean onlyBattle) {
        super(fm);
        this.onlyBattle = onlyBattle;
    }

    @Override
    public int getCount() {
        // With onlyBattle the pager has a single page, so only position 0 is requested.
        return onlyBattle ? 1 : TOTAL_PAGES;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LiveBattleGameFragment();
            case 1:
                return new LiveSoloGameFragment();
            // Any position other than 0 or 1 falls back to the battle page and title.
            default:
                return new LiveBattleGameFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return AppLike.getContext().getString(R.string.battle);
            case 1:
                return AppLike.getContext().getString(R.string.solo);
            default:
                return AppLike.getContext().getString(R.string.battle);
        }
    }

}
