/*
 * List adapter that renders TagInfo rows for tag search: the formatted tag text, its feed count
 * and a create label. A keyword set through setKeyword colors the first match inside the tag text.
 * Rows with a negative id show the create label; all others hide it. Rows are bound through VH,
 * whose fields ButterKnife fills when the holder is built.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class FeedTagAdapter extends BaseQuickAdapter<TagInfo, FeedTagAdapter.VH> {

    private String keyword;

    public FeedTagAdapter(@Nullable List<TagInfo> data) {
        super(R.layout.item_feed_tag_search, data);
    }

    @Override
    protected void convert(VH helper, TagInfo item) {
        String tag = helper.itemView.getContext().getString(R.string.feed_tag_format, item.tag());
        // Highlighting needs a positive id, a non-empty keyword and a match in the formatted text.
        // For example, formatted text "#cats" with keyword "cat" colors characters 1 to 4. Rows
        // with id zero or below are always shown plain.
        if (item.id() > 0 && !TextUtils.isEmpty(keyword) && tag.contains(keyword)) {
            SpannableString spannableString = new SpannableString(tag);
            // The span covers only the first occurrence, found in the formatted string, so
            // characters added by the format itself can also match.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A4DFF")), tag.indexOf(keyword),
                    tag.indexOf(keyword) + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.mTvTag.setText(spannableString);
        } else {
            helper.mTvTag.setText(tag);
        }
        helper.mTvFeedCount.setText(helper.itemView.getContext()
                .getString(R.string.my_info_feeds_format, item.feed_count()));
        // A negative id marks a row as a create entry. An id of zero shows neither the highlight
        // nor the label.
        if (item.id() < 0) {
            helper.mTvCreate.setVisibility(View.VISIBLE);
        } else {
            helper.mTvCreate.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the keyword; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mTvTag)
        TextView mTvTag;
        @BindView(R.id.mTvFeedCount)
        TextView mTvFeedCount;
        @BindView(R.id.mTvCreate)
        TextView mTvCreate;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
