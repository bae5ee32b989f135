/*
 * Binds feed comments into list rows. For each FeedComment, convert fills one VH with the author's
 * avatar, pendant, achievement badge, styled name and relative time, then an optional gift, gif,
 * picture, voice clip or text, and finally the nested sub-comments. User actions are not handled
 * here; they are forwarded to the one OnCommentActionListener given through setListener. Voice
 * playback is tracked by a single static comment id shared by every instance. Voice taps write it
 * and each bind reads it, so a recycled row can still show the clip that is playing. Because rows
 * are recycled, many branches explicitly hide a view or restore a default in their else case.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.feed.CommentUser;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.SubCommentView;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * The layout id passed in must contain every view VH requires.
 */
public class FeedCommentsAdapter extends BaseQuickAdapter<FeedComment, FeedCommentsAdapter.VH> {

    private OnCommentActionListener listener;
    /**
     * Id of the comment whose clip is playing, or -1 for none. Being static, one value serves all
     * adapter instances; volatile makes a write visible to other threads. A sub-comment's id can
     * be stored here too.
     */
    private static volatile long playingCommentId = -1;

    public FeedCommentsAdapter(int layoutResId, @Nullable List<FeedComment> data) {
        super(layoutResId, data);
    }

    public static boolean isPlayingComment(long commentId) {
        return commentId == playingCommentId;
    }


    /**
     * This is an instance method, yet it clears the static id shared by every adapter.
     */
    public void resetPlayingComment() {
        playingCommentId = -1;
    }

