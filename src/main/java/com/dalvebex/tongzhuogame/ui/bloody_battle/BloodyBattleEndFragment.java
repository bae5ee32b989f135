/*
 * Runs the end-of-battle screen. After a random wait of 2 to 12 seconds it swaps the waiting panel
 * for the result panel, counts down 60 seconds, and then has the parent fragment remove it and the
 * host activity start the finish transitions. bindViews asks the presenter for the user record,
 * and showResultView asks for the competition result. The callbacks showRecord and showPrize store
 * what arrives in shared fields, and both lead into showPlayerResult, which chooses between a win
 * count and an award. The host activity, bound in onAttach, supplies the competition info and
 * winner count, so onAttach must run before bindViews.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anbetter.danmuku.DanMuView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndView;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleAwardDialog;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.PlayerBattleResultView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import timber.log.Timber;

public class BloodyBattleEndFragment extends BaseFragment<BloodyBattleEndView, BloodyBattleEndContract> implements BloodyBattleEndView {

    /**
     * The wait is MIN_WAIT_SECONDS plus nextInt(WAIT_RANDOM_BOUND), that is 2 plus 0 to 10, so 2
     * to 12 seconds inclusive.
     */
    private final static int MIN_WAIT_SECONDS = 2, WAIT_RANDOM_BOUND = 11;

    /**
     * Length of the visible countdown after the wait; the text runs from this value down to 0.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * The score starts at -1, so showPlayerResult shows no award until showPrize supplies a
     * positive score.
     */
    public static final float UNSET_SCORE = -1;

    @BindView(R.id.mWaitingView)
    LinearLayout mWaitingView;
    @BindView(R.id.mWaitingPlayerCountTv)
    TextView mWaitingPlayerCountTv;
    @BindView(R.id.mResultView)
    LinearLayout mResultView;
    @BindView(R.id.mResultPlayerCountTv)
    TextView mResultPlayerCountTv;
    @BindView(R.id.mCalculationTv)
    TextView mCalculationTv;
    @BindView(R.id.mDanMuView)
    DanMuView mDanMuView;
    @BindView(R.id.mPlayerResult)
    PlayerBattleResultView mPlayerResult;
    @BindView(R.id.mCountDownTv)
    TextView mCountDownTv;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    @Named("isCoin")
    boolean coinMode;

    /**
     * Puts the formatted count string inside the success sentence; both the waiting and result
     * panels use it with the controller's winner count.
     */
    private String formatSuccessText(int count) {
        return resources.getString(R.string.bloody_battle_success_formatter,
                getContext().getString(R.string.bloody_battle_count_formatter, count));
    }

    /**
     * Stays null until showRecord gets a non-null record; showPlayerResult then treats the player
     * as having 0 wins.
     */
    private KnockoutRecord record;

    private BloodyBattleView controller;

    /**
     * Chosen once in bindViews; the timer compares each tick index against it.
     */
    private int waitSeconds;

    /**
     * Every tick after the wait enters the result branch, so this flag limits the danmaku setup,
     * the result request and the panel swap to the first such tick.
     */
    private boolean resultShown;

    private float score = UNSET_SCORE;

    /**
     * Set when showRecord receives null; while record is also null, it makes showPrize return
     * without drawing.
     */
    private boolean recordUnavailable;

    /**
     * Chooses one of three outcomes. With no record it shows the competition win count against 0.
     * With a non-winning record it shows that count against the record's own wins. With a winning
     * record it shows the award only when score is positive, so a score still at UNSET_SCORE or at
     * 0 leaves the view untouched until showPrize. Outside coin mode the award also opens a new
     * dialog on every such call.
     */
    private void showPlayerResult() {
        if (record == null) {
            mPlayerResult.updateResult(controller.getCompetitionInfo().win_count(), 0);
            return;
        }

        if (record.status() != KnockoutRecord.STATUS_WIN) {
            mPlayerResult.updateResult(controller.getCompetitionInfo().win_count(), record.win_count());
            return;
        }

        if (score > 0) {
            if (!coinMode) {
                BloodyBattleAwardDialog.newInstance(score, controller.getCompetitionInfo().description_img_url())
                        .show(getChildFragmentManager(), BloodyBattleAwardDialog.class.getName());
            }
            mPlayerResult.showAward(score, coinMode);
        }
    }

    private void showResultView() {
        // Danmaku speed is fixed at 3, and the width callback is ignored.
        mDanMuView.prepare(new com.anbetter.danmuku.control.speed.SpeedController() {
            @Override
            public float getSpeed() {
                return 3;
            }

            @Override
            public void setWidth(int i) {
            }
        });
        presenter.loadCompetitionResult(controller.getCompetitionInfo().id());

        mResultPlayerCountTv.setText(formatSuccessText(controller.getWinUsersCount()));
        // Coin mode hides the calculation text; otherwise the text keeps the visibility set in the
        // layout.
        if (coinMode) {
            mCalculationTv.setVisibility(View.GONE);
        }
        mWaitingView.setVisibility(View.GONE);
        mResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Loading is shown as the current player result, drawn from whatever record and score are
        // stored so far.
        showPlayerResult();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        presenter.loadUserRecord(controller.getCompetitionInfo().id());


        // The waiting panel shows the winner count as it is now; showResultView writes the result
        // panel's copy separately when that panel opens.
        mWaitingPlayerCountTv.setText(formatSuccessText(controller.getWinUsersCount()));
        // random wait before the result is shown, followed by the countdown
        waitSeconds = new Random(System.currentTimeMillis()).nextInt(WAIT_RANDOM_BOUND) + MIN_WAIT_SECONDS;
        Timber.d("WaitingDuration:" + waitSeconds);


        // Ticks start one second after subscription and count from 0, and take keeps ticks 0 to
        // waitSeconds + 60. Example with waitSeconds 5: tick 5 opens the result panel with the
        // text 60, and tick 65 shows 0 and then removes this fragment, about 66 seconds after
        // bindViews. Ticks are observed on the main thread because they update views.
        addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .take((waitSeconds + COUNTDOWN_SECONDS) + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks before the wait ends do nothing; each later tick refreshes the
                    // remaining seconds, computed as waitSeconds + 60 minus the tick.
                    if (aLong >= waitSeconds) {
                        if (!resultShown) {
                            showResultView();
                            resultShown = true;
                        }
                        mCountDownTv.setText(getString(R.string.bloody_battle_end_countdown_tips_formatter,
                                (waitSeconds + COUNTDOWN_SECONDS - aLong.intValue())));
                    }
                    // On the last tick the parent must be a BloodyBattleFragment, or the cast
                    // throws; the controller then runs the finish transitions.
                    if (aLong == waitSeconds + COUNTDOWN_SECONDS) {
                        ((BloodyBattleFragment) getParentFragment()).removeEndFragment();
                        controller.startFinishTransitions();
                    }
                }, error -> {
                    // An error ends the timer stream, so neither the countdown nor the removal
                    // happens after it.
                    RxUtils.NetErrorProcessor.call(error);
                }));

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The same component first injects eventBus, resources and coinMode, then supplies the
        // presenter, so both are ready before bindViews calls the presenter.
        BloodyBattleComponent component = getComponent(BloodyBattleComponent.class);
        component.inject(this);
        presenter = component.battleController();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bloody_battle_end;
    }

    @Override
    protected void releaseHolders() {
        // Drops the activity reference and releases the danmaku view before the base teardown;
        // because mDanMuView is nulled, later showDanmaku calls do nothing.
        controller = null;
        mDanMuView.release();
        mDanMuView = null;
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement BloodyBattleView; any other activity makes attach fail
        // with a RuntimeException.
        if (activity instanceof BloodyBattleView) {
            this.controller = (BloodyBattleView) activity;
        } else {
            throw new RuntimeException(activity.getClass().getName() + " must implements BloodyBattleController");
        }
    }

    @Override
    public void showPrize(float score) {
        // The score is stored even when drawing is skipped, so a later showRecord with a winning
        // record can still show the award.
        this.score = score;
        // Skips only when the record is known to be unavailable. If the record simply has not
        // arrived yet, showPlayerResult still runs with record null and shows the win count
        // against 0.
        if (recordUnavailable && record == null) {
            return;
        }
        showPlayerResult();
    }

    @Override
    public void showRecord(KnockoutRecord record) {

        // A null record only marks the record unavailable. showPlayerResult still runs and shows the
        // counts against 0.
        if (record == null) {
            this.recordUnavailable = true;
        } else {
            this.record = record;

            // A positive count of wins using revive cards makes the parent reload the card count.
            if (record.has_used_resurgence_card_win_count() > 0) {
                ((BloodyBattleFragment) getParentFragment()).refreshReviveCards();
            }
        }

        showPlayerResult();
    }

    @Override
    public void showDanmaku(com.anbetter.danmuku.model.DanMuModel danMu) {
        // Danmaku that arrives after releaseHolders is dropped.
        if (mDanMuView != null) {
            mDanMuView.add(danMu);
        }
    }
}
