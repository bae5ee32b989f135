/*
 * Supplies the chat gift panel's tab pages to a ViewPager, each page being a ChatGiftTabFragment
 * built from its pager index and the luckyEnabled flag given at construction. The tab count and
 * titles both depend on HomeConfig.isBannerVisible(), which is read again on every call. When that
 * flag is true, a lucky-gift tab sits at index 2 and pushes the ring and backpack tabs one slot
 * right. getItem passes the raw index through, so the fragment decides what each index shows.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabFragment;

public class ChatGiftTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Fixed at construction and passed unchanged to every page fragment this adapter creates.
     */
    private boolean luckyEnabled;

    public ChatGiftTabAdapter(FragmentManager fm, boolean luckyEnabled) {
        super(fm);
        this.luckyEnabled = luckyEnabled;
    }

    @Override
    public int getCount() {
        // Five tabs when the banner flag is true, because the lucky-gift tab is included, and four
        // otherwise.
        return HomeConfig.isBannerVisible() ? 5 : 4;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager index is not remapped here, so it does not depend on which title getPageTitle
        // gives the same index.
        return ChatGiftTabFragment.newInstance(position, luckyEnabled);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Example: position 3 gives the ring title when the flag is true and the backpack title
        // when it is false.
        if (HomeConfig.isBannerVisible()) {
            switch (position) {
                case 0:
                    return AppLike.getContext().getString(R.string.normal_gift_chat_title);
                case 1:
                    return AppLike.getContext().getString(R.string.charm_gift_chat_title);
                case 2:
                    return AppLike.getContext().getString(R.string.lucky_gift_chat_title);
                case 3:
                    return AppLike.getContext().getString(R.string.ring_title);
                case 4:
                    return AppLike.getContext().getString(R.string.backpack_gift_chat_title);
                // Any position outside 0..4 falls back to the normal gift title instead of
                // failing.
                default:
                    return AppLike.getContext().getString(R.string.normal_gift_chat_title);
            }
        } else {
            switch (position) {
                case 0:
                    return AppLike.getContext().getString(R.string.normal_gift_chat_title);
                case 1:
                    return AppLike.getContext().getString(R.string.charm_gift_chat_title);
                case 2:
                    return AppLike.getContext().getString(R.string.ring_title);
                case 3:
                    return AppLike.getContext().getString(R.string.backpack_gift_chat_title);
                // Any position outside 0..3 falls back to the normal gift title instead of
                // failing.
                default:
                    return AppLike.getContext().getString(R.string.normal_gift_chat_title);
            }
        }
    }
}
