/*
 * Shows one page of gifts in a four-column grid. A tap toggles the dialog-wide selection held in
 * StreetGiftDialog's static field, tells the listener, and redraws this page. The listener marks
 * every page with setNeedsRefresh, and a marked page redraws once setUserVisibleHint reports it
 * visible. The gifts and listener come through newInstance, not through arguments.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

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
import com.dalvebex.tongzhuogame.ui.home.gift.adapter.StreetGiftPageRecyclerAdapter;

import java.util.List;

public class StreetGiftFragment extends Fragment {
    /**
     * Columns in the grid, so 8 gifts fill two rows.
     */
    private static final int SPAN_COUNT = 4;

    RecyclerView giftRecycler;

    private StreetGiftPageRecyclerAdapter giftAdapter;
    private OnGiftSelectListener giftSelectListener;
    private List<Gift> gifts;
    /**
     * Set when the selection changed elsewhere and this page has not redrawn since.
     */
    private boolean needsRefresh;

    public static StreetGiftFragment newInstance(List<Gift> giftGroup, OnGiftSelectListener listener) {
        StreetGiftFragment giftFragment = new StreetGiftFragment();
        giftFragment.setGiftsAndListener(giftGroup, listener);
        return giftFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_street_gift_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no gifts no adapter is created, so later refresh requests do nothing.
        if (gifts == null || gifts.size() == 0) {
            return;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        giftRecycler = view.findViewById(R.id.mRvGiftPage);
        giftRecycler.setLayoutManager(layoutManager);

        giftAdapter = new StreetGiftPageRecyclerAdapter(R.layout.item_street_gift, gifts);
        giftAdapter.setHasStableIds(true);
        giftRecycler.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gift gift = gifts.get(position);
                // Tapping the already selected gift clears the selection.
                if (StreetGiftDialog.getSelectedGift() == null) {
                    StreetGiftDialog.setSelectedGift(gift);
                } else if (TextUtils.equals(StreetGiftDialog.getSelectedGift().id(), gift.id())) {
                    StreetGiftDialog.setSelectedGift(null);
                } else {
                    StreetGiftDialog.setSelectedGift(gift);
                }
                // The listener marks every page, this one included, for refresh; this page redraws
                // right away and clears its own flag.
                if (giftSelectListener != null) {
                    giftSelectListener.onGiftSelected();
                }
                giftAdapter.notifyDataSetChanged();
                needsRefresh = false;
            }
        });

        giftRecycler.setAdapter(giftAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pending redraw is applied only once the adapter exists; while it is null, the flag
        // stays set.
        if (isVisibleToUser && needsRefresh) {
            if (giftAdapter != null) {
                giftAdapter.notifyDataSetChanged();
                needsRefresh = false;
            }
        }
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    private void setGiftsAndListener(List<Gift> giftGroup, OnGiftSelectListener listener) {
        gifts = giftGroup;
        giftSelectListener = listener;
    }

    public interface OnGiftSelectListener {

        void onGiftSelected();
    }

}
