/*
 * Plays one gift banner as a chain of animations and reports each gift it counts to a callback.
 * The view's own tag must hold the gift message list. The first message fills the sender and gift
 * views. Then the banner slides in, the thumbnail pulses, and a combo counter counts up through
 * the rest of the list. The counter's value lives in the combo TextView's tag, and the list is
 * re-read from the tag at each step, so entries appended while the banner is up become further
 * combos. Once 1.5 seconds pass with no new entry, the banner slides out and the end action runs.
 */
package com.dalvebex.tongzhuogame.utils.widget.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ViewerGiftAnimView extends FrameLayout {


    private RelativeLayout giftContainer;
    private SimpleDraweeView senderAvatar;
    private TextView senderName;
    private TextView giftDescView;
    private SimpleDraweeView giftThumb;
    /**
     * Combo counter; once combos start, its tag holds the current combo number as an Integer.
     */
    private TextView batterView;
    /**
     * Set on each playGift call; when null, no gift is reported.
     */
    private Action1<GiftData> giftCallback;
    private boolean meetMode;     //  交友模式

    /**
     * Two pulses of the thumbnail up to 1.15x and back, over one second in total; started when the
     * slide-in ends.
     */
    @NonNull
    private AnimatorSet createThumbPulse() {
        //礼物缩放动画
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(giftThumb, "scaleX", 1, 1.15f, 1, 1.15f, 1);
        ObjectAnimator pulseY = ObjectAnimator.ofFloat(giftThumb, "scaleY", 1, 1.15f, 1, 1.15f, 1);
        AnimatorSet pulse = new AnimatorSet();
        pulse.setDuration(1000);
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        pulse.playTogether(pulseX, pulseY);
        return pulse;
    }

    /**
     * Pops the counter from 0 up to 1.3x and settles at 1x in 500 ms. showNextCombo builds a new
     * set for each combo, so each set carries only the one end listener that chainNext adds.
     */
    @NonNull
    private AnimatorSet createBatterAnimator() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(batterView, "scaleX", 0, 1.3f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(batterView, "scaleY", 0, 1.3f, 1);
        AnimatorSet batter = new AnimatorSet();
        batter.setDuration(500);
        batter.setInterpolator(new AccelerateDecelerateInterpolator());
        batter.playTogether(scaleX, scaleY);
        return batter;
    }

    /**
     * Sets the container's x on every frame, from the device width down to 0, over 1.2 seconds.
     */
    @NonNull
    private ValueAnimator createSlideInAnimator() {
        //礼物从右侧进入
        ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getDeviceWidth(), 0f);
        animator.setDuration(1200);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            giftContainer.setX(value);
        });
        return animator;
    }

    /**
     * Moves x from 0 to -350 dp in 500 ms; the listener added by callOnEnd runs the caller's end
     * action when it finishes.
     */
    @NonNull
    private ValueAnimator createSlideOutAnimator() {
        //礼物向左侧滑出
        ValueAnimator slideout = ValueAnimator.ofFloat(0f, DisplayUtils.dpToPx(-350f));
        slideout.setDuration(500);
        slideout.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            giftContainer.setX(value);
        });
        return slideout;
    }

    /**
     * meetMode is stored after inflation; only bindGiftData reads it, so it just needs to be set
     * before playGift.
     */
    public ViewerGiftAnimView(@NonNull Context context, boolean vip, boolean isAllGift, boolean meetMode) {
        super(context);
        initViews(vip, isAllGift);
        this.meetMode = meetMode;
    }

    // isAllGift takes precedence over vip when choosing the layout
    private void initViews(boolean vip, boolean isAllGift) {
        int layout;
        if (isAllGift) {
            layout = R.layout.item_gift_anim_all;
        } else {
            layout = vip ? R.layout.item_gift_anim_vip : R.layout.item_gift_anim;
        }
        LayoutInflater.from(getContext()).inflate(layout, this);
        giftContainer = ((RelativeLayout) findViewById(R.id.mGiftContainer));
        senderAvatar = ((SimpleDraweeView) findViewById(R.id.mSenderAvatar));
        senderName = ((TextView) findViewById(R.id.mSenderName));
        giftDescView = ((TextView) findViewById(R.id.mGiftDescTv));
        giftThumb = ((SimpleDraweeView) findViewById(R.id.mGiftThumb));
        batterView = ((TextView) findViewById(R.id.mBatterTv));
    }

    /**
     * Returns false when the list has not grown past the current count, so the caller can wait or
     * slide out. It needs the combo tag already set to an int, which chainCombo does before the
     * first call.
     */
    private boolean showNextCombo(ValueAnimator slideout) {
        List<WsMessage<GiftData>> giftQueue = (List<WsMessage<GiftData>>) getTag();
        int currentBatter = (int) batterView.getTag();
        // Example: with count 2 and list size 3, the count becomes 3 and entry index 2 is shown.
        // With size 2, nothing happens.
        if (giftQueue != null && currentBatter > 1 && giftQueue.size() > currentBatter) {
            int newBatter = currentBatter + 1;
            batterView.setText(getContext().getString(R.string.live_combo_number_format, newBatter));
            batterView.setTag(newBatter);
            AnimatorSet batterAnimator = createBatterAnimator();
            chainNext(batterAnimator, slideout);
            dispatchGift(giftQueue.get(newBatter - 1).getData(), newBatter);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the list 1.5 s to grow, then checks once on the main thread. If nothing is new, or the
     * timer errors, the banner slides out so the end action still runs.
     */
    private void scheduleNextCombo(final ValueAnimator slideout) {
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    if (!showNextCombo(slideout)) {
                        slideout.start();
                    }
                }, throwable -> slideout.start());
    }


    /**
     * The gift list must already be set as this view's tag. giftCallback receives gifts as
     * dispatchGift decides, and action runs when the slide-out ends.
     */
    public void playGift(Action1<GiftData> giftCallback, Action0 action) {
        this.giftCallback = giftCallback;

        //  bind data
        bindGiftData();

        ValueAnimator slideIn = createSlideInAnimator();
        AnimatorSet pulse = createThumbPulse();
        final AnimatorSet batterAnimator = createBatterAnimator();
        final ValueAnimator slideout = createSlideOutAnimator();
        // The slide-in ends into the pulse, the pulse into the combo chain or the slide-out, and
        // the slide-out into the action. The later listeners are added right after the slide-in
        // starts, well before any animation can end.
        chainStart(slideIn, pulse);
        chainCombo(pulse, batterAnimator, slideout);
        callOnEnd(action, slideout);
    }

    /**
     * Uses only the first list entry; with no list or an empty one, the views keep their previous
     * content.
     */
    private void bindGiftData() {
        List<WsMessage<GiftData>> giftQueue = (List<WsMessage<GiftData>>) getTag();
        if (giftQueue != null && giftQueue.size() > 0) {
            WsMessage<GiftData> giftMessage = giftQueue.get(0);
            // meetMode picks the meet avatar URL over the regular one, requested as a 30 dp circle
            // thumbnail.
            senderAvatar.setImageURI(ImageUtils.getCircleThumbUrl(meetMode ? giftMessage.getSender_info().meet_avatar_url() : giftMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx(30)));
            senderName.setText(giftMessage.getSender_info().username());
            String descString = giftMessage.getData().description();
            if (TextUtils.equals(giftMessage.getType(), "directional_gift")) {
                String toName = giftMessage.getData().to_user().username();
                // Names longer than five characters are cut: a seven-character name becomes its
                // first five characters plus "...".
                toName = toName.length() > 5 ? toName.substring(0, 5) + "..." : toName;
                descString = getContext().getResources().getString(R.string.chat_direct_gift,
                        "",
                        toName)
                        + giftMessage.getData().description();
            }
            // For all-seat gifts, the description goes inside the format argument after the
            // all-seat label. In the directional case it is appended after the formatted text
            // instead.
            if (TextUtils.equals(giftMessage.getType(), "all_seat_gift")) {
                descString = getContext().getResources().getString(R.string.chat_direct_gift,
                        "",
                        getContext().getResources().getString(R.string.all_seat_name)
                                + giftMessage.getData().description());
            }
            giftDescView.setText(descString);
            giftThumb.setImageURI(Uri.parse(giftMessage.getData().icon_url()));
        }
    }


    private void chainStart(ValueAnimator slideIn, final AnimatorSet pulse) {
        slideIn.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pulse.start();
            }
        });
        slideIn.start();
    }

    /**
     * When the pulse ends, the first entry is reported as combo 1. A second entry starts the
     * counter at 2; otherwise the single gift slides straight out.
     */
    private void chainCombo(AnimatorSet pulse, final AnimatorSet batterAnimator, final ValueAnimator slideout) {
        pulse.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                List<WsMessage<GiftData>> giftQueue = (List<WsMessage<GiftData>>) getTag();
                if (giftQueue != null && !giftQueue.isEmpty()) {
                    dispatchGift(giftQueue.get(0).getData(), 1);
                }
                if (giftQueue != null && giftQueue.size() > 1) {
                    //动画加到第二个
                    batterView.setVisibility(VISIBLE);
                    batterView.setText(getContext().getString(R.string.live_combo_number_format, 2));
                    batterView.setTag(2);
                    chainNext(batterAnimator, slideout);
                    dispatchGift(giftQueue.get(1).getData(), 2);
                } else {
                    //only 1 gift
                    slideout.start();
                }
            }
        });
    }

    /**
     * When each combo animation ends, it either shows the next combo, which chains itself again,
     * or hands off to scheduleNextCombo. This keeps the banner up for as long as entries keep
     * arriving.
     */
    private void chainNext(AnimatorSet batterAnimator, final ValueAnimator slideout) {
        batterAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!showNextCombo(slideout)) {
                    //not show new combo, keep the animation alive
                    scheduleNextCombo(slideout);
                }
            }
        });
        batterAnimator.start();
    }

    /**
     * action must be non-null, since it is called directly when the slide-out finishes.
     */
    private void callOnEnd(final Action0 action, ValueAnimator slideout) {
        slideout.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                action.call();
            }
        });
    }

    /**
     * Gifts with a webp URL are reported at every combo. Gifts without one are reported only at
     * combos 5, 10, 15 and so on, so combos 1 to 4 of such a gift report nothing.
     */
    private void dispatchGift(GiftData giftData, int combo) {
        if (TextUtils.isEmpty(giftData.webp_url())) {
            if (combo % 5 == 0 && giftCallback != null) {
                giftCallback.call(giftData);
            }
        } else {
            if (giftCallback != null) {
                giftCallback.call(giftData);
            }
        }
    }
}
