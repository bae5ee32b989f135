/*
 * Shows a floating activity card over the voice chat screen, inflated from a ViewStub the first
 * time show() gets a non-null RoomActivityInfo. The card carries the activity's banner image and a
 * once-per-second countdown from remain_seconds; at zero, the fragment's chat holder is released.
 * The card follows the finger when dragged, opens the activity's link through DeepLinkRouter on a
 * tap, and bounces back inside fixed screen margins after a drag.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LuckCardViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mLuckCard)
    ViewStub mVsPk;

    private VoiceChatFragment fragment;
    private Context context;
    private DeepLinkRouter urlOpener;
    private RoomActivityInfo activityInfo;
    private View cardView;
    private TextView titleView;
    private SimpleDraweeView bannerView;

    /**
     * Vertical limits for the bounce-back, in pixels: the card's top stays 46dp below the screen
     * top and its bottom 70dp above the screen bottom.
     */
    private int topMargin = DisplayUtils.dpToPx(46);
    private int bottomMargin = DisplayUtils.dpToPx(70);
    private int screenWidth = DisplayUtils.getDeviceWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();

    /**
     * Raw touch position at ACTION_DOWN; drags are measured from here in screen coordinates, so
     * moving the card doesn't shift the reference.
     */
    private float downX;
    private float downY;
    /**
     * Card position at the press, then at the release; computeEdgeOffset() and animateBack() work
     * from the release value.
     */
    private float cardX;
    private float cardY;
    private boolean moved = false;

    public LuckCardViewHolder(VoiceChatFragment fragment, View itemView, DeepLinkRouter urlOpener) {
        super(itemView);

        this.fragment = fragment;
        this.context = this.fragment.getContext();

        this.urlOpener = urlOpener;
    }

    /**
     * Consumes every event, so the card gets the whole gesture. moved is recomputed on each
     * ACTION_MOVE from the total displacement, so a finger that strays more than 1dp and comes
     * back counts as a tap. ACTION_CANCEL is handled like ACTION_UP, so a cancelled touch without
     * movement also opens the link.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    cardX = cardView.getX();
                    cardY = cardView.getY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    cardView.setX(cardX + (rawX - downX));
                    cardView.setY(cardY + (rawY - downY));
                    moved = Math.abs(rawX - downX) > DisplayUtils.dpToPx(1)
                            || Math.abs(rawY - downY) > DisplayUtils.dpToPx(1);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cardX = cardView.getX();
                    cardY = cardView.getY();
                    if (!moved) {
                        openActivity();
                    } else {
                        animateBack();
                    }
                    moved = false;
                    break;

            }
            return true;
        }
    };

    /**
     * Slides the card back by the offsets over 300ms with a bounce; -1 on an axis means no
     * correction there, and -1 on both skips the animation. Example: cardX = 5 gives offsetX =
     * -15, so x animates from 5 to 20.
     */
    private void animateBack() {
        Pair<Float, Float> pair = computeEdgeOffset();
        final float offsetX = pair.first;
        final float offsetY = pair.second;
        if (offsetX == -1 && offsetY == -1) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(valueAnimator -> {
            float value = (Float) valueAnimator.getAnimatedValue();
            if (offsetX != -1) {
                cardView.setX(cardX - offsetX * value);
            }
            if (offsetY != -1) {
                cardView.setY(cardY - offsetY * value);
            }
        });
        animator.setDuration(300);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    /**
     * Ticks run on the main thread, and tick n (from 0) shows remain_seconds - n - 1. Example:
     * remain_seconds = 5 shows 4, 3, 2, 1; the fifth tick hits 0, releases the chat holder and
     * hides the title. The title stays blank for the first second, and with 1 or less no timer
     * starts.
     */
    private void startCountdown() {
        unsubscribeAll();
        titleView.setText("");
        if (activityInfo.remain_seconds() > 1) {
            addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second -> {
                                if (titleView != null) {
                                    long finalTime = activityInfo.remain_seconds() - second - 1;
                                    if (finalTime == 0) {//倒计时结束
                                        fragment.releaseChatHolder();
                                        unsubscribeAll();
                                        titleView.setVisibility(View.INVISIBLE);
                                    } else {
                                        if (titleView.getVisibility() != View.VISIBLE) {
                                            titleView.setVisibility(View.VISIBLE);
                                        }
                                        titleView.setText(DateUtils.formatSecondsDuration(finalTime));
                                    }
                                }
                            }
                            , RxUtils.IgnoreErrorProcessor));
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    private void showCard() {
        // The stub can be inflated only once. Later calls re-show the card and refresh its banner.
        if (cardView == null) {
            cardView = mVsPk.inflate();
            titleView = (TextView) cardView.findViewById(R.id.mTitle);
            titleView.setTextColor(Color.WHITE);
            bannerView = (SimpleDraweeView) cardView.findViewById(R.id.mBanner);
            bannerView.setImageURI(activityInfo.icon());
            cardView.setOnTouchListener(touchListener);
        } else {
            bannerView.setImageURI(activityInfo.icon());
            cardView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * No transition animation plays for the screen the link opens.
     */
    private void openActivity() {
        urlOpener.handleLink(fragment.getActivity(), activityInfo.url());
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Horizontal limits are fixed pixels: at least 20px from the left edge and 10px from the
     * right. Example: on a 1080px screen, a 200px card at x = 900 gives maxRight = 30, so it
     * returns to x = 870. An overlap of exactly 0 leaves that axis at -1.
     */
    private Pair<Float, Float> computeEdgeOffset() {
        float offsetX = -1;
        if (cardX < 20) {
            offsetX = cardX - 20;
        } else {
            float maxRight = cardX + cardView.getWidth() + 10 - screenWidth;
            if (maxRight > 0) {
                offsetX = maxRight;
            }
        }
        float offsetY = -1;
        if (cardY < topMargin) {
            offsetY = cardY - topMargin;
        } else {
            float maxBottom = cardY + cardView.getHeight() + bottomMargin - screenHeight;
            if (maxBottom > 0) {
                offsetY = maxBottom;
            }

        }

        return Pair.create(offsetX, offsetY);

    }


    public void hideCard() {
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * A null info is stored and nothing else changes, so a card already on screen stays as it was.
     */
    public void show(RoomActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
        if (this.activityInfo == null) {
            return;
        }
        showCard();
        startCountdown();
    }
}
