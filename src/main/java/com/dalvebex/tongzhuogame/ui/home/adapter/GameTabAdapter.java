/*
 * Supplies the three home tabs as fragments and their titles, building each page by its position.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

/**
 * Home game tabs: battle, solo and more. The last tab opens the game activity page.
 */
public class GameTabAdapter extends FragmentPagerAdapter {
    public GameTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives BattleGameFragment, 1 gives SoloGameFragment, and any other position
        // gives DynamicGameFragment for the game activity URL. FragmentPagerAdapter calls this
        // only when it holds no fragment for that position yet.
        return position == 0 ? new BattleGameFragment() : position == 1 ? new SoloGameFragment() : DynamicGameFragment.newInstance(WebUrls.gameActivityUrl());
    }

    @Override
    public int getCount() {
        // Fixed at 3, so the fallback branches in getItem and getPageTitle are reached only for
        // position 2.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from AppLike's context, and every position past 1 gets the more title.
        switch (position) {
            case 0:
                return AppLike.getContext().getString(R.string.battle);
            case 1:
                return AppLike.getContext().getString(R.string.solo);
            default:
                return AppLike.getContext().getString(R.string.more);
        }
    }
}
