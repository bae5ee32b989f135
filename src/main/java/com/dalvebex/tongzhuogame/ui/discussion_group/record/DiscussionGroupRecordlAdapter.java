/*
 * Fills each discussion row with a thumbnail from its first picture, a comment count styled by
 * whether the item is hot, its title, its group name and a relative time. The time uses created_at
 * unless setSortByUpdated has been called, after which updated_at is used for every later bind.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class DiscussionGroupRecordlAdapter extends BaseQuickAdapter<DiscussionInfo, BaseViewHolder> {
    private boolean sortByUpdated;

    public DiscussionGroupRecordlAdapter(int layoutResId, List<DiscussionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DiscussionInfo item) {
        SimpleDraweeView mThumb = viewHolder.getView(R.id.mThumb);

        String thumb = "";
        if (item.pic_urls() != null && !item.pic_urls().isEmpty()) {
            // Requests a square image, sized to 80dp converted to pixels, built from the first
            // picture only.
            thumb = ImageUtils.getSquareWebpUrl(item.pic_urls().get(0).pic_url(), DisplayUtils.dpToPx(80));
        }

        TextView countView = viewHolder.getView(R.id.mTvCount);

        // Hot items get the red icon and pink text color, others the gray icon and a light gray
        // color; both branches set every value because rows are recycled.
        if (item.is_hot()) {
            countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discussion_red, 0, 0, 0);
            countView.setTextColor(0xffff1a6e);
        } else {
            countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discussion_gray, 0, 0, 0);
            countView.setTextColor(0xffbebdc1);
        }
        viewHolder.setText(R.id.mTvCount, formatCount(item.comment_count()));
        viewHolder.setText(R.id.mTvContent, item.title());

        // GONE hides the thumbnail and frees its space in the row.
        if (item.pic_urls() == null || item.pic_urls().isEmpty()) {
            mThumb.setVisibility(View.GONE);
        } else {
            mThumb.setVisibility(View.VISIBLE);
            mThumb.setImageURI(thumb);
        }

        // With no group the name view is not written, so it keeps whatever text it already holds.
        if (item.discussion_group() != null) {
            viewHolder.setText(R.id.mTvName, item.discussion_group().name());
        }
        viewHolder.setText(R.id.mTvTime, DateUtils.formatRelativeDate(org.threeten.bp.ZonedDateTime.now(),
                sortByUpdated ? item.updated_at() : item.created_at()));
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    public void setSortByUpdated() {
        sortByUpdated = true;
    }

    /**
     * Counts above 1000 are divided by 1000 and formatted with a unit suffix: 1500 passes 1.5 to
     * the format string, while 1000 itself prints as "1000".
     */
    private String formatCount(int count) {
        if (count > 1000) {
            float k = count / 1000f;
            return mContext.getString(R.string.live_end_float_format, k) + mContext.getString(R.string.text_k_unit);
        } else {
            return String.valueOf(count);
        }
    }
}
