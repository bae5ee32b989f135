/*
 * Lists a group's discussions in two row styles chosen by each DiscussionMulti's item type.
 * convert dispatches on that type either to bindNormal, which fills the count, title, optional
 * thumbnail, author and update time, or to bindTopping, which sets only the title; both read the
 * DiscussionInfo wrapped by the item.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.DiscussionMulti;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class DiscussionGroupDetailAdapter extends BaseMultiItemQuickAdapter<DiscussionMulti, BaseViewHolder> {


    public DiscussionGroupDetailAdapter(List data) {
        super(data);
        // 0: normal item, 1: topping item
        addItemType(0, R.layout.item_discussion_group_normal);
        addItemType(1, R.layout.item_discussion_group_topping);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussionMulti item) {

        // Types other than 0 and 1 match no case, so the row's views are left as they were.
        switch (item.getItemType()) {
            case 0:
                bindNormal(helper, item.getDiscussionInfo());
                break;
            case 1:
                bindTopping(helper, item.getDiscussionInfo());
                break;
        }
    }

    private void bindNormal(BaseViewHolder helper, DiscussionInfo item) {
        TextView tvCount = helper.getView(R.id.mTvCount);
        SimpleDraweeView thumb = helper.getView(R.id.mThumb);
        SimpleDraweeView avatar = helper.getView(R.id.mAvatar);
        // Hot discussions get the red icon and text color, others the gray ones; both branches set
        // both, so recycled rows do not keep the old style.
        if (item.is_hot()) {
            tvCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discussion_red, 0, 0, 0);
            tvCount.setTextColor(0xFFFF1A6E);
        } else {
            tvCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discussion_gray, 0, 0, 0);
            tvCount.setTextColor(0xFFBEBDC1);
        }
        helper.setText(R.id.mTvCount, formatCount(item.comment_count()));
        helper.setText(R.id.mTvContent, item.title());

        // Only the first picture is shown, scaled for 80dp; a null or empty list hides the
        // thumbnail.
        if (item.pic_urls() != null && !item.pic_urls().isEmpty()) {
            thumb.setVisibility(View.VISIBLE);
            thumb.setImageURI(ImageUtils.getScaledUrl(item.pic_urls().get(0).pic_url(), DisplayUtils.dpToPx(80)));
        } else {
            thumb.setVisibility(View.GONE);
        }

        avatar.setImageURI(item.user().avatar_url());
        // The username is shortened through EllipsisUtils with a limit of 8.
        helper.setText(R.id.mTvName, EllipsisUtils.ellipsize(item.user().username(), 8));
        helper.setText(R.id.mTvTime, DateUtils.formatRelativeDate(ZonedDateTime.now(), item.updated_at()));
    }

    private void bindTopping(BaseViewHolder helper, DiscussionInfo item) {
        helper.setText(R.id.mTvToppingContent, item.title());
    }

    /**
     * Above 1000 the count divided by 1000 goes to the float format resource followed by the k
     * unit, e.g. 2300 passes 2.3f; otherwise the plain number is returned.
     */
    private String formatCount(int count) {
        if (count > 1000) {
            return mContext.getString(R.string.live_end_float_format, (float) count / 1000) + mContext.getString(R.string.text_k_unit);
        }
        return String.valueOf(count);
    }
}
