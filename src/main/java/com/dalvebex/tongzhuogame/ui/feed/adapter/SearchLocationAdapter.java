/*
 * Adapter that lists PoiItem search results in the item_location row layout, with no selection
 * state. BaseQuickAdapter calls convert for each row, and convert passes the row to bindItem.
 * bindItem sets the POI title and a one-line description.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class SearchLocationAdapter extends BaseQuickAdapter<PoiItem, SearchLocationAdapter.VH> {

    public SearchLocationAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_location, data);
    }

    protected void bindItem(VH holder, PoiItem item) {
        holder.mTitleTv.setText(item.getTitle());
        // City, district and snippet are concatenated directly, with no separator between them.
        holder.mDescTv.setText(item.getCityName() + item.getAdName() + item.getSnippet());
    }


    @Override
    protected void convert(VH helper, PoiItem item) {
        bindItem(helper, item);
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDescTv)
        TextView mDescTv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
