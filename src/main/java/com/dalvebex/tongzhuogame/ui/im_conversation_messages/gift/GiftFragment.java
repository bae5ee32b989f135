/*
 * Shows one page of gifts in a four-column grid inside a gift tab. Each tap toggles the shared
 * selection held statically in GiftDialog: tapping the chosen gift clears it, and tapping any
 * other replaces it. Backpack gifts also get a popup from GiftPopupHelper. After each tap the grid
 * redraws and the owning listener is told, which flags the pages. Other flagged pages redraw their
 * selection state when setUserVisibleHint(true) reaches them.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters.GiftPageRecyclerAdapter;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import java.util.List;

public class GiftFragment extends Fragment {

    private OnGiftClickListener listener;
    private List<Gift> gifts;
    private GiftPageRecyclerAdapter pageAdapter;
    private IndicatorLayout indicatorLayout;
    RecyclerView recyclerView;
    /**
     * Set by the owning tab when a tap somewhere changed the selection. It is consumed by
     * setUserVisibleHint or by a tap on this page.
     */
    private boolean needsRefresh;
    /**
     * Four columns per grid row.
     */
    private static final int SPAN_COUNT = 4;
    private GiftPopupHelper backpackPopup;

    public interface OnGiftClickListener {
        void onGiftClicked();
    }

    private void setData(List<Gift> gifts, OnGiftClickListener listener) {
        this.gifts = gifts;
        this.listener = listener;
    }

    public static GiftFragment newInstance(List<Gift> gifts, OnGiftClickListener listener) {
        GiftFragment fragment = new GiftFragment();
        fragment.setData(gifts, listener);
        return fragment;
    }

    /**
     * Stores the gift as the shared selection. A backpack gift also opens a popup anchored to the
     * tapped item, and the helper is kept so resetSelection can dismiss it.
     */
    private void selectGift(View view, int position, Gift gift) {
        GiftDialog.setSelectedGift(gift);
        if (gift.isBackpackGift()) {
            backpackPopup = new GiftPopupHelper();
            backpackPopup.show(getContext(), view, gifts.get(position), position);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no gifts nothing is set up, so recyclerView and pageAdapter stay null;
        // setUserVisibleHint checks pageAdapter for this.
        if (gifts == null || gifts.size() == 0) {
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRvGiftPage);
        recyclerView.setLayoutManager(manager);

        indicatorLayout = (IndicatorLayout) view.findViewById(R.id.dialog_gift_indicator_container);
        indicatorLayout.setDotRes(R.drawable.bg_im_gift_indicator_selector);

        pageAdapter = new GiftPageRecyclerAdapter(R.layout.item_gift, gifts);
        pageAdapter.setHasStableIds(true);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gift gift = gifts.get(position);
                if (GiftDialog.getSelectedGift() == null) {
                    selectGift(view, position, gift);
                } else {
                    // Backpack gifts are matched by numeric gift_id() and others by string id(). A
                    // match means the chosen gift was tapped again, which deselects it.
                    if (gift.isBackpackGift()) {
                        if (GiftDialog.getSelectedGift().gift_id() == gift.gift_id()) {
                            resetSelection();
                        } else {
                            selectGift(view, position, gift);
                        }
                    } else {
                        if (TextUtils.equals(GiftDialog.getSelectedGift().id(), gift.id())) {
                            resetSelection();
                        } else {
                            selectGift(view, position, gift);
                        }
                    }
                }

                // The listener runs first and flags every page, including this one when the
                // adapter returns it. Clearing needsRefresh after the local redraw keeps this page
                // from redrawing again when it is next shown.
                if (listener != null) {
                    listener.onGiftClicked();
                }
                pageAdapter.notifyDataSetChanged();
                needsRefresh = false;
            }
        });
        recyclerView.setAdapter(pageAdapter);
    }

    /**
     * Clears the shared selection and closes the backpack popup this page last opened, if any.
     */
    private void resetSelection() {
        GiftDialog.setSelectedGift(null);
        if (backpackPopup != null) {
            backpackPopup.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws only when the page becomes visible and was flagged. For an empty page
        // pageAdapter is null, so the flag stays set.
        if (!isVisibleToUser || !needsRefresh) {
            return;
        }
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
            needsRefresh = false;
        }
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
}
