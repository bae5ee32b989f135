/*
 * Shows gift messages as banners that scroll right to left across a FrameLayout, one queued
 * message at a time. enqueue appends to pendingGifts and calls showNextGift. showNextGift inflates
 * a banner, fills in its avatar, text and icon, and starts a 10-second ValueAnimator. Once a
 * banner has fully entered with a gap behind it, the playing flag clears and the next queued
 * message starts, so several banners can scroll at the same moment. release cancels every running
 * animator.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.concurrent.CopyOnWriteArrayList;

public class WholeNetGiftBanner extends BaseViewHolder2 {
    /**
     * Queue of messages not yet shown, oldest first; showNextGift always takes from index 0.
     */
    private List<WsMessage<GiftData>> pendingGifts;
    /**
     * Running animators, one per banner on screen. The list is copy-on-write so the end listener
     * can remove an entry while release() is iterating over it.
     */
    private CopyOnWriteArrayList<ValueAnimator> animators;
    /**
     * True while the newest banner has not yet cleared the right edge; it stops a second banner
     * from starting on top of it.
     */
    private boolean playing;
    private Context context;
    /**
     * Spacing in pixels, 5dp, between a banner's trailing edge and the screen edge before the next
     * banner may start.
     */
    private int gapPx;
    private View container;
    // 礼物 view 插入到容器中的 index
    private int insertIndex = 7;

    public WholeNetGiftBanner(View container) {
        super(container);
        animators = new CopyOnWriteArrayList<>();
        context = container.getContext();
        pendingGifts = new ArrayList<>();
        gapPx = DisplayUtils.dpToPx(5);
        this.container = container;
    }

    private void showNextGift() {
        // Only one banner may be entering at a time. A queued message is picked up later by the
        // update listener, once the current banner has moved far enough.
        if (playing) {
            return;
        }

        // Both callers ensure the list is non-empty here: enqueue has just added to it, and the
        // update listener checks size first.
        WsMessage<GiftData> wsMessage = pendingGifts.remove(0);
        GiftData giftData = wsMessage.getData();
        // A message without a recipient is dropped here with playing still false, so any remaining
        // messages wait for the next enqueue call.
        if (giftData.to_user() == null) {
            return;
        }
        playing = true;

        final View view = View.inflate(context, R.layout.ui_viewer_whole_net_gift, null);

        // 宽度固定为 800dp，高度自适应
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(800),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 靠右对齐
        lp.gravity = Gravity.RIGHT;
        // With right gravity, a negative right margin equal to the 800dp width puts the frame's
        // left edge at the container's right edge.
        lp.setMargins(0, DisplayUtils.dpToPx(69), DisplayUtils.dpToPx(-800), 0);
        ((FrameLayout) container).addView(view, insertIndex, lp);

        final LinearLayout w_gift_layout = (LinearLayout) view.findViewById(R.id.mWholeNetGiftLl);
        LinearLayout old_gift_bg = (LinearLayout) view.findViewById(R.id.mWholeNetGiftBg);
        SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.mWholeNetGiftAvatar);
        TextView content = (TextView) view.findViewById(R.id.mWholeNetGiftContent);
        SimpleDraweeView thumb = (SimpleDraweeView) view.findViewById(R.id.mWholeNetGiftThumb);

        avatar.setImageURI(ImageUtils.getCircleThumbUrl(giftData.to_user().avatar_url(), DisplayUtils.dpToPx(23)));

        String sendName = EllipsisUtils.ellipsize(wsMessage.getSender_info().username(), 5);
        String recipient = EllipsisUtils.ellipsize(giftData.to_user().username(), 5);

        int resInt = R.string.live_whole_net_gift_format;
        // Whole-seat gifts get their own format string and background; every other type, lucky
        // gifts included, gets the default background.
        if (TextUtils.equals(wsMessage.getType(), "all_seat_gift_whole")) {

            resInt = R.string.all_seat_live_whole_net_gift_format;
            old_gift_bg.setBackgroundResource(R.drawable.bg_live_chat_all_seat_whole_gift);
        } else {
            old_gift_bg.setBackgroundResource(R.drawable.bg_live_chat_gift);
        }
        String giftDesc = giftData.description();
        String iconUrl = giftData.icon_url();
        // Lucky gifts replace the description and icon with those of the prize. An amount above 1
        // picks the format that includes the count: amount 3 passes 3 into
        // lucky_gift_whole_net_desc_text, while amount 1 uses the _one variant, which has no
        // count.
        if (TextUtils.equals(wsMessage.getType(), "lucky_gift_whole")) {
            giftDesc = giftData.lucky_gift().amount() > 1
                    ? context.getString(R.string.lucky_gift_whole_net_desc_text, giftData.gift_name(), giftData.lucky_gift().amount(), giftData.lucky_gift().gift_name())
                    : context.getString(R.string.lucky_gift_whole_net_desc_text_one, giftData.gift_name(), giftData.lucky_gift().gift_name());
            iconUrl = giftData.lucky_gift().icon_url();
        }
        SpannableString style =
                new SpannableString(context.getString(resInt, recipient, sendName, giftDesc));
        // Colours the first recipient.length() characters of the formatted text.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE675")), 0, recipient.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(style);

        thumb.setImageURI(ImageUtils.getSquareWebpUrl(iconUrl, DisplayUtils.dpToPx(30)));

        // A one-element array lets both anonymous listeners share a mutable flag. The update
        // listener sets it when this banner gives up the playing lock, and the end listener reads
        // it.
        final boolean[] freed = new boolean[1];
        // Runs from the device width down to -800dp over 10 seconds; each value is applied to the
        // inner layout's X.
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getDeviceWidth(), DisplayUtils.dpToPxFloat(-800f));
        animator.setDuration(10000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private boolean done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                w_gift_layout.setX(value);
                // 整个 View 完全进入屏幕并留出间距后，开始播放下一条
                if (!done && playing && DisplayUtils.getDeviceWidth() - value > w_gift_layout.getMeasuredWidth() + gapPx && w_gift_layout.getMeasuredWidth() > 0) {
                    done = true;
                    playing = false;
                    freed[0] = true;
                    if (pendingGifts.size() > 0) {
                        // Starts the next queued banner right away; it enters from the right edge
                        // while this one keeps scrolling.
                        showNextGift();
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            // Also runs when release() cancels the animator, so views and list entries are removed
            // here in both cases.
            @Override
            public void onAnimationEnd(Animator animation) {
                ((FrameLayout) container).removeView(view);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                // If this banner never reached the hand-off point, for instance because it was
                // cancelled early, the lock is cleared here. Otherwise the lock may already belong
                // to a newer banner and must be left alone.
                if (!freed[0]) {
                    playing = false;
                }
            }
        });
        animator.start();
        animators.add(animator);

    }

    @Override
    public void release() {
        if (animators != null && animators.size() > 0) {
            // cancel() fires the end listener, which removes this animator from the list during
            // the loop; the copy-on-write iterator keeps walking its own snapshot.
            for (ValueAnimator animator : animators) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animators.clear();
        }
        // Cleared only after the cancel loop, because the end listeners it triggers still call
        // removeView on container.
        container = null;
        super.release();
    }

    /**
     * Entry point for each incoming message; playback starts at once if no banner is currently
     * entering.
     */
    public void enqueue(WsMessage<GiftData> wsMessage) {
        pendingGifts.add(wsMessage);
        showNextGift();
    }
}
