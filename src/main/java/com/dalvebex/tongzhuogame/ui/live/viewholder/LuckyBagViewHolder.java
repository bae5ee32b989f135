/*
 * Shows a lucky bag pop-up in a live room. bindLuckyBag stores the bag and inflates the view stub
 * once; every later bind replays the entrance. The icon bounces into place, and then the pulse,
 * the swing and a one-second countdown start together, all reading the last non-null bag held in
 * shownInfo. The bag is hidden when the countdown reaches zero or on a tap, and the tap also asks
 * the fragment to pick the bag. The looping animations restart only while the inflated view is
 * visible, so hiding it ends them.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.LuckyBagInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.util.HomeAnimationListener;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LuckyBagViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mLuckyBag)
    ViewStub mLuckyBag;
    View inflatedView;
    FrameLayout rootLayout;
    ImageView icon;
    private VoiceChatFragment fragment;
    TextView countDownTv;
    ImageView bigImage;
    private Context context;
    /**
     * The bag a tap will pick; a null bind clears it.
     */
    private LuckyBagInfo info;
    /**
     * Keeps the last non-null bag, so the countdown and the label never read a null bag.
     */
    private LuckyBagInfo shownInfo;

    public LuckyBagViewHolder(VoiceChatFragment fragment, View view) {
        super(view);
        rootLayout = (FrameLayout) view;
        this.fragment = fragment;
        context = this.fragment.getContext();
    }

    /**
     * Drops any earlier subscription first, so two timers never run at once. interval emits 0
     * after one second, so with remain_seconds 10 the label shows 9, 8 and so on, and the tick
     * with time 9 gives 0 and hides the bag. A bag with one second or less is hidden at once.
     */
    private void startCountdown() {
        unsubscribeAll();
        if (shownInfo.remain_seconds() > 1) {
            addSubscription(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> {
                if (countDownTv != null) {
                    long countDown = shownInfo.remain_seconds() - time - 1;
                    if (countDown <= 0L) {
                        countDownTv.setVisibility(View.INVISIBLE);
                        hideBag();
                    } else {
                        countDownTv.setText(context.getResources().getString(R.string.lucky_bag_left_time,
                                shownInfo.remain_seconds() - time - 1));
                    }
                }
            }, RxUtils.IgnoreErrorProcessor));
        } else {
            hideBag();
        }
    }

    /**
     * The first call inflates the stub, looks up the child views and wires the tap. Later calls
     * only make the existing view visible again. In both cases the entrance replays, and that in
     * turn restarts the countdown.
     */
    private void inflateBag() {
        if (inflatedView == null) {
            inflatedView = mLuckyBag.inflate();
            countDownTv = (TextView) inflatedView.findViewById(R.id.mCountDownTv);
            bigImage = (ImageView) inflatedView.findViewById(R.id.mBigImage);
            icon = (ImageView) inflatedView.findViewById(R.id.mIcon);
            // A tap picks the bag only if info is still set, but it hides the bag every time.
            countDownTv.setOnClickListener(v -> {
                if (info != null) {
                    fragment.pickLuckyBag(info);
                }

                countDownTv.setVisibility(View.INVISIBLE);
                hideBag();
            });

        } else {
            inflatedView.setVisibility(View.VISIBLE);
        }
        playEntranceAnimation();
    }

    /**
     * Moves the icon from 200 dp above its place down to its place over 1.5 s with a bounce; x
     * stays unchanged. When it lands, the full remaining time is shown, and only then do the
     * pulse, the swing and the countdown start.
     */
    private void playEntranceAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, -DisplayUtils.dpToPx(200), Animation.ABSOLUTE, 0f);
        animation.setAnimationListener(new HomeAnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                countDownTv.setText(context.getResources().getString(R.string.lucky_bag_left_time,
                        shownInfo.remain_seconds()));
                bigImage.setVisibility(View.VISIBLE);
                countDownTv.setVisibility(View.VISIBLE);
                playScaleAnimation();
                startCountdown();
            }
        });
        animation.setDuration(1500);
        animation.setInterpolator(new BounceInterpolator());
        icon.startAnimation(animation);
    }

    private void playScaleAnimation() {
        bigImage.setVisibility(View.VISIBLE);

        // Passing false lets each child keep its own interpolator. The same set is restarted on
        // every repeat of the pulse.
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scale1 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale1.setDuration(300);
        animationSet.addAnimation(scale1);
        ScaleAnimation scale2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setDuration(300);
        scale2.setStartOffset(300);
        scale2.setFillAfter(true);
        animationSet.addAnimation(scale2);
        animationSet.setDuration(600);
        animationSet.setAnimationListener(new HomeAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Repeat the pulse while the bag is still shown
                bigImage.postDelayed(() -> {
                    // This visibility check is what ends the loop: hideBag sets the view GONE, so
                    // the next restart is skipped.
                    if (inflatedView.getVisibility() == View.VISIBLE) {
                        bigImage.startAnimation(animationSet);
                    }
                }, 100);
            }
        });
        bigImage.startAnimation(animationSet);
        playRotateAnimation();
    }

    /**
     * Swings the icon from 15 to -15 degrees about its center in 400 ms. It restarts 200 ms after
     * each end while the bag is visible.
     */
    private void playRotateAnimation() {
        RotateAnimation rotate = new RotateAnimation(15, -15, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setDuration(400);
        icon.setAnimation(rotate);
        rotate.setInterpolator(new AccelerateInterpolator());
        rotate.setAnimationListener(new HomeAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                icon.postDelayed(() -> {
                    if (inflatedView.getVisibility() == View.VISIBLE) {
                        icon.startAnimation(rotate);
                    }
                }, 200);
            }
        });
        icon.startAnimation(rotate);
    }

    /**
     * Stops the pulse and the countdown, then hides the whole bag; the icon swing stops at its
     * next visibility check. The stub must be inflated first, because this uses inflatedView and
     * bigImage.
     */
    private void hideBag() {
        bigImage.clearAnimation();
        bigImage.setVisibility(View.INVISIBLE);
        unsubscribeAll();
        inflatedView.setVisibility(View.GONE);
    }

    /**
     * Adds a full-size "no bag" overlay to the root. A delayed callback removes it again.
     */
    public void showEmptyBag() {
        View view = View.inflate(context, R.layout.lucky_bag_none, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(view, layoutParams);
        // Each call removes its own overlay after 2 seconds, so overlapping calls stack up and
        // then clear one by one.
        rootLayout.postDelayed(() -> rootLayout.removeView(view), 2000);
    }

    /**
     * A null bag clears info and returns without touching the views: a bag already on screen keeps
     * counting, but a tap no longer picks anything. A non-null bag replaces both fields and
     * replays the whole show sequence.
     */
    public void bindLuckyBag(LuckyBagInfo info) {
        this.info = info;
        if (this.info == null) {
            return;
        }
        shownInfo = info;
        inflateBag();
    }
}
