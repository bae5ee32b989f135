/*
 * Shows a list of feed tags. Each row passes the item's tag through the feed_tag_format string
 * into the one text view that VH holds.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class RecommendTagAdapter extends BaseQuickAdapter<TagInfo, RecommendTagAdapter.VH> {

    public RecommendTagAdapter(@Nullable List<TagInfo> data) {
        super(R.layout.item_recommend_tag, data);
    }

    @Override
    protected void convert(final VH helper, TagInfo item) {
        helper.mTvTag.setText(helper.itemView.getContext().getString(R.string.feed_tag_format, item.tag()));
    }

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mTvTag)
        TextView mTvTag;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
