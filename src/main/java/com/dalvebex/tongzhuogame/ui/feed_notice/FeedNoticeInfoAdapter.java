/*
 * Binds feed notice entries into list rows and sends row interactions back out. convert fills one
 * row from a FeedNoticeInfo: images, name, a content line taken from content_v2 or chosen by
 * notice type, an optional voice player, a relative time, and an agree/reject pair for group join
 * requests. Taps open other screens directly, while agree, reject and voice play/stop go to the
 * OperateListener set through setCallback. The playing comment is tracked in one static id shared
 * by all adapter instances, so a rebound row can resume its playing look.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;

import org.threeten.bp.ZonedDateTime;

public class FeedNoticeInfoAdapter extends BaseQuickAdapter<FeedNoticeInfo, FeedNoticeInfoAdapter.VH> {

    /**
     * Receiver for agree, reject and voice events; the agree and reject handlers skip it when it
     * is null.
     */
    private OperateListener callback;
    // -1 代表没有
    private static volatile long playingCommentId = -1;

    public FeedNoticeInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rows compare their comment id with this value when bound and when the voice view is tapped;
     * with nothing playing it holds -1.
     */
    public static boolean isPlaying(long commentId) {
        return playingCommentId == commentId;
    }

    /**
     * Though an instance method, it clears the static id and so affects every adapter.
     */
    public void clearPlaying() {
        playingCommentId = -1;
    }

    @Override
    protected void convert(VH vh, FeedNoticeInfo info) {
        vh.mAvatar.setImageURI(info.avatar_url());
        vh.userName.setText(info.username());
        // The first branch tests feed_type and the second tests type, so a voice feed whose type
        // is gift takes the voice branch.
        if ("voice".equals(info.feed_type())) {
            vh.mVoice.setText(info.voice_content());
            vh.mIconIv.setImageURI(info.feed_first_pic_url());
            vh.mSuperFeedVoice.setVisibility(View.GONE);
        } else if ("gift".equals(info.type())) {
            vh.mVoice.setText("");
            vh.mIconIv.setImageURI(info.feed_first_pic_url());
            vh.mSuperFeedVoice.setVisibility(View.GONE);
        } else {
            // 如果是超级赞 显示超级赞语音
            if (!TextUtils.isEmpty(info.super_voice_url())) {
                vh.mVoice.setText("");
                vh.mIconIv.setImageURI(info.feed_first_pic_url());
                vh.mSuperFeedVoice.setVisibility(View.VISIBLE);
                // The duration text uses the voice_message_duration_formatter string with
                // super_voice_second as its only format argument.
                vh.mSuperFeedVoiceTime.setText(vh.itemView.getContext().getResources().getString(R.string.voice_message_duration_formatter, info.super_voice_second()));
            } else {
                vh.mVoice.setText("");
                vh.mIconIv.setImageURI(info.feed_first_pic_url());
                vh.mSuperFeedVoice.setVisibility(View.GONE);
            }
        }
        // Hidden on every bind because rows are recycled; bindVoice below shows it again only when
        // the notice has a voice_url.
        vh.mVoiceView.setVisibility(View.GONE);

        // A non-empty content_v2 wins; otherwise the type picks a string resource, types with no
        // case leave mContent unchanged, and group_apply rewrites it further down.
        if (!TextUtils.isEmpty(info.content_v2())) {
            vh.mContent.setText(info.content_v2());
        } else {
            switch (info.type()) {
                case "gif":
                    vh.mContent.setText(R.string.feed_notice_message_gif);
                    break;
                case "star":
                    vh.mContent.setText(R.string.feed_notice_star);
                    break;
                case "reply":
                    setReasonContent(vh, info, R.string.feed_notice_reply);
                    break;
                case "message":
                    setReasonContent(vh, info, R.string.feed_notice_message);
                    break;
                case "star_post_comment":
                    vh.mContent.setText(R.string.feed_notice_star_post_comment);
                    break;
                case "gift":
                    setReasonContent(vh, info, R.string.feed_notice_gift_message);
                    break;
            }
        }

        bindVoice(vh, info);

        // Measured from the time of binding, so the text changes only when the row is bound again.
        vh.mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), info.created_at()));

        vh.mAvatar.setOnClickListener(view -> {
            mContext.startActivity(ProfileActivity.getInstanse(mContext, info.uid(), null));
        });
        // The tap target is picked in this order: group_apply_reply opens the group introduction,
        // group_apply opens the applicant's profile, a post_notice feed opens the discussion group
        // detail, and anything else opens the feed list at the comment.
        vh.itemView.setOnClickListener(view -> {
            if ("group_apply_reply".equals(info.type())) {
                mContext.startActivity(GroupIntroductionActivity.getInstanse(mContext, info.group_id().intValue(), "search"));
            } else if ("group_apply".equals(info.type())) {
                mContext.startActivity(ProfileActivity.getInstanse(mContext, info.uid(), null));
            } else if ("post_notice".equals(info.feed_type())) {
                // uniq_id must parse as a long here, or parseLong throws inside the click handler.
                mContext.startActivity(DiscussionGroupDetailActivity.getInstanse(mContext, 0L, Long.parseLong(info.uniq_id())));
            } else {
                mContext.startActivity(FeedListActivity.getCommentInstanse(mContext, info.uniq_id(), "feed", info.comment_id().longValue()));
            }
        });

        // For join requests the content line is rebuilt from voice_content and content_v2,
        // replacing what the content step above wrote.
        if ("group_apply".equals(info.type())) {
            vh.mContent.setText(mContext.getResources().getString(R.string.group_apply_reason_formart, info.voice_content(), info.content_v2()));
            vh.mOperateLayout.setVisibility(View.VISIBLE);
            // voice_second 在入群申请中表示处理状态
            switch (info.voice_second()) {
                // 0 means pending: both buttons are shown, and each click reports to the callback
                // and switches the row to its final look at once, without waiting for the server.
                case 0:
                    vh.mAgree.setText(R.string.text_agree);
                    vh.mAgree.setBackgroundResource(R.drawable.theme_corner_button_selector);
                    vh.mAgree.setTextColor(Color.WHITE);
                    vh.mReject.setVisibility(View.VISIBLE);
                    vh.mAgree.setOnClickListener(view -> {
                        if (callback != null) {
                            callback.onAgree(info);
                        }
                        setAgreedState(vh);
                    });
                    vh.mReject.setOnClickListener(view -> {
                        if (callback != null) {
                            callback.onReject(info);
                        }
                        setRejectedState(vh);
                    });
                    break;
                case 1:
                    setAgreedState(vh);
                    break;
                case 2:
                    setRejectedState(vh);
                    break;
            }
        } else {
            vh.mOperateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Final look after a rejection. It matches setAgreedState except for the label: agree turns
     * grey and unclickable, and reject becomes INVISIBLE, which keeps its space in the layout.
     */
    private void setRejectedState(VH vh) {
        vh.mAgree.setText(R.string.feed_notice_group_apply_rejected);
        vh.mAgree.setBackgroundResource(R.drawable.shape_f7f9f8);
        vh.mAgree.setTextColor(Color.parseColor("#BEBDC1"));
        vh.mReject.setVisibility(View.INVISIBLE);
        vh.mAgree.setClickable(false);
    }

    private void bindVoice(VH vh, FeedNoticeInfo info) {
        // Only notices with a voice_url get a voice view; the others stay hidden from convert.
        if (!TextUtils.isEmpty(info.voice_url())) {
            if (info.voice_second() != null) {
                vh.mVoiceView.showDuration(info.voice_second());
            }
            vh.mVoiceView.setCommentId(info.id());
            vh.mVoiceView.setVisibility(View.VISIBLE);

            // Restores the playing animation when the row for the playing comment is bound again,
            // for example after scrolling back to it.
            if (isPlaying(info.id())) {
                vh.mVoiceView.startPlaying();
            }

            // A tap toggles: on the playing comment it stops playback and clears the shared id; on
            // any other comment it makes that comment the playing one and asks the callback to
            // play its URL.
            vh.mVoiceView.setOnClickListener(v -> {
                if (isPlaying(info.id())) {
                    callback.onStopVoice();
                    clearPlaying();
                } else {
                    playingCommentId = info.id();
                    vh.mVoiceView.startPlaying();
                    callback.onPlayVoice(info.voice_url());
                }
            });
        }
    }

    private void setAgreedState(VH vh) {
        vh.mAgree.setText(R.string.feed_notice_group_apply_agreed);
        vh.mAgree.setBackgroundResource(R.drawable.shape_f7f9f8);
        vh.mAgree.setTextColor(Color.parseColor("#BEBDC1"));
        vh.mReject.setVisibility(View.INVISIBLE);
        vh.mAgree.setClickable(false);
    }

    private void setReasonContent(VH vh, FeedNoticeInfo info, int reason) {
        // With a voice present the format argument is empty and the voice view carries the
        // content; for example, a reply that has a voice_url shows feed_notice_reply formatted
        // with an empty string.
        vh.mContent.setText(mContext.getString(reason, TextUtils.isEmpty(info.voice_url()) ? info.content() : ""));
    }

    public void setCallback(OperateListener callback) {
        this.callback = callback;
    }

    /**
     * onAgree and onReject receive the notice, onPlayVoice receives the voice URL, and onStopVoice
     * receives nothing.
     */
    interface OperateListener {
        void onReject(FeedNoticeInfo info);

        void onAgree(FeedNoticeInfo info);

        void onPlayVoice(String uri);

        void onStopVoice();
    }

    /**
     * Row holder; ButterKnife.bind in the constructor fills every annotated field, so convert can
     * use them without lookups.
     */
    public static class VH extends BaseViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mIconIv)
        SimpleDraweeView mIconIv;
        @BindView(R.id.mNameTV)
        TextView userName;
        @BindView(R.id.mTimeTv)
        TextView mTimeTv;
        @BindView(R.id.mContent)
        TextView mContent;
        @BindView(R.id.mVoiceView)
        CommentVoiceView mVoiceView;
        @BindView(R.id.mVoice)
        TextView mVoice;
        @BindView(R.id.mOperateLayout)
        View mOperateLayout;
        @BindView(R.id.mAgree)
        TextView mAgree;
        @BindView(R.id.mReject)
        TextView mReject;
        @BindView(R.id.mSuperFeedVoice)
        LinearLayout mSuperFeedVoice;
        @BindView(R.id.mSuperFeedVoiceTime)
        TextView mSuperFeedVoiceTime;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
