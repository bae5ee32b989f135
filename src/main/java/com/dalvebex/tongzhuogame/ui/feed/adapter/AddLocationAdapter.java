/*
 * Adapter for a single-choice list of PoiItem places, built on BaseQuickAdapter with the
 * item_location row layout. convert hands each row to bindItem, which styles the row by POI id,
 * shows the check mark on the row whose layout position equals checkedPosition, and installs a
 * click listener. A click moves checkedPosition, and getCheckedItem maps that position back to the
 * data list. The two special ids "ID_NULL" and "ID_MY_LOCATION" get a title-only row; any other id
 * also shows a description.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class AddLocationAdapter extends BaseQuickAdapter<PoiItem, AddLocationAdapter.VH> {

    // layout position of the checked row; its data index is one less
    private int checkedPosition = 1;


    public AddLocationAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_location, data);
    }

    protected void bindItem(VH holder, PoiItem item) {
        holder.mTitleTv.setText(item.getTitle());
        // The "ID_NULL" row gets a smaller 14 size title in a purple-tinted colour and no
        // description line.
        if (TextUtils.equals(item.getPoiId(), "ID_NULL")) {
            holder.mTitleTv.setTextSize(14);
            holder.mTitleTv.setTextColor(0xff9a4cff);
            holder.mDescTv.setVisibility(View.GONE);
        } else if (TextUtils.equals(item.getPoiId(), "ID_MY_LOCATION")) {
            holder.mTitleTv.setTextSize(16);
            holder.mTitleTv.setTextColor(0xff282433);
            holder.mDescTv.setVisibility(View.GONE);
        } else {
            holder.mTitleTv.setTextSize(16);
            holder.mTitleTv.setTextColor(0xff282433);
            holder.mDescTv.setVisibility(View.VISIBLE);
            // City, district and snippet are joined with no separator into one line.
            holder.mDescTv.setText(item.getCityName() + item.getAdName() + item.getSnippet());
        }
        // Rows that are recycled and rebound pick up the current checkedPosition here, so only one
        // row shows the mark.
        holder.mCheckedIv.setVisibility(holder.getLayoutPosition() == checkedPosition ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so it always acts on the holder's current layout
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(VH holder, View v) {
        // Clicking the row that is already checked changes nothing.
        if (holder.getLayoutPosition() != checkedPosition) {
            int oldPosition = checkedPosition;
            checkedPosition = holder.getLayoutPosition();
            notifyItemChanged(oldPosition);
            holder.mCheckedIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(VH helper, PoiItem item) {
        bindItem(helper, item);
    }

    /**
     * Returns null when the data list is empty or the checked row lies past its end.
     */
    public PoiItem getCheckedItem() {
        // With three items and checkedPosition 2, this returns the item at index 1;
        // checkedPosition 4 gives index 3, which is not below 3, so null.
        if (getData().isEmpty() || checkedPosition - 1 >= getData().size()) {
            return null;
        }
        return getData().get(checkedPosition - 1);
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDescTv)
        TextView mDescTv;
        @BindView(R.id.mCheckedIv)
        ImageView mCheckedIv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
