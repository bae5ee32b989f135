/*
 * Binds discussion groups, split into header sections and item sections, into cards. Each card
 * shows an icon, a title, either a new-post count or a member count, a description and up to two
 * post previews. Every item bind also updates an exposure tally in a map keyed by group id. The
 * tally records how many times the group was bound, whether the user is a member, and the position
 * last passed to getItem. takeExposeInfos gives the caller a copy of the tally and empties it, so
 * each call returns the counts gathered since the previous call.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionGroupSection;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.statistic.DiscussionGroupExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.cache.DiscussionReadCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.ZonedDateTime;

public class DiscussionGroupAdapter extends BaseSectionQuickAdapter<DiscussionGroupSection, BaseViewHolder> {

    /**
     * Holds the position last passed to getItem. convert copies it into the exposure record, so
     * the record has the bound row's position only when getItem ran for that row just before the
     * bind.
     */
    private int position;

    /**
     * Holds one entry per group id; binding the same group again replaces its entry instead of
     * adding a new one.
     */
    private Map<Long, DiscussionGroupExposeInfo> exposeInfos = new ConcurrentHashMap<>();

    public DiscussionGroupAdapter(List data) {
        super(R.layout.item_discussion_group, R.layout.item_discussion_group_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussionGroupSection item) {
        // item.t holds the group for item rows; header rows are handled by convertHead instead.
        DiscussionGroupInfo discussionGroupInfo = item.t;

        List<DiscussionInfo> posts = discussionGroupInfo.postList();

        SimpleDraweeView mViewIcon = helper.getView(R.id.mViewIcon);
        TextView mTvNew = helper.getView(R.id.mTvNew);
        View mDivider = helper.getView(R.id.mDivider);

        View mDiscussionFirst = helper.getView(R.id.mDiscussionFirst);
        SimpleDraweeView mAvatarFirst = helper.getView(R.id.mAvatarFirst);

        View mDiscussionSecond = helper.getView(R.id.mDiscussionSecond);
        SimpleDraweeView mAvatarSecond = helper.getView(R.id.mAvatarSecond);

        mViewIcon.setImageURI(Uri.parse(discussionGroupInfo.icon_url()));
        helper.setText(R.id.mTvTitle, discussionGroupInfo.name());

        // The new-post count appears only when all three conditions hold: the user is a member,
        // the read cache allows it, and latest_count is above zero. For example, a member whose
        // group has latest_count 0 sees the member count instead.
        if (discussionGroupInfo.is_member() &&
                DiscussionReadCache.shouldShowNewCount(String.valueOf(discussionGroupInfo.id())) && discussionGroupInfo.latest_count() > 0) {

            // Both branches set a text color, so a recycled view never keeps the previous row's
            // color.
            int color = -58770;
            mTvNew.setTextColor(color);
            mTvNew.setText(mContext.getString(R.string.discussion_group_new_count, discussionGroupInfo.latest_count()));
        } else {
            mTvNew.setTextColor(-4276799);
            mTvNew.setText(mContext.getString(R.string.discussion_group_member_count, discussionGroupInfo.member_count()));
        }


        // String.valueOf shows a null description as the text "null" instead of throwing.
        helper.setText(R.id.mTvDesc, String.valueOf(discussionGroupInfo.description()));

        // Every branch sets all three visibilities, because holders are recycled. No posts hides
        // the divider and both previews. One post shows only the first preview. Two or more posts
        // show the first two, and any extra posts are not shown.
        if (posts == null || posts.isEmpty()) {
            mDivider.setVisibility(View.GONE);
            mDiscussionFirst.setVisibility(View.GONE);
            mDiscussionSecond.setVisibility(View.GONE);
        } else {
            if (posts.size() > 1) {
                mDivider.setVisibility(View.VISIBLE);
                mDiscussionFirst.setVisibility(View.VISIBLE);
                mDiscussionSecond.setVisibility(View.VISIBLE);

                bindPost(helper, posts.get(0), mAvatarFirst, R.id.mTvTitleFirst, R.id.mTvNameFirst, R.id.mTvTimeFirst);

                bindPost(helper, posts.get(1), mAvatarSecond, R.id.mTvTitleSecond, R.id.mTvNameSecond, R.id.mTvTimeSecond);
            } else {
                mDivider.setVisibility(View.VISIBLE);
                mDiscussionFirst.setVisibility(View.VISIBLE);
                mDiscussionSecond.setVisibility(View.GONE);
                bindPost(helper, posts.get(0), mAvatarFirst, R.id.mTvTitleFirst, R.id.mTvNameFirst, R.id.mTvTimeFirst);
            }
        }

        // Count how often each group has been shown, for exposure statistics.
        DiscussionGroupExposeInfo exposeInfo = exposeInfos.remove(discussionGroupInfo.id());
        if (exposeInfo != null) {
            // For example, a group seen twice has an entry with expose 2; this bind replaces it
            // with expose 3, the current position and the current membership.
            exposeInfos.put(exposeInfo.id(), DiscussionGroupExposeInfo.create(exposeInfo.id(), position, exposeInfo.expose() + 1, discussionGroupInfo.is_member()));
        } else {
            exposeInfos.put(discussionGroupInfo.id(), DiscussionGroupExposeInfo.create(discussionGroupInfo.id(), position, 1, discussionGroupInfo.is_member()));
        }
    }

    private void bindPost(BaseViewHolder holder, DiscussionInfo discussionInfo, SimpleDraweeView simpleDraweeView, int titleId, int nameId, int timeId) {
        // The avatar is requested as a square WebP image sized to 35dp in pixels.
        simpleDraweeView.setImageURI(ImageUtils.getSquareWebpUrl(discussionInfo.user().avatar_url(), DisplayUtils.dpToPx(35)));
        holder.setText(titleId, discussionInfo.title());
        // EllipsisUtils.ellipsize with a limit of 8 shortens long usernames to fit the preview.
        holder.setText(nameId, EllipsisUtils.ellipsize(discussionInfo.user().username(), 8));
        // The relative time is measured from the moment of binding, so it only changes when the
        // row is bound again.
        holder.setText(timeId, DateUtils.formatRelativeDate(ZonedDateTime.now(), discussionInfo.updated_at()));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DiscussionGroupSection item) {
        helper.setText(R.id.mTvHeader, item.header);
    }

    @Nullable
    @Override
    public DiscussionGroupSection getItem(int position) {
        // Besides returning the item, this records the position in a field that convert later
        // reads for exposure statistics.
        this.position = position;
        return super.getItem(position);
    }

    public Map<Long, DiscussionGroupExposeInfo> takeExposeInfos() {
        // The copy is taken before the clear, so later binds do not change the map the caller
        // receives.
        HashMap<Long, DiscussionGroupExposeInfo> result = new HashMap<>(exposeInfos);
        exposeInfos.clear();
        return result;
    }
}
