/*
 * Queues gift broadcasts and shows them one at a time as a banner sliding right to left across the
 * screen. enqueue appends and calls playNext, which, when the views are bound and nothing is
 * playing, takes the head message. It picks the format, background, description and icon from the
 * message type, fills the views and starts a 10 s ValueAnimator. Each frame sets the banner's x,
 * and the end callback clears playing and calls playNext, so the queue drains one message per
 * animation.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.ViewBindingHolder;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.screen.ScreenUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

public class WholeNetGiftAnimManager extends ViewBindingHolder {

    private Context context;
    /**
     * Pending gifts in arrival order; playNext always removes index 0.
     */
    private List<WsMessage<GiftData>> messageQueue;
    private boolean playing;
    @BindView(R.id.mWholeNetGiftLl)
    LinearLayout mWholeNetGiftLl;
    @BindView(R.id.mWholeNetGiftAvatar)
    SimpleDraweeView mWholeNetGiftAvatar;
    @BindView(R.id.mWholeNetGiftContent)
    TextView mWholeNetGiftContent;
    @BindView(R.id.mWholeNetGiftThumb)
    SimpleDraweeView mWholeNetGiftThumb;
    @BindView(R.id.mWholeNetGiftBg)
    LinearLayout mWholeNetGiftBg;

    public WholeNetGiftAnimManager(View view) {
        super(view);
        this.context = view.getContext();
        messageQueue = new ArrayList<>();
    }

    public void enqueue(WsMessage<GiftData> message) {
        messageQueue.add(message);
        playNext();
    }

    private void playNext() {
        // The view check comes before anything is removed, so while the views are unbound messages
        // stay queued instead of being dropped.
        if (areViewsMissing()) {
            return;
        }
        if (!playing && messageQueue.size() > 0) {
            // Set before the message is read, so a nested enqueue during setup cannot start a
            // second banner.
            playing = true;
            WsMessage<GiftData> wsMessage = messageQueue.remove(0);
            GiftData giftData = wsMessage.getData();
            // A gift with no recipient is discarded and playing is reset, but the next message
            // waits for the next enqueue.
            if (giftData.to_user() == null) {
                playing = false;
                return;
            }
            mWholeNetGiftAvatar.setImageURI(ImageUrlUtils.avatarUrl(giftData.to_user().avatar_url(), ScreenUtils.dpToPx(23)));

            String from = EllipsisUtils.ellipsize(wsMessage.getSender_info().username(), 5);
            String to = EllipsisUtils.ellipsize(giftData.to_user().username(), 5);

            // Default format and background; the all_seat_gift_whole type switches both.
            int formatId = R.string.live_whole_net_gift_format;
            if (TextUtils.equals(wsMessage.getType(), "all_seat_gift_whole")) {
                formatId = R.string.all_seat_live_whole_net_gift_format;
                mWholeNetGiftBg.setBackgroundResource(R.drawable.bg_live_chat_all_seat_whole_gift);
            }else {
                // Setting the background in both branches keeps an all-seat background from
                // carrying over to the next ordinary gift.
                mWholeNetGiftBg.setBackgroundResource(R.drawable.bg_live_chat_gift);
            }
            String gift_desc = giftData.description();
            String icon_url = giftData.icon_url();

            // For lucky gifts, the description and icon come from the lucky_gift result; an amount
            // above 1 picks the string that includes the count (amount 3 passes 3), and 1 or less
            // picks the form without a count.
            if (TextUtils.equals(wsMessage.getType(), "lucky_gift_whole")){
                  gift_desc = giftData.lucky_gift().amount() > 1 ?
                          context.getString(R.string.lucky_gift_whole_net_desc_text, giftData.gift_name(), giftData.lucky_gift().amount(), giftData.lucky_gift().gift_name()) :
                          context.getString(R.string.lucky_gift_whole_net_desc_text_one, giftData.gift_name(), giftData.lucky_gift().gift_name());
                  icon_url =giftData.lucky_gift().icon_url();
            }

            SpannableString spannableString = new SpannableString(context.getString(formatId, to, from,
                    gift_desc));
            // The highlight runs from 0 to the length of the shortened recipient name, so it
            // assumes the format places that name first.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE675")), 0, to.length(), Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            mWholeNetGiftContent.setText(spannableString);

            mWholeNetGiftThumb.setImageURI(ImageUrlUtils.thumbnailUrl(icon_url, ScreenUtils.dpToPx(30)));

            // Same path as the street banner: from the screen width to -500dp, for example 1080 to
            // -1500 on a 1080px screen at density 3.
            ValueAnimator animator = ValueAnimator.ofFloat(ScreenUtils.getScreenWidth(), ScreenUtils.dpToPxFloat(-500.0F));
            animator.setDuration(10000);
            animator.addUpdateListener(animation -> WholeNetGiftAnimManager.this.updateGiftPosition(animation));
            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    WholeNetGiftAnimManager.this.playing = false;
                    // play next
                    WholeNetGiftAnimManager.this.playNext();
                }
            });
            animator.start();
        }
    }

    /**
     * Applies the current animated value as the banner's x, and does nothing once the view is
     * unbound.
     */
    private void updateGiftPosition(ValueAnimator animator) {
        if (mWholeNetGiftLl == null) {
            return;
        }
        float x = (float) animator.getAnimatedValue();
        mWholeNetGiftLl.setX(x);
    }

    /**
     * mWholeNetGiftBg is not checked, even though playNext sets its background.
     */
    private boolean areViewsMissing() {
        return mWholeNetGiftLl == null
                || mWholeNetGiftAvatar == null
                || mWholeNetGiftContent == null
                || mWholeNetGiftThumb == null;
    }

    @Override
    public void release() {
        if (mWholeNetGiftLl != null) {
            mWholeNetGiftLl.clearAnimation();
        }
        super.release();
    }
}
