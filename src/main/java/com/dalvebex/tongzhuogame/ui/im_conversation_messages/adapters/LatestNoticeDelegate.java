/*
 * Shows one LatestNoticeMessage2 as a row in the conversation list. isForViewType picks out those
 * items. onCreateViewHolder inflates the layout named by getLayoutResId through the base
 * inflateView. onBindViewHolder takes the row's text, optional voice badge or thumbnail, and click
 * target from the message's LatestNoticeInfo. Clicks go to the NoticeListener passed in at
 * construction, which is also handed to the base delegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.LatestNoticeMessage2;

import java.util.List;

public class LatestNoticeDelegate extends IMMessageDelegate {

    private NoticeListener callback;

    public LatestNoticeDelegate(NoticeListener listener) {
        super(listener);
        callback = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof LatestNoticeMessage2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        VH vh = (VH) holder;
        LatestNoticeMessage2 latestNoticeMessage = (LatestNoticeMessage2) items.get(position);
        LatestNoticeInfo noticeInfo = latestNoticeMessage.getLatestNoticeInfo();
        Context context = vh.itemView.getContext();
        UserInfoModel userInfoModel = latestNoticeMessage.getSender();
        // Notice types 0 and 1 show the feed formatter with the feed content. Every other type
        // value uses the game formatter with the game name, win count and a pronoun chosen by the
        // sender's gender.
        if (noticeInfo.type()==0 || noticeInfo.type()==1) {
            vh.mTvContent.setText(context.getString(R.string.im_latest_notice_feed_formatter, noticeInfo.feed_content()));
        } else {
            SpannableString content = new SpannableString(context.getString(R.string.im_latest_notice_game_formatter,
                    noticeInfo.game_name(), noticeInfo.win_count(), userInfoModel.gender() == 2 ? "她" : "他"));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF20DDD8);
            // The coloured span always covers exactly the last five characters of the formatted
            // text, whatever the arguments filled in.
            content.setSpan(foregroundColorSpan, content.length() - 5, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            vh.mTvContent.setText(content);
        }

        // Holders are recycled, so the image and the voice badge are reset before the branches
        // below. Without this, a row that matches no branch would keep the previous row's picture
        // or badge.
        vh.mImage.setImageURI("");
        vh.mSuperFeedVoice.setVisibility(View.GONE);
        // At most one media kind is shown, in priority order: the super voice URL wins over
        // image_url, and image_url wins over the type-1 local icon. For example, a notice with
        // both a voice URL and an image URL shows only the voice duration.
        if (!TextUtils.isEmpty(noticeInfo.super_voice_url())) {
            vh.mSuperFeedVoice.setVisibility(View.VISIBLE);
            vh.mSuperFeedVoiceTime.setText(vh.itemView.getContext().getResources().getString(
                    R.string.voice_message_duration_formatter, noticeInfo.super_voice_second()));
        } else if (!TextUtils.isEmpty(noticeInfo.image_url())) {
            // Requests a square WebP variant sized to 40dp converted to pixels, matching the
            // thumbnail slot.
            vh.mImage.setImageURI(ImageUtils.getSquareWebpUrl(noticeInfo.image_url(),
                    DisplayUtils.dpToPx(40)));
        } else if (noticeInfo.type() == 1) {
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.voice_publish_normal))
                    .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .build();
            vh.mImage.setController(controller);
        }

        // The listener is replaced on every bind, so it always reports the noticeInfo of the
        // message now shown in this row.
        vh.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNoticeClick(noticeInfo);
            }
        });
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Accepts every message. Selection by type is already done in isForViewType.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_latest_notice_message;
    }

    /**
     * Holds the notice views. ButterKnife fills them in the constructor through the generated
     * binding.
     */
    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        @BindView(R.id.mImage)
        SimpleDraweeView mImage;

        @BindView(R.id.mSuperFeedVoice)
        LinearLayout mSuperFeedVoice;

        @BindView(R.id.mSuperFeedVoiceTime)
        TextView mSuperFeedVoiceTime;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Extends the base message listener with a click callback carrying the tapped notice.
     */
    interface NoticeListener extends IMMessageListener {

        void onNoticeClick(LatestNoticeInfo info);
    }
}
