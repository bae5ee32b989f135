/*
 * Shows one page of gifts as a four-column grid inside the gift pager. A tap toggles
 * MovieGiftDialog's static selected gift, tells the listener so other pages are flagged, and
 * redraws this page; a flagged page redraws when it next becomes visible. Gifts and the listener
 * arrive only through newInstance, not through fragment arguments, so an instance built any other
 * way shows an empty page.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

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
import com.dalvebex.tongzhuogame.ui.video.gift.adapter.MovieGiftPageRecyclerAdapter;

import java.util.List;

public class MovieGiftFragment extends Fragment {

    RecyclerView recyclerView;

    private static final int spanCount = 4;
    private MovieGiftPageRecyclerAdapter pageAdapter;
    private List<Gift> gifts;
    /**
     * Set by the dialog when another page has changed the selection; cleared once this page
     * redraws.
     */
    private boolean needsRefresh;
    private GiftSelectListener listener;

    public static MovieGiftFragment newInstance(List<Gift> gifts, GiftSelectListener listener) {
        MovieGiftFragment mf = new MovieGiftFragment();
        mf.setData(gifts, listener);
        return mf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_street_gift_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without gifts the page stays an empty layout and pageAdapter stays null, which
        // setUserVisibleHint checks.
        if (gifts == null || gifts.size() == 0) {
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRvGiftPage);
        recyclerView.setLayoutManager(gridLayoutManager);

        pageAdapter = new MovieGiftPageRecyclerAdapter(R.layout.item_street_gift, gifts);
        pageAdapter.setHasStableIds(true);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gift mGift = gifts.get(position);
                // Toggle by id: tapping the selected gift clears it, and tapping any other gift
                // replaces it.
                if (MovieGiftDialog.getSelectedGift() == null) {
                    MovieGiftDialog.setSelectedGift(mGift);
                } else if (TextUtils.equals(MovieGiftDialog.getSelectedGift().id(), mGift.id())) {
                    MovieGiftDialog.setSelectedGift(null);
                } else {
                    MovieGiftDialog.setSelectedGift(mGift);
                }

                // The listener runs before needsRefresh is reset, so the flag it sets on this page
                // is cleared again, because this page redraws right away.
                if (listener != null) {
                    listener.onGiftSelected();
                }
                pageAdapter.notifyDataSetChanged();
                needsRefresh = false;
            }
        });
        recyclerView.setAdapter(pageAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a page that is flagged and has built its adapter redraws.
        if (isVisibleToUser && needsRefresh) {
            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
                needsRefresh = false;
            }
        }
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    private void setData(List<Gift> gifts, GiftSelectListener listener) {
        this.gifts = gifts;
        this.listener = listener;
    }

    public interface GiftSelectListener {
        void onGiftSelected();
    }
}
