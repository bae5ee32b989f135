/*
 * Shows queued gifts one at a time in a single image view. enqueue appends a gift and calls
 * playNext, which loads the gift's icon and runs a three-second pop-in and fade-out. From the end
 * listener, playNext clears the playing flag and calls itself until the list is empty, so the flag
 * keeps a second enqueue from starting an overlapping animation.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;

import java.util.ArrayList;
import java.util.List;

public class GiftImageQueue {
    private SimpleDraweeView giftImageView;

    private boolean playing;
    private List<GiftData> pending;
    private boolean enabled = true;

    public GiftImageQueue(SimpleDraweeView giftImageView) {
        this.giftImageView = giftImageView;
        this.pending = new ArrayList<>();
    }

    public void playNext() {
        if (!playing && pending.size() > 0) {
            playing = true;
            GiftData gift = pending.remove(0);
            giftImageView.setImageURI(ImageUtils.getSquareWebpUrl(gift.icon_url(), DisplayUtils.dp2px(240)));
            // Five keyframes over 3000 ms give 750 ms segments: scale grows from 0 to 1.1 by 750
            // ms, settles to 1 by 1500 ms and then holds, while alpha stays at 1 until 2250 ms and
            // fades to 0 by 3000 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftImageView, "scaleX", 0, 1.1f, 1, 1, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftImageView, "scaleY", 0, 1.1f, 1, 1, 1);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(giftImageView, "alpha", 1, 1, 1, 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY, alpha);
            animatorSet.setDuration(3000);
            animatorSet.start();
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playing = false;
                    playNext();
                }
            });
        }
    }

    public void enqueue(GiftData giftData) {
        if (enabled) {
            pending.add(giftData);
            playNext();
        }
    }

    public void cancelAnimation() {
        giftImageView.clearAnimation();
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        // Disabling only empties the waiting list; a gift already animating finishes, and its end
        // listener then finds nothing to play.
        if (!enabled && pending != null) {
            pending.clear();
        }
    }

}
