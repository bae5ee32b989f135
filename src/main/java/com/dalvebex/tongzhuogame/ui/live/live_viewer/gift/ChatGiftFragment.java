/*
 * Shows one page of gifts as a four-column grid and turns actions on its cells into callbacks. The
 * gift list, listener, bus and starting position come in through newInstance and live only in
 * fields, not in the arguments, so a page created any other way has no gifts and leaves its grid
 * empty. A selected gift goes to the GiftSelectionListener and closes any single or combo popup
 * this page opened. The other adapter callbacks each open a fresh popup anchored on the cell's
 * view, and a choice made in the multi-send popup is forwarded to the same listener.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.LuckyGiftPopup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftPopupHelper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.RingGiftPopupHelper;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftPageRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatGiftFragment extends Fragment {

    private static final int SPAN_COUNT = 4;
    RecyclerView recyclerView;

    private List<Gift> gifts;
    private int initialPosition;
    private GiftSelectionListener listener;
    private EventBus eventBus;

    private ChatGiftPageRecyclerAdapter adapter;
    private GiftPopupHelper singleGiftPopup;
    private RingGiftPopupHelper comboGiftPopup;
    private LuckyGiftPopup multiSendPopup;

    public static ChatGiftFragment newInstance(List<Gift> gifts, GiftSelectionListener listener, EventBus eventBus, int initialPosition) {
        ChatGiftFragment instance = new ChatGiftFragment();
        instance.init(gifts, listener, eventBus, initialPosition);
        return instance;
    }

    private void init(List<Gift> gifts, GiftSelectionListener listener, EventBus eventBus, int initialPosition) {
        this.gifts = gifts;
        this.listener = listener;
        this.eventBus = eventBus;
        this.initialPosition = initialPosition;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chat_gift_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without gifts, no layout manager or adapter is set, so the inflated page stays blank;
        // this is also what happens when init never filled the fields.
        if (gifts == null || gifts.size() == 0) {
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRvGiftPage);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets four callbacks in this order: gift selected, then the openers for the
        // single-gift, multi-send and combo popups.
        adapter = new ChatGiftPageRecyclerAdapter(eventBus, R.layout.item_chat_gift, gifts, initialPosition,
                ((gift, position) -> {
                    if (null != this.listener) {
                        listener.onGiftSelected(gift, position);
                    }
                    // Popups are dismissed only after the listener has seen the choice; a popup
                    // that was never opened leaves its field null and is skipped.
                    if (null != singleGiftPopup) {
                        singleGiftPopup.dismiss();
                    }
                    if (null != comboGiftPopup) {
                        comboGiftPopup.dismiss();
                    }
                }), ((gift, view1, position) -> {
            // Each call makes a new helper and keeps only the latest one in the field, so the next
            // selection dismisses only that one.
            singleGiftPopup = new GiftPopupHelper();
            singleGiftPopup.show(getContext(), view1, gifts.get(position), position);
        }), ((gift, view12, position) -> {
            // The multi-send popup is kept in its own field, but selecting a gift does not dismiss
            // it; its listener is attached before showPopup so a choice made in it reaches this
            // page's listener.
            multiSendPopup = new LuckyGiftPopup();
            multiSendPopup.setListener((gift1, multiSend) -> {
                if (null != this.listener) {
                    listener.onMultiSendSelected(gift1, multiSend);
                }
            });
            multiSendPopup.showPopup(getContext(), view12, gifts.get(position), position);
        }), ((gift, view13, position) -> {
            comboGiftPopup = new RingGiftPopupHelper();
            comboGiftPopup.show(getContext(), view13, gifts.get(position), position);
        }));
        // Stable ids let the RecyclerView match items by id across updates; they are set before
        // setAdapter because RecyclerView rejects the change once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Callbacks that pages and tabs pass upward: a chosen gift, a multi-send choice, and the
     * summed remainders of the backpack and ring tabs.
     */
    public interface GiftSelectionListener {

        void onGiftSelected(Gift gift, int position);

        void onMultiSendSelected(Gift gift, MultiSend multiSend);

        void onBackpackRemainderChanged(int remainder);

        void onRingRemainderChanged(int remainder);
    }

}
