/*
 * Shows the end-of-round screen of a challenge match and decides what happens next. onCreate reads
 * a fight id and a lost flag from the arguments. bindViews then either submits the score through
 * the presenter, or reloads the record and shows a loss at once. The view callbacks and cancel set
 * winCount and status, and showResult picks one of four outcomes: a win streak with a countdown to
 * the next match, a first win that goes straight to matching, a loss after earlier wins shown with
 * falling ribbons, or a plain loss. The host activity, captured in onAttach, holds the current
 * record and performs navigation.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeRecordView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class GameChallengeResultFragment
        extends BaseFragment<ChallengeRecordView, ChallengeResultPresenter>
        implements ChallengeRecordView, View.OnClickListener {
    /**
     * Status codes compared against record.status(). Any other value makes showResult return
     * without reporting or showing anything.
     */
    private static final int STATE_WIN = 0;
    private static final int STATE_LOSE = 1;

    @Inject
    EventBus eventBus;
    @Inject
    StatisticRepo statisticRepo;

    @BindView(R.id.mWaitTime)
    TextView mWaitTime;
    @BindView(R.id.battle_win_count)
    TextView battle_win_count;
    @BindView(R.id.winCount)
    View winCountView;
    @BindView(R.id.layout_failed)
    ViewStub failedStub;
    @BindView(R.id.mWinKnockOut)
    ViewStub mWinKnockOut;
    @BindView(R.id.mFvRibbon)
    ViewStub mFvRibbon;
    @BindView(R.id.mBack)
    View mBack;
    @BindView(R.id.mCancel)
    View mCancel;

    /**
     * Both come from the arguments in onCreate. losed decides in bindViews between submitting the
     * score and treating the round as lost.
     */
    long fightId;
    boolean losed;
    /**
     * Seconds left on the win-streak countdown. Each tick lowers it by one, and at 0 the fragment
     * moves on to matching.
     */
    private int countDown = 5;
    /**
     * Streak length taken from the record. Together with status, it selects the result layout in
     * showResult.
     */
    private int winCount;

    private int status;

    /**
     * Kept so that onCancelClicked can stop the countdown and the tick handler can check whether
     * it was cancelled.
     */
    private Subscription countDownSubscription;
    /**
     * Set only when the activity implements GameChallengeView. Code here uses it without null
     * checks, so the activity must implement it.
     */
    GameChallengeView host;
    /**
     * Created only in the ribbon state. onPause and onResume stop and restart it.
     */
    FallingView fallingView;

    /**
     * The argument keys must match the ones read back in onCreate.
     */
    public static GameChallengeResultFragment newInstance(long fightId, boolean losed) {
        GameChallengeResultFragment fragment = new GameChallengeResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mFightId", fightId);
        bundle.putBoolean("mLosed", losed);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Treats the round as a loss, keeping the host record's streak. For example, win_count 4 gives
     * the ribbon screen, while 0 gives the plain loss screen.
     */
    @Override
    public void showEmptyRecords() {
        status = STATE_LOSE;
        winCount = host.getGameRecord().win_count();
        showResult();
    }

    /**
     * On a win, the score is submitted and the screen waits for the record callbacks. On a loss,
     * the record is requested but the loss is shown at once from the record the host already
     * holds.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (!losed) {
            presenter.submitScore(host.getGameRecord().id(), fightId);
        } else {
            presenter.loadRecord(host.getGameRecord().id());
            showEmptyRecords();
        }

        // For a feature host, the back button is moved 55dp lower.
        if (host.isFeature()) {
            ((RelativeLayout.LayoutParams) mBack.getLayoutParams()).topMargin = DisplayUtils.dpToPx(55);
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_challenge_result;
    }

    @Override
    protected void initView() {
        // Injects eventBus and statisticRepo, then takes the presenter from the same component.
        // getEventBus returns the injected field.
        GameChallengeComponent component = getComponent(GameChallengeComponent.class);
        component.injectGameChallengeResultFragment(this);
        presenter = component.getGameChallengeView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other activity leaves host null.
        if (activity instanceof GameChallengeView) {
            host = (GameChallengeView) activity;
        }
    }

    @OnClick(R.id.mBack)
    public void onBackClicked() {
        Activity activity = getActivity();
        // Skips the call when the fragment is detached or the activity is already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @OnClick(R.id.mCancel)
    public void onCancelClicked() {//点击slient  设置状态为输
        Timber.d("cancel");
        // Stops the countdown first, so that a pending tick cannot call gotoMatch after the loss
        // screen appears.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
        presenter.loadRecord(host.getGameRecord().id());
        showEmptyRecords();
    }

    /**
     * Listener for buttons inside the inflated stubs. mGoAhead restarts through the host, both
     * start buttons reset the presenter, mChallengeRank opens the ranking for the current game,
     * and mKnockOut opens the knock-out battle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoAhead:
                host.retart();
                break;
            case R.id.mBtStart:
            case R.id.mBtStartGame:
                presenter.reset();
                break;
            case R.id.mChallengeRank:
                startActivity(GameRankActivity.getInstanse(getContext(),
                        host.getGameChallengeInfo().name(), "challenge", "Challenge"));
                break;
            case R.id.mKnockOut:
                // The lambda runs only if the account passes the restriction check. The intent is
                // built with the application context.
                AccountRestrictions.runIfNotRestricted(getContext(),
                        getChildFragmentManager(),
                        AppLike.selfInfo(),
                        () -> startActivity(BloodyBattleActivity.newIntent(getContext().getApplicationContext())));

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        fightId = bundle.getLong("mFightId");
        losed = bundle.getBoolean("mLosed");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ribbon animation exists only in the streak-then-loss state, so it is paused only
        // there.
        if (hasWinsButLost()) {
            if (fallingView != null) {
                fallingView.stopFalling();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the ribbons that onPause stopped.
        if (hasWinsButLost()) {
            if (fallingView != null) {
                fallingView.startFalling();
            }
        }
    }

    /**
     * Stores the record in the host first, so that later cancel and retry calls read the updated
     * record, then shows the result for its status.
     */
    @Override
    public void showRecordDetail(GameChallengeRecord record) {
        host.setGameRecord(record);
        winCount = record.win_count();
        status = record.status();
        showResult();
    }

    /**
     * Stores the record and goes straight to matching without showing any result.
     */
    @Override
    public void showRecord(GameChallengeRecord record) {
        host.setGameRecord(record);
        host.gotoMatch();
    }

    /**
     * Plays a raw resource on the music stream on a new thread. Completion and errors are ignored,
     * and the subscription is registered through addSubscription.
     */
    private void playSound(int resID) {
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.res(getContext(), resID).streamType(AudioManager.STREAM_MUSIC).build()).subscribeOn(Schedulers.newThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }


    /**
     * Reports the win or loss to statistics before touching any views. For example, status 0 with
     * winCount 0 goes to matching, status 0 with winCount 2 starts the countdown, and status 1
     * with winCount 2 shows the ribbons.
     */
    private void showResult() {//结果界面
        boolean win;
        switch (status) {
            case STATE_WIN:
                win = true;
                statisticRepo.patchGameRecords(GameRecordBody.patchResult("win"), AppLike.selfUid(), getContext().getApplicationContext(), true);
                break;
            case STATE_LOSE:
                statisticRepo.patchGameRecords(GameRecordBody.patchResult("lose"), AppLike.selfUid(), getContext().getApplicationContext(), true);
                win = false;
                break;
            default:
                return;
        }
        if (win) {//赢
            if (winCount != 0) {//连赢几轮
                showWinState();
            } else {//赢一轮
                host.gotoMatch();
            }
            // The cancel button is shown on both win branches.
            mCancel.setVisibility(View.VISIBLE);
        } else {
            // A loss hides the streak and countdown views and offers only the back button.
            winCountView.setVisibility(View.INVISIBLE);
            mWaitTime.setVisibility(View.INVISIBLE);
            mCancel.setVisibility(View.INVISIBLE);
            mBack.setVisibility(View.VISIBLE);
            if (hasWinsButLost()) {//连赢几轮, 当前为输
                showWinWithRibbon();
            } else {//0输赢
                showLoseView();
            }
        }
    }

    /**
     * Inflates the failure stub. A ViewStub can be inflated only once, so this and
     * showWinWithRibbon must not both run on one instance.
     */
    private void showLoseView() {
        View fail = failedStub.inflate();
        ImageView battle_bg = fail.findViewById(R.id.mBattleBg2);
        battle_bg.setImageResource(R.drawable.battle_game_fail_2);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) battle_bg.getLayoutParams();
        params.topMargin = DisplayUtils.dpToPx(25);
        battle_bg.setLayoutParams(params);
        playSound(R.raw.battle_fight_lose);
        SimpleDraweeView simpleDraweeView = fail.findViewById(R.id.mSelfAvatar);
        simpleDraweeView.setImageURI(AppLike.selfAvatar());
        fail.findViewById(R.id.mGoAhead).setOnClickListener(this);
        fail.findViewById(R.id.mBtStart).setOnClickListener(this);
        fail.findViewById(R.id.mChallengeRank).setOnClickListener(this);
        if (isLiveChallenge()) {//直播不显示排行榜
            fail.findViewById(R.id.mChallengeRank).setVisibility(View.GONE);
        }
    }

    private void showWinState() {
        // Back navigation stays disabled while the countdown runs.
        host.setCanBack(false);
        startCountDown();//显示倒计时
        winCountView.setVisibility(View.VISIBLE);
        playSound(R.raw.battle_fight_win);
        String result = getString(R.string.bloody_battle_win_count, winCount);
        String winString = String.valueOf(winCount);
        // indexOf finds the first occurrence of the number in the formatted text. With winCount
        // 12, the span covers those two characters.
        int start = result.indexOf(winString);
        int end = start + winString.length();
        SpannableString span = new SpannableString(result);
        // The true flag makes 36 a dip size rather than pixels.
        span.setSpan(new AbsoluteSizeSpan(36, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        battle_win_count.setText(span);
    }

    /**
     * Builds a FallingView from the ribbon stub with six bitmaps and starts it. It then fills the
     * failure layout with the highlighted streak count, the avatar and the action buttons.
     */
    private void showWinWithRibbon() {
        fallingView = new FallingView.Builder((FallingView) mFvRibbon.inflate()).
                addBitmapRes(R.drawable.ic_ribbon_1).
                addBitmapRes(R.drawable.ic_ribbon_2).
                addBitmapRes(R.drawable.ic_ribbon_3).
                addBitmapRes(R.drawable.ic_ribbon_4).
                addBitmapRes(R.drawable.ic_ribbon_5).
                addBitmapRes(R.drawable.ic_start).
                build();
        fallingView.startFalling();//下落彩带组件
        playSound(R.raw.battle_success);

        View fail = failedStub.inflate();
        TextView win_count = fail.findViewById(R.id.win_count);
        String result = getString(R.string.bloody_battle_win_count, winCount);
        String winString = String.valueOf(winCount);
        int start = result.indexOf(winString);
        int end = start + winString.length();
        SpannableString span = new SpannableString(result);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        win_count.setText(span);
        SimpleDraweeView simpleDraweeView = fail.findViewById(R.id.mSelfAvatar);
        simpleDraweeView.setImageURI(AppLike.selfAvatar());
        fail.findViewById(R.id.mGoAhead).setOnClickListener(this);
        fail.findViewById(R.id.mBtStart).setOnClickListener(this);
        fail.findViewById(R.id.mChallengeRank).setOnClickListener(this);
        if (isLiveChallenge()) {//直播不显示排行榜
            fail.findViewById(R.id.mChallengeRank).setVisibility(View.GONE);
        }
        // From three wins upward, the knock-out panel is added and its own start button replaces
        // mBtStart. For example, winCount 2 leaves the panel out.
        if (winCount >= 3) {
            View win = mWinKnockOut.inflate();
            fail.findViewById(R.id.mBtStart).setVisibility(View.INVISIBLE);
            win.findViewById(R.id.mBtStartGame).setOnClickListener(this);
            if (isLiveChallenge()) {//直播不跳转淘汰赛
                win.findViewById(R.id.mKnockOut).setVisibility(View.GONE);
            } else {
                win.findViewById(R.id.mKnockOut).setOnClickListener(this);
            }
        }
    }

    private boolean isLiveChallenge() {
        Activity activity = getActivity();
        return activity instanceof LiveGameChallengeActivity;
    }

    /**
     * For example, winCount 3 with status STATE_LOSE gives true, and winCount 0 gives false.
     */
    private boolean hasWinsButLost() {
        return winCount > 0 && status == STATE_LOSE;
    }

    private void updateWaitTime() {
        SpannableString result = new SpannableString(
                getString(R.string.bloody_battle_game_waiting, countDown));
        // Colors only the first character of the formatted text.
        result.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mWaitTime.setText(result);
    }

    /**
     * Shows the starting value at once. interval then ticks every second and take(countDown) caps
     * the ticks at 5. Trace: 5 is shown, the ticks display 4, 3, 2, 1, and the fifth tick reaches
     * 0, unsubscribes and calls gotoMatch.
     */
    private void startCountDown() {
        updateWaitTime();

        countDownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .take(countDown)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> {
                    // A tick can already be queued for the main thread after a cancel. This drops
                    // it and zeroes the counter.
                    if (countDownSubscription.isUnsubscribed()) {
                        countDown = 0;
                        return;
                    }
                    Timber.d("count down:" + countDown);
                    playSound(R.raw.battle_countdown);
                    countDown--;
                    if (countDown == 0) {
                        countDownSubscription.unsubscribe();
                        host.gotoMatch();
                    } else {
                        updateWaitTime();
                    }
                }, (Action1<Throwable>) Throwable::printStackTrace);
        addSubscription(countDownSubscription);
    }

    /**
     * Shows a loss with a random streak from 0 to 9.
     */
    private void simulateResult() {
        status = STATE_LOSE;
        winCount = new Random().nextInt(10);
        showResult();
    }
}
