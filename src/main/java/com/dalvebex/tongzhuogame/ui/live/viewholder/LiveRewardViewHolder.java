/*
 * Shows a room reward badge that counts down until the reward can be claimed. bindReward stores
 * the reward info and has showRewardView inflate the badge from a ViewStub. refreshCountdown then
 * either marks the reward as claimable at once or starts a one-second timer that updates the text
 * and a circular progress bar. remainSeconds is shared: the timer writes it, a click passes it to
 * the fragment, and the shake repeats only while it is 0.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.widget.NormalCircleProgressBar;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LiveRewardViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mRewardStub)
    ViewStub mRewardStub;

    /**
     * Percentage shown on the circular bar, from 0 to 100.
     */
    int progress = 0;

    private View rewardView;
    private TextView durationText;
    private SimpleDraweeView iconView;
    private NormalCircleProgressBar progressBar;

    private RoomRewardInfo rewardInfo;
    private long remainSeconds;

    private VoiceChatFragment fragment;

    public LiveRewardViewHolder(VoiceChatFragment fragment, View root) {
        super(root);
        this.fragment = fragment;
    }

    /**
     * Cancels any earlier timer first, so a rebind never runs two intervals writing the same
     * views. A remaining time of 1 second or less is shown as claimable at once, since the first
     * tick would already compute 0. Example: with online_duration 300 and remain_seconds 120, the
     * tick with aLong 0 gives remainSeconds 119 and progress round(181 / 300 * 100) = 60. The tick
     * with aLong 119 gives 0 and switches to the claim state.
     */
    private void refreshCountdown() {
        unsubscribeAll();
        durationText.setText("");
        if (rewardInfo.can_pick() || rewardInfo.remain_seconds() <= 1) {
            durationText.setText("点击领取");
            progressBar.setProgress(100);
            playShakeAnimation();
        } else {
            durationText.setText(DateUtils.formatSecondsDuration(rewardInfo.remain_seconds()) + "可领");
            addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (durationText != null) {
                            remainSeconds = rewardInfo.remain_seconds() - aLong - 1;
                            if (remainSeconds == 0) {
                                unsubscribeAll();
                                durationText.setText("点击领取");
                                progressBar.setProgress(100);
                                playShakeAnimation();
                            } else {
                                // The float cast avoids integer division, which would give 0 on
                                // every tick that reaches this line.
                                progress = Math.round(((float) rewardInfo.online_duration() - remainSeconds) / rewardInfo.online_duration() * 100);
                                progressBar.setProgress(progress);
                                durationText.setText(DateUtils.formatSecondsDuration(rewardInfo.remain_seconds() - aLong - 1) + "可领");
                            }
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Inflates the stub only once, because a ViewStub can be inflated a single time. The click
     * listener reads remainSeconds and rewardInfo at click time, so it passes the latest values.
     */
    private void showRewardView() {
        if (rewardView == null) {
            rewardView = mRewardStub.inflate();
            durationText = (TextView) rewardView.findViewById(R.id.mRewardDuration);
            iconView = (SimpleDraweeView) rewardView.findViewById(R.id.mRewardIcon);
            progressBar = (NormalCircleProgressBar) rewardView.findViewById(R.id.mCircleCountdown);
            rewardView.setOnClickListener(view -> fragment.showRoomReward(remainSeconds, rewardInfo));
        }
        rewardView.setVisibility(View.VISIBLE);
        iconView.setImageURI(rewardInfo.bag_icon_url());
    }

    /**
     * Rotates the icon from 15 to -15 degrees about its centre over 400 ms. It replays 400 ms
     * later only if remainSeconds is 0 both when the animation ends and when the delayed check
     * runs.
     */
    private void playShakeAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(15, -15, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(400);
        iconView.setAnimation(rotateAnimation);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // keep shaking while the reward is ready to be picked
                if (remainSeconds == 0) {
                    iconView.postDelayed(() -> {
                        if (remainSeconds == 0) {
                            iconView.startAnimation(rotateAnimation);
                        }
                    }, 400);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iconView.startAnimation(rotateAnimation);
    }

    /**
     * A null reward hides the badge with INVISIBLE, which keeps its layout space. Otherwise the
     * order matters: showRewardView assigns durationText and progressBar, which refreshCountdown
     * uses.
     */
    public void bindReward(RoomRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
        if (this.rewardInfo == null) {
            if (rewardView != null) {
                rewardView.setVisibility(View.INVISIBLE);
            }
            return;
        }

        remainSeconds = rewardInfo.remain_seconds();
        showRewardView();
        refreshCountdown();
    }
}
