/*
 * Serves two fixed tabs, danmu skin and my danmu skin, each a PartyDanmuTabFragment created from
 * its index.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;

/**
 * 弹幕皮肤以及我的弹幕头的适配器
 */
public class PartyDanmuTabAdapter extends FragmentStatePagerAdapter {
    public PartyDanmuTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The index, 0 or 1, is passed as-is, and the fragment chooses its content from it.
        return PartyDanmuTabFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return AppLike.getContext().getString(R.string.danmu_skin);
            case 1:
                return AppLike.getContext().getString(R.string.my_danmu_skin);
            // Other positions reuse the first tab's title.
            default:
                return AppLike.getContext().getString(R.string.danmu_skin);
        }
    }
}
