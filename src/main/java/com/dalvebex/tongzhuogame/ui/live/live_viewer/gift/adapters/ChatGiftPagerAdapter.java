/*
 * Pager adapter that cuts a flat gift list into pages of eight and builds a ChatGiftFragment per
 * page, passing the shared listener, event bus and type. addGifts only appends, and dispatchPage
 * reports the page count for an existing page.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatGiftPagerAdapter extends FragmentStatePagerAdapter {

    private final static int PAGE_SIZE = 8;

    /**
     * Grows through addGifts only; pages are subList views into it.
     */
    private final List<Gift> gifts = new ArrayList<>();
    private ChatGiftFragment.GiftSelectionListener pageListener;
    private EventBus eventBus;
    private int type;

    public ChatGiftPagerAdapter(FragmentManager fragmentManager, ChatGiftFragment.GiftSelectionListener pageListener, EventBus eventBus, int type) {
        super(fragmentManager);
        this.pageListener = pageListener;
        this.eventBus = eventBus;
        this.type = type;
    }

    public void addGifts(List<Gift> gifts) {
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up: 17 gifts give 3 pages, 16 give 2, an empty list gives 0.
        return gifts.size() % PAGE_SIZE != 0 ? gifts.size() / PAGE_SIZE + 1 : gifts.size() / PAGE_SIZE;
    }

    @Override
    public Fragment getItem(int position) {
        List<Gift> pageGifts;
        // The last page takes whatever is left: with 17 gifts, page 2 covers index 16 only.
        if (position == getCount() - 1) {
            pageGifts = gifts.subList(position * PAGE_SIZE, gifts.size());
        } else {
            pageGifts = gifts.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE);
        }
        return ChatGiftFragment.newInstance(pageGifts, pageListener, eventBus, type);
    }

    /**
     * Passes the page count and the requested page to the listener if that page exists.
     *
     * @param position requested page
     */
    public void dispatchPage(int position, PageChangeListener pageChangeListener) {
        // Pages past the end are ignored; itemIndex is always reported as 0.
        if (position > getCount() - 1) {
            return;
        }
        pageChangeListener.onPageRequested(getCount(), position, 0);
    }

    public interface PageChangeListener {
        void onPageRequested(int pageCount, int position, int itemIndex);
    }

    public int getGiftCount() {
        return gifts.size();
    }
}
