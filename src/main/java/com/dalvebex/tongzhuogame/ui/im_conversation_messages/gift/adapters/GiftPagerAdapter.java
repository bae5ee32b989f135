/*
 * Splits a growing gift list into pages of eight, each shown by a GiftFragment built from a
 * subList view of the shared list and the click listener given at construction.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_SIZE = 8;

    private final List<Gift> gifts = new ArrayList<>();

    private GiftFragment.OnGiftClickListener pageListener;

    public GiftPagerAdapter(FragmentManager fm, GiftFragment.OnGiftClickListener listener) {
        super(fm);
        pageListener = listener;
    }

    public void addGifts(List<Gift> gifts) {
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up: 17 gifts give 3 pages, 16 give 2, and 0 give 0.
        return gifts.size() % PAGE_SIZE != 0 ? gifts.size() / PAGE_SIZE + 1 : gifts.size() / PAGE_SIZE;
    }

    @Override
    public Fragment getItem(int position) {
        List<Gift> part;
        // The last page takes whatever remains, e.g. page 2 of 17 gifts holds only index 16.
        if (position == getCount() - 1)
            part = gifts.subList(position * PAGE_SIZE, gifts.size());  // last page
        else
            part = gifts.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE); // full page
        return GiftFragment.newInstance(part, pageListener);
    }

    public void requestPage(int index, PageLoadListener listener) {
        // Indices past the last page are ignored; anything else reports the page count and the
        // index to the listener.
        if (index > getCount() - 1) return;
        listener.onPageRequested(getCount(), index);
    }

    public interface PageLoadListener {

        /**
         * 当前请求的是哪个位置
         *
         * @param pageCount 总页数
         * @param index     当前位置
         */
        void onPageRequested(int pageCount, int index);
    }
}
