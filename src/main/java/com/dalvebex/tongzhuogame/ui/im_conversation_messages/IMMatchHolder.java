/*
 * Drives a timed match card in the conversation, where each side can send a heart and the card
 * reacts to whether this side sent, received, or both. While neither has happened, a guide line
 * rotates every 5 seconds, and a path animation counts down the match time. A click on the follow
 * view (`sent`) and `markReceived` (`received`) share two flags, so whichever comes second shows
 * the combined text. Both-sides and timeout outcomes go through `showTimedTip`, and only its first
 * call counts. The guide rotation starts only after the other user's profile has loaded, because
 * its lines may need a gender word.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.utils.svg.MyPathView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class IMMatchHolder extends BaseViewHolder2 {

    @BindView(R.id.pathView)
    MyPathView mPathView;
    @BindView(R.id.mMatchFl)
    FrameLayout mMatchFl;
    @BindView(R.id.mMatchSwitcher)
    TextSwitcher mMatchSwitcher;
    @BindView(R.id.mMatchFollow)
    View mMatchFollow;

    @BindArray(R.array.im_match_first)
    String[] mGuide;
    private Context context;
    /**
     * Rotates the `mGuide` lines; both outcome paths and the timeout cancel it so it cannot
     * overwrite their text.
     */
    private Subscription guideTimer;
    /**
     * Two-step tip timer; it unsubscribes itself on its second tick.
     */
    private Subscription timeoutTimer;
    private UserInfoModel userInfo;
    /**
     * Count of guide ticks so far; only its value modulo 4 is used.
     */
    private int index;
    private String userId;
    private UserRepo userRepo;
    private IMConversationMessagesFragment fragment;

    /**
     * `sent` and `received` are each set once and never cleared, so the holder handles a single
     * match.
     */
    private boolean sent;
    private boolean received;

    /**
     * Latches the first `showTimedTip` call, so a later timeout or second outcome cannot restart
     * or replace the tip.
     */
    private boolean timerStarted;

    protected IMMatchHolder(View inflate, String userId, UserRepo userRepo, IMConversationMessagesFragment fragment) {
        super(inflate);
        context = inflate.getContext();
        this.userId = userId;
        // The match frame is forced visible here; only the second tick of `showTimedTip` sets it
        // to GONE again.
        mMatchFl.setVisibility(View.VISIBLE);
        this.userRepo = userRepo;
        this.fragment = fragment;
        setupViews();
    }

    private void setupViews() {

        // Each switcher child is a full-size centred TextView, so the slide in and out animations
        // move whole lines.
        mMatchSwitcher.setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#FFF3BB"));
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return textView;
        });
        mMatchSwitcher.setInAnimation(context, R.anim.slide_in);
        mMatchSwitcher.setOutAnimation(context, R.anim.slide_out);

        // Marks this side as sender. If the other side has already sent, the text switches to the
        // mutual message and the friend tip is scheduled.
        mMatchFollow.setOnClickListener(view -> {
            sent = true;

            mMatchFl.setBackgroundResource(R.drawable.bg_match_send_or_receive);
            mMatchFollow.setVisibility(View.INVISIBLE);

            if (guideTimer != null && !guideTimer.isUnsubscribed()) {
                guideTimer.unsubscribe();
            }

            if (!received) {
                // A gender value of 2 picks the female word. Any other value, or a profile that
                // has not loaded yet, picks the male word.
                mMatchSwitcher.setText(context.getResources().getString(R.string.im_match_send, userInfo != null && userInfo.gender() == 2 ? context.getResources().getString(R.string.hallenge_location_femal) : context.getResources().getString(R.string.hallenge_location_male)));
            } else {
                mMatchSwitcher.setText(context.getResources().getString(R.string.im_match_send_received, userInfo != null && userInfo.gender() == 2 ? context.getResources().getString(R.string.hallenge_location_femal) : context.getResources().getString(R.string.hallenge_location_male)));
                showTimedTip(R.string.im_match_friend);
            }
            if (fragment != null) {
                fragment.sendHeartGift();
            }
            // The event records 1 when the heart answers one already received and 0 when it is
            // sent first.
            AppLike.getTrackManager().trackEvent("send_love_heart", StatisticJsonBuilder.uidReferJson(userId, received ? 1 : 0));
        });

        // The path view is initialised before its revert animator is requested; the 30000 ms debug
        // or 180000 ms release run is the match window.
        mPathView.init();
        // the path reverts over the match time; when it ends the match has timed out
        mPathView.getPathRevertAnimator()
                .duration(AppConfigModule.IS_DEBUG ? 30000 : 180000).onEnd(() -> {
            // Unbinding nulls the bound views, so an animation ending after unbind must stop here.
            if (mPathView == null) {
                return;
            }
            mPathView.setVisibility(View.INVISIBLE);
            mMatchFollow.setVisibility(View.INVISIBLE);
            if (guideTimer != null && !guideTimer.isUnsubscribed()) {
                guideTimer.unsubscribe();
            }
            // If a friend tip is already scheduled, this call is ignored by the `timerStarted`
            // latch.
            showTimedTip(R.string.im_match_time_out);
        })
                .interpolator(new LinearInterpolator())
                .start();

        // A failed lookup goes to the ignore processor, so `startGuideTimer` never runs and no
        // guide line appears.
        addSubscription(userRepo
                .otherUserInfo(Long.parseLong(userId), false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userInfoModel -> {
                    userInfo = userInfoModel;
                    startGuideTimer();
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void startGuideTimer() {
        // An initial delay of 0 shows the first line at once, then every 5 seconds on the main
        // thread.
        guideTimer = Observable.interval(0L, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // For example, on the sixth tick `index` is 5 and 5 % 4 picks entry 1, so the first
            // four entries cycle.
            String s = mGuide[index % 4];
            if (s.contains("%s")) {
                s = String.format(s, userInfo.gender() == 2 ? context.getResources().getString(R.string.hallenge_location_femal) : context.getResources().getString(R.string.hallenge_location_male));
            }
            mMatchSwitcher.setText(s);
            index++;
        }, RxUtils.IgnoreErrorProcessor);
        addSubscription(guideTimer);
    }

    @Override
    public void release() {
        // Cancels the path view's animations before the base release clears the holder's
        // subscriptions.
        mPathView.animate().cancel();
        super.release();
        fragment = null;
    }

    /**
     * Counterpart of the follow click for a heart from the other side. It stops the guide and sets
     * the shared background, then shows the mutual text and friend tip if this side has already
     * sent.
     */
    public void markReceived() {
        received = true;

        if (guideTimer != null && !guideTimer.isUnsubscribed()) {
            guideTimer.unsubscribe();
        }

        mMatchFl.setBackgroundResource(R.drawable.bg_match_send_or_receive);

        if (!sent) {
            mMatchSwitcher.setText(context.getResources().getString(R.string.im_match_receive, userInfo != null && userInfo.gender() == 2 ? context.getResources().getString(R.string.hallenge_location_femal) : context.getResources().getString(R.string.hallenge_location_male)));
        } else {
            mMatchSwitcher.setText(context.getResources().getString(R.string.im_match_receive_sended));
            showTimedTip(R.string.im_match_friend);
        }
    }

    // shows the tip after 5 seconds, then hides the match view 5 seconds later
    private void showTimedTip(int tipRes) {
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        mPathView.animate().cancel();
        // `interval(5, 5)` emits 0 at 5 s and 1 at 10 s. Tick 0 sets the tip and tick 1 hides the
        // frame, so the frame disappears 10 seconds after the first call.
        timeoutTimer = Observable
                .interval(5, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    Timber.d("end:" + aLong, new Object[0]);
                    if (aLong == 0) {
                        mMatchSwitcher.setText(context.getResources().getString(tipRes));
                    } else {
                        mMatchFl.setVisibility(View.GONE);
                        if (timeoutTimer != null && !timeoutTimer.isUnsubscribed()) {
                            timeoutTimer.unsubscribe();
                        }
                    }
                },
                RxUtils.IgnoreErrorProcessor);
        addSubscription(timeoutTimer);
    }

}
