/*
 * Binds each DiscussionComment to one item_discussion_comment row: author pendant, avatar, badge,
 * styled name, gender, relative time, star and reply buttons, vote reason, text, images and nested
 * replies. BaseQuickAdapter creates the VH and calls convert per row, and user actions are
 * forwarded to the OnCommentActionListener set through setListener. The star button is the one
 * path that changes state: it keeps the running count in the row view's tag and writes an updated
 * comment back into mData.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.model.feed.CommentUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters.CenteredImageSpan;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.NineGridLayout;
import com.dalvebex.tongzhuogame.utils.widget.discussion_group.DiscussionSubCommentView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;
import rx.android.schedulers.AndroidSchedulers;

public class DiscussionCommentsAdapter extends BaseQuickAdapter<DiscussionComment, DiscussionCommentsAdapter.VH> {

    /**
     * Set through setListener after construction; while it is null, every click handler set in
     * convert does nothing.
     */
    private OnCommentActionListener listener;

    public DiscussionCommentsAdapter(@Nullable List<DiscussionComment> data) {
        super(R.layout.item_discussion_comment, data);
    }

    @Override
    protected void convert(VH helper, DiscussionComment item) {
        CommentUser user = item.from_user();
        // Uses the small pendant URL when present and otherwise falls back to the full one, which
        // is passed on even if it is empty too.
        if (!TextUtils.isEmpty(user.pendant_decoration_small_url())) {
            helper.mPendantView.setPendantURI(user.pendant_decoration_small_url());

        } else {
            helper.mPendantView.setPendantURI(user.pendant_decoration_url());
        }
        // The avatar URL is turned into a circular thumbnail URL sized for 35dp.
        helper.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(user.avatar_url(), DisplayUtils.dpToPx(35)));
        helper.mPendantView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUserClick(item.from_uid());
            }
        });

        // Hidden first so a recycled row never keeps a badge from its previous comment; it becomes
        // visible only if some achievement is in use.
        helper.mAchievementTv.setVisibility(View.GONE);
        List<AchievementInfo> achievementInfoList = user.achievements();

        if (achievementInfoList != null && !achievementInfoList.isEmpty()) {
            for (AchievementInfo info : achievementInfoList) {
                if (info.using()) {
                    // Width is 14dp divided by icon_scale, e.g. 42px at scale 1.5 gives 28px. If
                    // several achievements are in use, each overwrites the previous one, so the
                    // last in the list is shown.
                    int size = (int) (DisplayUtils.dpToPx(14) / info.icon_scale());
                    helper.mAchievementTv.getLayoutParams().width = size;
                    AbstractDraweeController build = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(info.icon_url())).setAutoPlayAnimations(true).build();
                    helper.mAchievementTv.setController(build);
                    helper.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }

        helper.mNameTv.setText(user.username());

        // gender 1 picks the male icon; any other value picks the female icon.
        int genderIcon = user.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        helper.mGenderIv.setImageResource(genderIcon);

        VipViewUtils.applyVipIconNameStyle(helper.mNameTv, user.vip_level(),
                user.username_gold(), user.username_cool(), user.username_effect(),
                helper.mShimmerFrameLayout, 0xFF3D3947);

        helper.mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), item.created_at()));

        int starIcon = item.is_star() ? R.drawable.ic_star_red : R.drawable.ic_star_gray;
        helper.mTvStar.setCompoundDrawablesWithIntrinsicBounds(starIcon, 0, 0, 0);

        helper.mTvStar.setSelected(item.is_star());
        helper.mTvStar.setText(item.star_count() > 0 ? formatCount(item.star_count())
                : mContext.getString(R.string.text_star_comment));
        // The tag holds the star count as an Integer so the click handler below can adjust it
        // without reading mData; it is reset on every bind.
        helper.itemView.setTag(item.star_count());

        // throttleFirst lets at most one star click per second through, so rapid taps do not
        // toggle twice.
        RxView.clicks(helper.mFlStar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    helper.mTvStar.setSelected(!helper.mTvStar.isSelected());
                    int icon = helper.mTvStar.isSelected() ? R.drawable.ic_star_red : R.drawable.ic_star_gray;
                    helper.mTvStar.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                    // Example: a tag of 5 becomes 6 when the star turns on and 4 when it turns
                    // off; a drop to 0 brings back the placeholder text.
                    int count = (int) helper.itemView.getTag();
                    if (helper.mTvStar.isSelected()) {
                        count++;

                    } else {
                        count--;
                    }
                    helper.itemView.setTag(count);
                    helper.mTvStar.setText(count > 0 ? formatCount(count) : mContext.getString(R.string.text_star_comment));
                    // Layout position counts header views, so the header count is subtracted to
                    // get the mData index; with one header, layout position 3 maps to index 2.
                    int index = helper.getLayoutPosition() - getHeaderLayoutCount();
                    DiscussionComment current = mData.get(index);
                    // Stores what DiscussionComment.star builds from the current comment and the
                    // new state, so the data list follows the toggle for later binds of this row.
                    mData.set(index, DiscussionComment.star(current, helper.mTvStar.isSelected()));
                    if (listener != null) {
                        // Passes the comment held in mData before this toggle together with the
                        // new selected state.
                        listener.onStarChanged(current, helper.mTvStar.isSelected(), current.from_uid());
                    }
                }, RxUtils.IgnoreErrorProcessor);

        helper.mFlReply.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReply(true, item);
            }
        });

        // Only comments whose f_type equals "vote" show the vote reason; for others the view is
        // hidden so a recycled row drops old text.
        if (TextUtils.equals(item.f_type(), "vote")) {
            helper.mTvVoteCotent.setVisibility(View.VISIBLE);
            String text = mContext.getString(R.string.discussion_lable_vote_reason, item.vote_content());
            SpannableString str = new SpannableString(text);
            Drawable d = helper.itemView.getResources().getDrawable(R.drawable.ic_vote_red_small);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The icon span covers the first six characters of the formatted reason text.
            str.setSpan(new CenteredImageSpan(d), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.mTvVoteCotent.setText(str);
        } else {
            helper.mTvVoteCotent.setVisibility(View.GONE);
        }

        helper.mCommentCountTv.setVisibility(!TextUtils.isEmpty(item.content()) ? View.VISIBLE : View.GONE);
        helper.mCommentCountTv.setText(item.content());

        // pic_urls is used without a null check, so it must be non-null; one image goes to
        // layoutSingleImage with pic_1_scale, any other count, zero included, goes to setImages.
        helper.mNineGridView.setVisibility(!item.pic_urls().isEmpty() ? View.VISIBLE : View.GONE);
        if (item.pic_urls().size() == 1) {
            helper.mNineGridView.layoutSingleImage(item.pic_urls(), item.pic_1_scale());
        } else {
            helper.mNineGridView.setImages(item.pic_urls());
        }
        helper.mNineGridView.setOnImageClickListener((view, list, position) -> {
            if (listener != null) {
                listener.onImageClick(view, list, position);
            }
        });

        if (item.sub_comments() != null && item.sub_comments().size() > 0) {
            helper.mSubCommentView.setVisibility(View.VISIBLE);
            // Old nested views are removed first so a recycled row does not keep replies from its
            // previous comment.
            helper.mSubCommentView.removeAllViews();
            for (int i = 0; i < item.sub_comments().size(); i++) {
                DiscussionComment subComment = item.sub_comments().get(i);
                // The callback index selects the action: 0 replies to the sub-comment, 1 opens its
                // author, 2 opens the user it replied to; other values are ignored.
                helper.mSubCommentView.bindComment(subComment, pos -> {
                    if (listener != null) {
                        if (pos == 0) {
                            listener.onReply(false, subComment);
                        } else if (pos == 1) {
                            listener.onUserClick(subComment.from_uid());
                        } else if (pos == 2) {
                            listener.onUserClick(subComment.to_uid());
                        }
                    }
                });
            }
        } else {
            helper.mSubCommentView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts above 1000 are divided by 1000 and passed to a float format resource, then the k unit
     * string is appended, e.g. 1500 passes 1.5f; 1000 and below show the plain number, so 1000
     * prints as "1000".
     */
    private String formatCount(int count) {
        if (count > 1000) {
            return mContext.getString(R.string.live_end_float_format, (float) count / 1000) + mContext.getString(R.string.text_k_unit);
        }
        return String.valueOf(count);
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mPendantView)
        PendantView mPendantView;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mAchievementTv)
        SimpleDraweeView mAchievementTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mVipIv)
        ImageView mVipIv;
        @BindView(R.id.mGenderIv)
        ImageView mGenderIv;
        @BindView(R.id.mTimeTv)
        TextView mTimeTv;
        @BindView(R.id.mFlStar)
        FrameLayout mFlStar;
        @BindView(R.id.mTvStar)
        TextView mTvStar;
        @BindView(R.id.mFlReply)
        FrameLayout mFlReply;
        @BindView(R.id.mTvVoteCotent)
        TextView mTvVoteCotent;
        @BindView(R.id.mCommentCountTv)
        TextView mCommentCountTv;
        @BindView(R.id.mNineGridView)
        NineGridLayout mNineGridView;
        @BindView(R.id.mSubCommentView)
        DiscussionSubCommentView mSubCommentView;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentActionListener {

        void onUserClick(long target);

        // isStar：true为点赞，false为取消赞
        void onStarChanged(DiscussionComment comment, boolean isStar, long target);

        // isMainComment：如果回复主评传true，如果回复子评传false
        void onReply(boolean isMainComment, DiscussionComment comment);

        void onImageClick(View view, List<String> imgUrls, int position);
    }
}
