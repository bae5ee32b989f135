/*
 * Shows the outcome of one knockout fight and steers what happens next. On binding it asks the
 * presenter either to finish the user record (after a lost fight) or to report the fight result.
 * The LotteryView callback showRecord stores the win count and revive eligibility and calls
 * dispatchStatus. A waiting status leads to a short countdown that asks the host activity to start
 * the next match. Final win, loss and timeout screens arm a ten-second auto-close, which opening
 * the prize box cancels before the presenter draws a lottery and showLottery opens the prize
 * dialog.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.model.knockout.types.Lottery;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountFormatter;
import com.dalvebex.tongzhuogame.ui.start_battle.di.StartBattleComponent;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.BattleLotteryPresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.LotteryView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.CurrentPlayersView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

public class BattleResultFragment extends BaseFragment<LotteryView, BattleLotteryPresenter> implements LotteryView {

    /**
     * Compared with record.status() in dispatchStatus. WAITING goes to showWinResult, which counts
     * down to the next match; the other three end the run.
     */
    private static final int STATUS_WAITING = 0;
    private static final int STATUS_WIN = 1;
    private static final int STATUS_LOSE = 2;
    private static final int STATUS_TIMEOUT = 3;
    @BindView(R.id.mBackground)
    View mBackground;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mBack)
    View mBack;
    @BindView(R.id.mWaitTime)
    TextView mWaitTime;
    @BindView(R.id.mBattleBg1)
    ImageView mBattleBg1;
    @BindView(R.id.mBattleBg2)
    ImageView mBattleBg2;
    @BindView(R.id.mBattleCount)
    ImageView mBattleCount;
    @BindView(R.id.mPlayerCount)
    CurrentPlayersView mPlayercount;
    @BindView(R.id.mGoToNotify)
    TextView mGoToNotify;
    @BindView(R.id.mFinal)
    View mFinal;
    @BindView(R.id.lose_final)
    View mLoseFinal;
    @BindView(R.id.mFvRibbon)
    ViewStub mFvRibbon;
    @BindView(R.id.box)
    ImageView mBox;
    @BindView(R.id.layout_failed)
    ViewStub failedStub;
    @BindView(R.id.final_win_tips)
    TextView winTips;
    @BindView(R.id.mLlBindCoinWin)
    LinearLayout mLlBindCoinWin;
    @BindView(R.id.mTvQuan)
    TextView mTvQuan;

    /**
     * Read in onCreate under the keys newInstance writes. losed selects which presenter call
     * bindViews makes; isCoin switches the final-win layout and is forwarded to the lottery.
     */
    long fightId;
    boolean losed;
    boolean isCoin;

    /**
     * Default until bindViews replaces it with the competition's win_count; isFinalRound compares
     * against it.
     */
    int maxWins = 8;

    /**
     * Digit images indexed by winCount, so winCount has to stay within 0..9; showRecord clamps it.
     */
    private int[] winCountDrawables = new int[]{
            R.drawable.battle_game_win_count_0,
            R.drawable.battle_game_win_count_1,
            R.drawable.battle_game_win_count_2,
            R.drawable.battle_game_win_count_3,
            R.drawable.battle_game_win_count_4,
            R.drawable.battle_game_win_count_5,
            R.drawable.battle_game_win_count_6,
            R.drawable.battle_game_win_count_7,
            R.drawable.battle_game_win_count_8,
            R.drawable.battle_game_win_count_9
    };

    private int winCount;
    /**
     * Set by showRecord when the record shows a revive card used at the current win count that the
     * host has not handled yet. resurrectionCount is then the record's card count, passed to
     * BattleResurrectionFragment.
     */
    private int resurrectionCount;
    private boolean resurrectable;
    private Subscription countdownSubscription;
    /**
     * Seconds left before the next match; startCountdown decrements it on each tick.
     */
    private int countdown = 5;
    /**
     * Auto-close timer from scheduleFinish; openBox cancels it so the activity stays open while a
     * prize is drawn.
     */
    private Subscription timeoutSubscription;

    @Inject
    EventBus eventBus;

    /**
     * Created only by showFinalWin, so it stays null for every other result; onPause and onResume
     * check for that.
     */
    FallingView fallingView;
    /**
     * Set in onAttach only when the activity implements StartBattleHost. Most later steps use it
     * directly, so the activity is expected to implement that interface.
     */
    StartBattleHost host;
    private int status;

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injects eventBus and takes the presenter from the same StartBattleComponent.
        StartBattleComponent component = getComponent(StartBattleComponent.class);
        component.injectBattleResultFragment(this);
        presenter = component.getBattleLotteryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bloody_battle_result;
    }

    public void openBox() {
        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
            timeoutSubscription.unsubscribe();
        }
        // The cast expects mBox to hold the looping jump animation from playBoxJumpAnimation,
        // which only the lose and timeout screens install.
        AnimationDrawable drawable = (AnimationDrawable) mBox.getDrawable();
        drawable.stop();
        AnimationDrawable box_open = new AnimationDrawable();
        // Ten frames of 40 ms give a 400 ms one-shot opening.
        for (int i = 0; i <= 9; i++) {
            // Frames are looked up by name, box_open_0 through box_open_9, so all ten must exist
            // as drawables.
            int resId = getResources().getIdentifier("box_open_" + i, "drawable", getContext().getPackageName());
            final Drawable drawable1 = getResources().getDrawable(resId);
            box_open.addFrame(drawable1, 40);
        }
        box_open.setOneShot(true);
        mBox.setImageDrawable(box_open);
        box_open.stop();
        box_open.start();
        // The draw is posted 600 ms later, after the 400 ms opening has played.
        mBox.postDelayed(() -> presenter.drawLottery(host.getCompetitionInfo().id(), isCoin), 600);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof StartBattleHost) {
            this.host = (StartBattleHost) activity;
        }
    }

    @OnClick(R.id.mBack)
    public void onBackClicked() {
        // Asks for confirmation before leaving. The dialog can't be cancelled, and only the right
        // (confirm) button finishes the activity through showLotteryEnd.
        TipsFragment.Builder builder = new TipsFragment.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitleRes(R.string.bloody_battle_back_title);
        builder.setMessageRes(R.string.bloody_battle_back_content);
        builder.setConfirmTextRes(R.string.text_sure);
        builder.setLeftTextRes(R.string.text_cancel);
        builder.setRightListener(view -> showLotteryEnd());
        builder.build().show(getChildFragmentManager(), "TipsFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        fightId = args.getLong("mFightId");
        losed = args.getBoolean("mLosed");
        isCoin = args.getBoolean("mIsCoin");
    }

    @OnClick(R.id.mGoToNotify)
    public void onGotoClicked() {
        showLotteryEnd();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ribbons exist only on the final-win screen, so pausing and resuming them is limited to
        // that status.
        if (isFinalWin()) {
            if (fallingView != null) {
                fallingView.stopFalling();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFinalWin()) {
            if (fallingView != null) {
                fallingView.startFalling();
            }
        }
    }

    @Override
    public void showLotteryEnd() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void showRecord(KnockoutRecord record) {
        this.winCount = record.win_count();
        resurrectionCount = 0;
        // A revive applies only when the record reports a card used at some win count, the host's
        // last handled revive differs from that count, and that count equals the current wins.
        // Example: win_count 3, card used at 3, host's last resurrection 0 gives resurrectable
        // true, and resurrectionCount takes the card count. If either of the first two checks
        // fails, resurrectable keeps its previous value.
        if (record.has_used_resurgence_card_win_count() != 0
                && host.getLastResurrection() != record.has_used_resurgence_card_win_count()) {
            resurrectable = record.has_used_resurgence_card_win_count() == winCount;
            if (resurrectable) {
                resurrectionCount = record.has_used_resurgence_card_count();
            }
        }
        // keep the count usable as an index into the digit drawables
        if (winCount >= winCountDrawables.length) {
            // For example, a win_count of 12 shows the digit 9 image.
            winCount = winCountDrawables.length - 1;
        }
        status = record.status();
        dispatchStatus();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mSelfAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        // host must be attached by now; maxWins comes from the competition so that isFinalRound
        // tracks it.
        maxWins = host.getCompetitionInfo().win_count();

        // A lost match ends the user record right away; otherwise the result of this fight is
        // reported.
        if (losed) {
            presenter.finishUserRecord(host.getCompetitionInfo().id());
        } else {
            presenter.reportFightResult(host.getCompetitionInfo().id(), fightId);
        }
        mPlayercount.setCounts(0, 0);
        // The box is clickable from binding onward, while openBox relies on the jump animation
        // that the lose and timeout screens set.
        addClickListener(mBox, v -> openBox());
    }

    @Override
    public void showLottery(Lottery lottery) {
        // A revive-card prize posts ReviveCardEvent before the dialog opens; the dialog uses the
        // competition's description image as its background.
        if (lottery.type() == Lottery.LOTTERY_REVIVE_CARD) {
            eventBus.post(new ReviveCardEvent());
        }
        BattleLotteryDialog.newInstance(lottery.type(), lottery.amount(), lottery.text(), host.getCompetitionInfo().description_img_url(), isCoin)
                .show(getChildFragmentManager(), "BattleLotteryDialog");
    }

    private void showResurrection() {
        // Shows the revive dialog and then passes winCount to host.useResurrection; showRecord
        // compares later records against host.getLastResurrection().
        updatePlayerCount();
        new BattleResurrectionFragment()
                .setResurrectionCount(resurrectionCount)
                .show(getChildFragmentManager(), "BattleResurrectionFragment");
        // After a final win no match follows, so the countdown starts only otherwise, 2 s after
        // the revive dialog appears.
        if (!isFinalWin()) {
            mWaitTime.postDelayed(this::startCountdown, 2000);
        }
        playSound(R.raw.battle_revive);
        host.useResurrection(winCount);
        eventBus.post(new ReviveCardEvent());
    }

    private void startCountdown() {
        // interval emits every second and take(countdown) limits it to countdown ticks. With
        // countdown 5 the text reads 5, then 4, 3, 2, 1, and the fifth tick brings it to 0 and
        // calls host.startMatch. Ticks are observed on the main thread, where the views are
        // updated.
        updateWaitText();
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdown)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval -> {
                    playSound(R.raw.battle_countdown);
                    countdown--;
                    if (countdown == 0) {
                        countdownSubscription.unsubscribe();
                        host.startMatch();
                    } else {
                        updateWaitText();
                    }
                }, (Action1<Throwable>) Throwable::printStackTrace);
        addSubscription(countdownSubscription);
    }

    /**
     * Shows a loss with a random win count from 0 to 9, regardless of any record.
     */
    private void simulateResult() {
        status = STATUS_LOSE;
        winCount = new Random().nextInt(10);
        dispatchStatus();
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static BattleResultFragment newInstance(long fightId, boolean losed, boolean isCoin) {
        BattleResultFragment fragment = new BattleResultFragment();
        Bundle args = new Bundle();
        args.putLong("mFightId", fightId);
        args.putBoolean("mLosed", losed);
        args.putBoolean("mIsCoin", isCoin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Plays a raw sound on the music stream from a new thread; playback errors are ignored and the
     * result is discarded.
     */
    private void playSound(int resId) {
        PlayConfig playConfig = PlayConfig.res(getContext(), resId).streamType(AudioManager.STREAM_MUSIC).build();
        addSubscription(RxAudioPlayer.getInstance().play(playConfig)
                .subscribeOn(Schedulers.newThread())
                .subscribe(aBoolean -> {
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void scheduleFinish() {
        // After 10 seconds the host activity is finished, unless it is gone or already finishing.
        timeoutSubscription = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(timeoutSubscription);
    }

    /**
     * WAITING continues the competition and arms no auto-close; the three end states show their
     * screen and then arm the ten-second close. Any other status value shows nothing.
     */
    private void dispatchStatus() {
        switch (status) {
            case STATUS_WAITING:
                showWinResult();
                break;
            case STATUS_WIN:
                showFinalWin();
                scheduleFinish();
                break;
            case STATUS_LOSE:
                showLoseResult();
                scheduleFinish();
                break;
            case STATUS_TIMEOUT:
                showTimeOutResult();
                scheduleFinish();
                break;
        }
    }

    private void playBoxJumpAnimation() {
        // Eighteen frames of 40 ms (720 ms) plus a final 500 ms hold. setOneShot is never called,
        // so the animation loops until openBox stops it.
        int duration = 40;
        AnimationDrawable box_jump = new AnimationDrawable();
        for (int i = 0; i <= 17; i++) {
            // Frames are looked up by name, box_jump_0 through box_jump_17.
            int resId = getResources().getIdentifier("box_jump_" + i, "drawable", getContext().getPackageName());
            final Drawable drawable = getResources().getDrawable(resId);
            box_jump.addFrame(drawable, duration);
        }
        // 最后一帧停留半秒钟
        final Drawable drawable = getResources().getDrawable(R.drawable.box_jump_17);
        box_jump.addFrame(drawable, 500);
        mBox.setImageDrawable(box_jump);
        box_jump.stop();
        box_jump.start();
    }

    private void showLoseResult() {
        playBoxJumpAnimation();
        mBackground.setBackgroundResource(R.drawable.battle_game_failed_bg);
        mBattleBg1.setImageResource(R.drawable.battle_game_fail_1);
        mBattleBg2.setImageResource(R.drawable.battle_game_fail_2);
        mBattleCount.setVisibility(View.INVISIBLE);
        mPlayercount.setVisibility(View.INVISIBLE);
        mFinal.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.INVISIBLE);
        mGoToNotify.setVisibility(View.INVISIBLE);
        mLoseFinal.setVisibility(View.VISIBLE);

        // A ViewStub can be inflated only once, so the lose screen can be built once per fragment;
        // showTimeOutResult also builds it through this method.
        View inflate = failedStub.inflate();
        TextView count = (TextView) inflate.findViewById(R.id.battle_win_count);
        TextView tipsView = (TextView) inflate.findViewById(R.id.battle_result_tips);
        if (host != null) {
            // The tip needs the host's sync data; without it the tip keeps its layout text.
            KnockoutSyncData syncData = host.getSyncData();
            if (syncData != null) {
                int loseCount = syncData.lose_count();
                tipsView.setText(getString(R.string.bloody_battle_win_tips, BloodyBattleCountFormatter.formatCount(getContext(), loseCount)));
            }
        }
        String text = getString(R.string.bloody_battle_win_count, winCount);
        SpannableString spannableString = new SpannableString(text);
        String number = String.valueOf(winCount);
        // Only one character is styled, starting at the first occurrence of the digit. With
        // winCount 3, the first '3' in the formatted text becomes 36 dp and highlighted. A
        // one-character span fits the 0..9 range that winCount is kept in.
        int index = text.indexOf(number);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(36, true);
        spannableString.setSpan(absoluteSizeSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        count.setText(spannableString);
        playSound(R.raw.battle_fight_lose);
    }

    private void showTimeOutResult() {
        // Builds the lose screen first, then relabels the notify button and shows the timeout
        // dialog over it.
        showLoseResult();
        mGoToNotify.setText(R.string.bloody_battle_lose_next);
        BattleTimeOutFragment battleTimeOutFragment = new BattleTimeOutFragment();
        battleTimeOutFragment.show(getChildFragmentManager(), "BattleTimeOutFragment");
        playSound(R.raw.battle_fight_lose);
    }

    private void showWinResult() {
        // A pending revive replaces the plain win flow. Both paths end in startCountdown, the
        // revive path after a 2 s delay.
        if (resurrectable) {
            showResurrection();
        } else {
            startCountdown();
            updatePlayerCount();
            playSound(R.raw.battle_fight_win);
        }
        mBattleBg1.setImageResource(R.drawable.battle_game_win_1);
        mBattleBg2.setImageResource(R.drawable.battle_game_win_2);
        // winCount was clamped to 0..9 in showRecord, so the index is in range.
        mBattleCount.setImageResource(winCountDrawables[winCount]);
    }

    /**
     * Inflates the ribbon view from its stub and shows the final-win art. Coin competitions show
     * the bind-coin prize with the competition's prize value instead of the win digit and player
     * count. With a revive pending, the revive dialog is shown and the ribbons are not started
     * here.
     */
    private void showFinalWin() {
        updatePlayerCount();
        mBackground.setBackgroundResource(R.drawable.battle_game_win_bg);
        mFinal.setVisibility(View.VISIBLE);
        winTips.setVisibility(View.VISIBLE);
        fallingView = new FallingView.Builder((FallingView) mFvRibbon.inflate())
                .addBitmapRes(R.drawable.ic_ribbon_1)
                .addBitmapRes(R.drawable.ic_ribbon_2)
                .addBitmapRes(R.drawable.ic_ribbon_3)
                .addBitmapRes(R.drawable.ic_ribbon_4)
                .addBitmapRes(R.drawable.ic_ribbon_5)
                .addBitmapRes(R.drawable.ic_start)
                .build();
        mBattleBg1.setImageResource(R.drawable.battle_game_win_1);
        if (isCoin) {
            mBattleBg2.setImageResource(R.drawable.battle_game_win_3);
            mGoToNotify.setText(R.string.bloody_battle_game_coin_win);
            winTips.setText(R.string.bloody_battle_game_coin_win_tips);
            mPlayercount.setVisibility(View.GONE);
            mLlBindCoinWin.setVisibility(View.VISIBLE);
            mTvQuan.setText(getString(R.string.knockout_notice_bind_coin, host.getCompetitionInfo().prize()));
        } else {
            mBattleBg2.setImageResource(R.drawable.battle_game_win_2);
            mBattleCount.setImageResource(winCountDrawables[winCount]);
        }
        mBack.setVisibility(View.INVISIBLE);
        if (resurrectable) {
            showResurrection();
        } else {
            fallingView.startFalling();
        }
        playSound(R.raw.battle_success);
    }

    private boolean isFinalRound() {
        // True when one more win reaches maxWins: with maxWins 8, winCount 7 means the next match
        // is the final.
        return winCount == maxWins - 1;
    }

    private boolean isFinalWin() {
        return status == STATUS_WIN;
    }

    private void updateWaitText() {
        // In the final round the whole text takes the highlight color; otherwise only its first
        // character does.
        if (isFinalRound()) {
            mWaitTime.setTextColor(Color.parseColor("#FFE575"));
            mWaitTime.setText(getString(R.string.bloody_battle_game_waiting_final, countdown));
        } else {
            String text = getString(R.string.bloody_battle_game_waiting, countdown);
            SpannableString spannableString = new SpannableString(text);
            int endIndex = 1;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mWaitTime.setText(spannableString);
        }
    }

    private void updatePlayerCount() {
        // Without sync data the counts keep their previous values, which bindViews sets to 0 and
        // 0.
        KnockoutSyncData syncData = host.getSyncData();
        if (syncData != null) {
            mPlayercount.setCounts(syncData.fighting_count(), syncData.lose_count());
        }
    }
}
