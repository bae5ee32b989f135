/*
 * Binds a countdown row to a shared round timer. The constructor picks the hint text, the text
 * color and the round from isBegin, then subscribes to BloodyBattleCountdownTimer for that round.
 * Each tick arrives on the main thread: it writes the formatted remaining seconds to the label and
 * passes the raw seconds to the optional callback. The subscription is kept in this holder's own
 * CompositeSubscription, which release() cancels before the base class release runs.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.view_holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountdownTimer;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CountdownViewHolder extends BaseViewHolder2 {

    /**
     * Holds every subscription passed to addSubscription, so that release() can cancel all of them
     * in one call.
     */
    private final CompositeSubscription subscriptions2;
    /**
     * Optional listener that may be null; it is checked on every tick, not once at construction.
     */
    private Action1<Integer> callback;

    @BindView(R.id.mTvCountdown)
    TextView mTvCountdown;

    @BindView(R.id.mTvTimerHint)
    TextView mTvTimerHint;

    public CountdownViewHolder(View view, Action1<Integer> callback, boolean isBegin) {
        super(view);
        this.callback = callback;
        this.subscriptions2 = new CompositeSubscription();

        // The @BindView fields are used right after super(view), so the base constructor must
        // already have bound them.
        mTvTimerHint.setText(isBegin ? R.string.distance_start : R.string.distance_stop);
        mTvCountdown.setTextColor(isBegin ? Color.WHITE : Color.parseColor("#FFE886"));
        // isBegin true observes round 0 and false observes round 1, matching the hint string and
        // color chosen above.
        startCountdown(isBegin ? 0 : 1);
    }

    /**
     * Errors go to RxUtils.IgnoreErrorProcessor; in RxJava 1 an error ends the stream, so the
     * label then stops updating.
     */
    private void startCountdown(int round) {
        addSubscription(BloodyBattleCountdownTimer.getInstance()
                .observeRound(round)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(times -> {
                    // The label and the callback both get the same remainingSeconds value from
                    // each emission.
                    mTvCountdown.setText(DateUtils.formatSecondsDurationHms(times.remainingSeconds()));
                    if (callback != null) {
                        callback.call(times.remainingSeconds());
                    }
                }, RxUtils.IgnoreErrorProcessor));

    }

    @Override
    public void release() {
        // Cancelled before super.release(); a CompositeSubscription that has been unsubscribed
        // also immediately unsubscribes anything added to it later.
        subscriptions2.unsubscribe();
        super.release();
    }

    /**
     * Overridden so that subscriptions go into this holder's composite, which release() cancels.
     */
    @Override
    protected void addSubscription(Subscription subscription) {
        subscriptions2.add(subscription);
    }
}
