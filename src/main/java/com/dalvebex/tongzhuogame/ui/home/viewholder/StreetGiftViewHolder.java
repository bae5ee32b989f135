/*
 * Shows gift messages one at a time as a banner that slides across the screen. enqueue appends to
 * queue and calls playNext, which starts a 15-second slide only when none is running. Each slide's
 * end listener clears animating and, unless cancelled, plays the next message. cancel ends the
 * current slide, empties the queue and rejects new messages until resume.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

public class StreetGiftViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mWholeNetGiftAvatar)
    SimpleDraweeView mWholeNetGiftAvatar;
    @BindView(R.id.mWholeNetGiftLl)
    FrameLayout mWholeNetGiftLl;
    @BindView(R.id.mWholeNetGiftContent)
    TextView mWholeNetGiftContent;
    @BindView(R.id.mWholeNetGiftThumb)
    SimpleDraweeView mWholeNetGiftThumb;

    private Context context;
    /**
     * True while a slide runs; playNext checks it so only one banner moves at a time.
     */
    private boolean animating;
    /**
     * Set by cancel and cleared only by resume; it blocks enqueue and stops the end listener from
     * chaining to the next message.
     */
    private boolean cancelled;
    private ValueAnimator animator;
    private List<WsMessage<GiftData>> queue;

    public StreetGiftViewHolder(View v) {
        super(v);
        this.context = v.getContext();
        queue = new ArrayList<>();
    }

    private void playNext() {
        if (animating || queue.size() <= 0) return;
        animating = true;
        // The head is removed before the checks below. A message without a recipient, or one
        // arriving after unbinding, is dropped, and the rest of the queue waits for the next
        // enqueue.
        WsMessage<GiftData> message = queue.remove(0);

        GiftData giftData = message.getData();
        if (giftData.to_user() == null) {
            animating = false;
            return;
        }

        if (mWholeNetGiftAvatar == null || mWholeNetGiftContent == null) {
            animating = false;
            return;
        }

        if (!TextUtils.isEmpty(giftData.to_user().meet_avatar_url())) {
            mWholeNetGiftAvatar.setImageURI(ImageUtils.getCircleThumbUrl(giftData.to_user().meet_avatar_url(),
                    DisplayUtils.dpToPx(40)));
        }

        String from_username = EllipsisUtils.ellipsize(message.getSender_info().username(), 7);
        String to_username = EllipsisUtils.ellipsize(giftData.to_user().username(), 7);

        // The default format highlights from index 0. For gift_whole, the first 6 characters are
        // tinted white and the highlight starts at 6.
        int wholeTextLightIndex = 0;
        int formatter = R.string.street_gift_format;
        if (TextUtils.equals(message.getType(), "gift_whole")) {
            wholeTextLightIndex = 6;
            formatter = R.string.street_whole_net_gift_format;
        }

        SpannableString content = new SpannableString(context.getString(formatter, to_username,
                from_username, giftData.gift_name()));

        if (TextUtils.equals(message.getType(), "gift_whole")) {
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#B3FFFFFF"));
            content.setSpan(whiteSpan, 0, wholeTextLightIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFFFE675"));
        // Yellow spans the recipient name's length from the start index: a 5-character name gives
        // 0 to 5, or 6 to 11 for gift_whole.
        content.setSpan(yellowSpan, wholeTextLightIndex, to_username.length() + wholeTextLightIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mWholeNetGiftContent.setText(content);

        mWholeNetGiftThumb.setImageURI(ImageUtils.getSquareWebpUrl(giftData.icon_url(), DisplayUtils.dpToPx(60)));

        // Slides from the device width, just off the right edge, to -287 dp.
        animator = ValueAnimator.ofFloat(DisplayUtils.getDeviceWidth(), DisplayUtils.dpToPxFloat(-287));

        animator.addUpdateListener(animation -> {
            // unbind nulls the fields, so updates after that are ignored.
            if (mWholeNetGiftLl == null) return;
            float value = (float) animation.getAnimatedValue();
            mWholeNetGiftLl.setX(value);
        });

        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // cancel sets the flag before ending the animator, so the end it causes does not
                // start the next message.
                if (!cancelled) {
                    playNext();
                }
            }
        });

        animator.setDuration(15000);
        animator.start();
    }

    public void cancel() {
        if (cancelled) return;
        this.cancelled = true;
        if (animator != null) {
            animator.end();
        }
        queue.clear();
    }

    public void resume() {
        // Only lifts the block; cancel already cleared the queue, and playback restarts with the
        // next enqueue.
        this.cancelled = false;
    }

    @Override
    public void release() {
        // Ends the slide without setting cancelled, so the end listener may still start the next
        // queued message.
        if (animator != null) {
            animator.end();
        }
        super.release();
    }

    public void enqueue(WsMessage<GiftData> message) {
        if (cancelled) return;
        queue.add(message);

        playNext();
    }
}