    @Override
    protected void convert(VH helper, final FeedComment item) {

        // from_user is used without a null check, so every comment must carry an author.
        final CommentUser fromUser = item.from_user();

        // AI authors get no pendant. Others use the small pendant URL when present, otherwise the
        // full-size one.
        if (!fromUser.is_ai()) {//AI没有头像框
            if (!TextUtils.isEmpty(fromUser.pendant_decoration_small_url())) {//小头像框
                helper.mPendantView.setPendantURI(fromUser.pendant_decoration_small_url());
            } else {//大头像框
                helper.mPendantView.setPendantURI(fromUser.pendant_decoration_url());
            }
        } else {
            // Passing null clears a pendant left over from a recycled row.
            helper.mPendantView.setPendantURI(null);
        }

        GenericDraweeHierarchy hierarchy;
        // Reuse the view's existing hierarchy so its other settings are kept; only a missing one
        // is replaced with a default build.
        if (helper.mAvatar.getHierarchy() != null) {
            hierarchy = helper.mAvatar.getHierarchy();
        } else {
            hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
        }
        // A fresh RoundingParams on every bind means a recycled row that showed an AI border loses
        // it for a human author. AI avatars get a 4px ring in their level colour, which must be a
        // string Color.parseColor accepts, or it throws.
        RoundingParams roundingParams = RoundingParams.asCircle();
        if (fromUser.is_ai()) {
            roundingParams.setBorderWidth(4F);
            roundingParams.setBorderColor(Color.parseColor(fromUser.ai_info().level_color()));
        }
        hierarchy.setRoundingParams(roundingParams);
        helper.mAvatar.setHierarchy(hierarchy);

        helper.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(fromUser.avatar_url(), DisplayUtils.dpToPx(35)));
        // A tap on the pendant view reports the author's uid as an avatar click.
        helper.mPendantView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAvatarClick(item.from_uid());
            }
        });
        //成就
        helper.mAchievementTv.setVisibility(View.GONE);
        // The badge starts hidden and is shown for an achievement marked in use. If several are in
        // use, each overwrites the last, so the final one in the list wins. Width is 14dp divided
        // by icon_scale: at 3x density, 42px with scale 0.5 gives 84px. The animated webp is
        // preferred over the static icon.
        List<AchievementInfo> achievements = fromUser.achievements();
        if (achievements != null && !achievements.isEmpty()) {
            for (AchievementInfo info : achievements) {
                if (info.using()) {
                    int size = (int) (DisplayUtils.dpToPx(14) / info.icon_scale());
                    helper.mAchievementTv.getLayoutParams().width = size;
                    helper.mAchievementTv.setController(Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(TextUtils.isEmpty(info.webp_url()) ? info.icon_url() : info.webp_url()))
                            .setAutoPlayAnimations(true)
                            .build());
                    helper.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }
        helper.mNameTv.setText(fromUser.username());
        // Gender 1 picks the male icon; any other value shows the female one.
        int genderIconRes = fromUser.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        helper.mGenderIv.setImageResource(genderIconRes);
        //设置vip用户名渐变颜色
        GradientTextUtils.clearGradient(helper.mNameTv);
        // Clearing the gradient and restoring the constructor's colours first stops a recycled row
        // from keeping another user's style. Precedence is gold gradient, then username_effect
        // gradient, then pink for any vip level above 0, then the fixed AI colour, else the
        // default.
        helper.mNameTv.setTextColor(helper.mDefaultNameColors);
        if (fromUser.username_gold()) {
            GradientTextUtils.applyGradient(helper.mNameTv, VipViewUtils.getGoldGradientColors());
        } else if (fromUser.username_effect() != null) {
            GradientTextUtils.applyGradient(helper.mNameTv, fromUser.username_effect());
        } else {
            if (fromUser.vip_level() > 0) {
                helper.mNameTv.setTextColor(VipViewUtils.getPinkColor());
            } else if (fromUser.is_ai()) {
                helper.mNameTv.setTextColor(0xffff66e8);
            }
        }

        // Shimmer runs only for username_cool. The vip icon sits right of the name, 15dp tall and
        // 15dp times vip_icon_scale wide.
        VipViewUtils.setShimmerEnabled(helper.mShimmerFrameLayout, fromUser.username_cool());
        VipViewUtils.setUrlRightDrawableOrClear(helper.mNameTv,
                fromUser.vip_icon_url(),
                (int) (DisplayUtils.dpToPx(15) * fromUser.vip_icon_scale()),
                DisplayUtils.dpToPx(15),
                fromUser.vip_level());
        // Time is relative to the moment of binding, so it changes only when the row is rebound.
        helper.mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), item.created_at()));

        // A tap here replies to this top-level comment.
        if (helper.mReplyFl != null) {
            helper.mReplyFl.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReply(true, item);
                }
            });
        }

        // 显示礼物
        if (item.gift() != null) {
            helper.mGift.setVisibility(View.VISIBLE);
            helper.mGift.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.gift().icon_url(), DisplayUtils.dpToPx(50))));
        } else {
            helper.mGift.setVisibility(View.GONE);
        }
        // 显示 gif 图
        if (item.gif_data() != null) {
            helper.mGif.setVisibility(View.VISIBLE);
            // The gif's reported width and height are used directly as pixel sizes.
            // setOldController lets Fresco reuse the view's current controller.
            ViewGroup.LayoutParams params = helper.mGif.getLayoutParams();
            params.width = item.gif_data().width();
            params.height = item.gif_data().height();
            AbstractDraweeController gifController = Fresco.newDraweeControllerBuilder()
                    .setUri(item.gif_data().url())
                    .setOldController(helper.mGif.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            helper.mGif.setController(gifController);
        } else {
            helper.mGif.setVisibility(View.GONE);
            helper.mGif.setImageURI("");
        }
        // 显示图像
        if (!TextUtils.isEmpty(item.pic_url())) {
            helper.mImage.setVisibility(View.VISIBLE);
            float scale = item.pic_scale();
            ViewGroup.LayoutParams params = helper.mImage.getLayoutParams();
            // Box size comes from pic_scale. Unlike the gif, the picture does not autoplay, and a
            // tap passes its URL to the listener.
            setImageSize(scale, params);
            AbstractDraweeController gifController = Fresco.newDraweeControllerBuilder()
                    .setUri(item.pic_url())
                    .setOldController(helper.mImage.getController())
                    .build();
            helper.mImage.setController(gifController);
            helper.mImage.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(item.pic_url());
                }
            });
        } else {
            helper.mImage.setVisibility(View.GONE);
            helper.mImage.setImageURI("");
        }
        // 显示语音
        if (!TextUtils.isEmpty(item.voice_url())) {
            // A voice clip takes over the text slot: the text view is hidden even when content is
            // set.
            helper.mCommentVoiceView.showDuration(item.voice_second());
            helper.mCommentVoiceView.setCommentId(item.id());
            helper.mCommentVoiceView.setVisibility(View.VISIBLE);
            // A recycled row whose comment is still the playing one restarts its playing state.
            if (isPlayingComment(item.id())) {
                helper.mCommentVoiceView.startPlaying();
            }
            // Tapping the playing clip stops it and clears the shared id. Tapping any other clip
            // first stores this id, so rows bound later show it as playing, then asks the listener
            // to play the URL.
            helper.mCommentVoiceView.setOnClickListener(v -> {

                if (isPlayingComment(item.id())) {
                    listener.onVoiceStop();
                    resetPlayingComment();
                } else {
                    playingCommentId = item.id();
                    helper.mCommentVoiceView.startPlaying();
                    listener.onVoicePlay(item.voice_url());
                }
            });
            helper.mCommentCountTv.setVisibility(View.GONE);
        } else {
            helper.mCommentVoiceView.setVisibility(View.GONE);
            // 显示 文字
            if (item.gif_data() == null && !TextUtils.isEmpty(item.content())) {
                helper.mCommentCountTv.setVisibility(View.VISIBLE);
                helper.mCommentCountTv.setText(item.content());
            } else {
                helper.mCommentCountTv.setVisibility(View.GONE);
            }
        }

        // 显示 子评论
        if (item.sub_comments() == null || item.sub_comments().size() <= 0) {
            helper.mSubCommentView.setVisibility(View.GONE);
        } else {
            helper.mSubCommentView.setVisibility(View.VISIBLE);
            // Clearing first keeps a rebound row from stacking the previous item's sub-comments.
            helper.mSubCommentView.removeAllViews();
            for (int i = 0; i < item.sub_comments().size(); i++) {
                FeedComment subComment = item.sub_comments().get(i);
                // SubCommentView reports which part was tapped as a code: 0 reply, 1 author, 2
                // replied-to user, 3 start voice, 4 stop voice, 5 picture. Codes 3 and 4 update
                // the shared playing id, and other codes are ignored.
                helper.mSubCommentView.bindComment(subComment, integer -> {
                    if (listener != null) {
                        if (integer == 0) {
                            listener.onReply(false, subComment);
                        } else if (integer == 1) {
                            listener.onAvatarClick(subComment.from_uid());
                        } else if (integer == 2) {
                            listener.onAvatarClick(subComment.to_uid());
                        } else if (integer == 3) {
                            playingCommentId = subComment.id();
                            listener.onVoicePlay(subComment.voice_url());
                        } else if (integer == 4) {
                            resetPlayingComment();
                            listener.onVoiceStop();
                        } else if (integer == 5) {
                            listener.onImageClick(subComment.pic_url());
                        }
                    }
                });
            }
        }

        // The name is capped at 200dp wide, or 210dp from vip level 9 up. It is set on every bind
        // so a recycled row never keeps the wider cap.
        int maxWidth =  DisplayUtils.dpToPx(200);
        if (fromUser.vip_level() >= 9){
            maxWidth = DisplayUtils.dpToPx(210);
        }
        helper.mNameTv.setMaxWidth(maxWidth);

    }

    /**
     * Maps a width-to-height ratio to a box. Above 1.5 gives a fixed 120x80dp. Above 1 up to 1.5
     * fixes width at 120dp, so 1.2 gives about 120x100dp. Exactly 1 is a 120dp square. Between two
     * thirds and 1 fixes height at 120dp, so 0.8 gives about 96x120dp. Two thirds or less,
     * including zero and negatives, gives 80x120dp. NaN matches no branch and leaves both at 0.
     */
    private void setImageSize(float scale, ViewGroup.LayoutParams params) {
        int width = 0;
        int height = 0;
        if (scale > 1.5f) {
            width = DisplayUtils.dpToPx(120);
            height = DisplayUtils.dpToPx(80);
        } else if (scale > 1f && scale <= 1.5f) {
            width = DisplayUtils.dpToPx(120);
            height = (int) (width / scale);
        } else if (scale == 1) {
            width = DisplayUtils.dpToPx(120);
            height = width;
        } else if (scale > 0.6666667f && scale < 1f) {
            height = DisplayUtils.dpToPx(120);
            width = (int) (height * scale);
        } else if (scale <= 0.6666667f) {
            width = DisplayUtils.dpToPx(80);
            height = DisplayUtils.dpToPx(120);
        }

        params.width = width;
        params.height = height;
    }

    /**
     * Only one listener is held; a later call replaces it.
     */
    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public interface OnCommentActionListener {

        void onImageClick(String url);

        void onVoicePlay(String url);

        void onVoiceStop();

        /**
         * topLevel is true for the row's own comment and false for a sub-comment.
         */
        void onReply(boolean topLevel, FeedComment comment);

        void onAvatarClick(long uid);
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

        @BindView(R.id.mGenderIv)
        ImageView mGenderIv;

        @BindView(R.id.mTimeTv)
        TextView mTimeTv;

        @BindView(R.id.mReplyFl)
        @Nullable
        FrameLayout mReplyFl;

        @BindView(R.id.mGift)
        SimpleDraweeView mGift;

        @BindView(R.id.mGif)
        SimpleDraweeView mGif;

        @BindView(R.id.mImage)
        SimpleDraweeView mImage;

        @BindView(R.id.mCommentCountTv)
        TextView mCommentCountTv;

        @BindView(R.id.mCommentVoiceView)
        CommentVoiceView mCommentVoiceView;

        @BindView(R.id.mSubCommentView)
        SubCommentView mSubCommentView;

        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        /**
         * Name colours as inflated from the layout, read before any convert alters them. convert
         * restores them on every bind.
         */
        ColorStateList mDefaultNameColors;

        public VH(View view) {
            super(view);
            // This must run before the colour read, since mNameTv is null until ButterKnife fills
            // it.
            ButterKnife.bind(this, view);
            mDefaultNameColors = mNameTv.getTextColors();
        }
    }
}
