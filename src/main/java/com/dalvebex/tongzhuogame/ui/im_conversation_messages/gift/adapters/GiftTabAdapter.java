/*
 * Supplies four gift tabs, each a GiftTabFragment made from its position and the ringEnabled flag
 * fixed at construction, with titles read from the application context.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragment;

public class GiftTabAdapter extends FragmentStatePagerAdapter {

    private boolean ringEnabled;

    public GiftTabAdapter(FragmentManager fm, boolean ringEnabled) {
        super(fm);
        this.ringEnabled = ringEnabled;
    }

    @Override
    public Fragment getItem(int position) {
        return GiftTabFragment.newInstance(position, ringEnabled);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 3 map to the normal, charm, ring and backpack titles; any other position
        // falls back to the normal title.
        switch (position) {
            case 0:
                return AppLike.getContext().getString(R.string.normal_gift_chat_title);
            case 1:
                return AppLike.getContext().getString(R.string.charm_gift_chat_title);
            case 2:
                return AppLike.getContext().getString(R.string.ring_title);
            case 3:
                return AppLike.getContext().getString(R.string.backpack_gift_chat_title);
            default:
                return AppLike.getContext().getString(R.string.normal_gift_chat_title);
        }
    }

    @Override
    public int getCount() {
        // Fixed at four whatever ringEnabled is, so the ring tab stays in the pager either way.
        return 4;
    }
}
