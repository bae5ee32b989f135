/*
 * Shows the outcome of one round in a single-player challenge run and moves the player on to the
 * next round or out of the run. In bindViews it checks the passed GameResultEvent against the next
 * challenge's target score. A new best goes to presenter.updateScore; otherwise it calls
 * presenter.updateProgress and shows the final result. The presenter calls back into
 * showChallengeResult, which stores winCount and status and calls refreshState. Idle with wins
 * runs a countdown that calls host.startGame at zero, idle with no wins starts the game at once,
 * and done shows the success or failed layout. The host activity supplies the game record
 * throughout, so it must be attached before bindViews runs.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordView;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class GameChallengeSingleResultFragment extends BaseFragment<GameChallengeSingleRecordView, GameChallengeSingleRecordPresenter> implements GameChallengeSingleRecordView, View.OnClickListener {


    @BindView(R.id.title)
    ImageView mTitle;
    @BindView(R.id.mWaitTime)
    TextView mWaitTime;
    @BindView(R.id.battle_win_count)
    TextView battle_win_count;
    @BindView(R.id.winCount)
    View winCountView;

    /**
     * Both showFailedView and showSuccessView inflate this stub, and a ViewStub can be inflated
     * only once, so the done branch of refreshState may run at most once per view.
     */
    @BindView(R.id.layout_failed)
    ViewStub failedStub;

    @BindView(R.id.mFvRibbon)
    ViewStub mFvRibbon;
    /**
     * Stays null until showSuccessView builds it, which is why onPause and onResume check it
     * before use.
     */
    FallingView fallingView;


    @Inject
    EventBus eventBus;

    /**
     * Set in onAttach only when the activity implements GameChallengeSingleView. Most methods here
     * call it without a null check, so the fragment must sit in such an activity.
     */
    private GameChallengeSingleView host;

    private Subscription countDownSubscription;


    /**
     * It is decremented by each countdown tick and never reset, so startCountDown expects the
     * initial value and runs once per fragment.
     */
    private int countDown = 5;// 5 seconds countdown before challenge

    GameResultEvent resultEvent;
    private int winCount;
    /**
     * showChallengeResult copies record.status() straight into this field. Only 0 and 1 match the
     * constants below; any other value makes refreshState do nothing.
     */
    private int status;
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_DONE = 1;
    @BindView(R.id.mBack)
    View mBack;
    @BindView(R.id.mCancel)
    View mCancel;

    /**
     * The event goes in under "mEvent" and onCreate reads it back. It may be null, because the
     * show-game fragment reports cancelled or empty results as null.
     */
    public static GameChallengeSingleResultFragment newInstance(GameResultEvent event) {
        GameChallengeSingleResultFragment fragment = new GameChallengeSingleResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mEvent", event);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With order "DESC" a higher value wins, otherwise a lower one, and ties count as a new best
     * in both cases. For example, with a target of 80 and DESC, a value of "85" returns true; with
     * a target of 30 and ascending order, "32" returns false. The event's value string must parse
     * as a float.
     */
    private boolean isNewBest(GameResultEvent event) {
        if (TextUtils.equals(host.getGameRecord().next_challenge().challenge_score_order(), "DESC")) {
            return Float.valueOf(event.value()) >= host.getGameRecord().next_challenge().challenge_score();
        } else {
            return Float.valueOf(event.value()) <= host.getGameRecord().next_challenge().challenge_score();
        }
    }

    /**
     * Playback is subscribed on a new thread, its errors are ignored, and the subscription is
     * handed to addSubscription.
     */
    private void playSound(int sound) {
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.res(getContext(), sound).streamType(3).build()).subscribeOn(Schedulers.newThread()).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    private void refreshState() {
        switch (status) {
            case STATUS_IDLE:
                // In the idle state, a non-zero win count means the run continues after the
                // countdown. With no wins yet, the next game starts straight away.
                if (winCount != 0) {
                    showWinView();
                } else {
                    host.startGame();
                }
                mCancel.setVisibility(View.VISIBLE);
                break;
            case STATUS_DONE:
                // The done state hides the countdown, win count and cancel views and leaves only
                // back as the way out.
                winCountView.setVisibility(View.INVISIBLE);
                mWaitTime.setVisibility(View.INVISIBLE);
                mCancel.setVisibility(View.INVISIBLE);
                mBack.setVisibility(View.VISIBLE);
                if (isVictory()) {
                    showSuccessView();
                } else {
                    showFailedView();
                }
                break;
        }

    }

    private void showFailedView() {
        mTitle.setImageResource(R.drawable.ic_game_challenge_single);
        // This inflates the shared result stub; the failed look comes from the image and sound set
        // here.
        View root = failedStub.inflate();
        ImageView failedImage = (ImageView) root.findViewById(R.id.mBattleBg2);
        failedImage.setImageResource(R.drawable.game_challenge_single_failed);
        // The cast assumes the image's parent in the stub layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) failedImage.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dpToPx(25);
        failedImage.setLayoutParams(layoutParams);
        playSound(R.raw.battle_fight_lose);
        ((SimpleDraweeView) root.findViewById(R.id.mSelfAvatar)).setImageURI(AppLike.selfAvatar());
        TextView challengeButton = (TextView) root.findViewById(R.id.mBtStartTv);
        View challengeRankButton = root.findViewById(R.id.mChallengeRank);
        challengeButton.setText(getString(R.string.game_challenge_again_single));
        root.findViewById(R.id.mGoAhead).setOnClickListener(this);
        root.findViewById(R.id.mBtStart).setOnClickListener(this);
        root.findViewById(R.id.mChallengeRank).setOnClickListener(this);
        // In live mode the rank button is hidden, so only the retry and go-ahead actions remain.
        if (isLiveMode()) {
            challengeRankButton.setVisibility(View.GONE);
        }
    }

    /**
     * Back is blocked while the countdown runs, and cancel stays visible so the player can stop
     * the run.
     */
    private void showWinView() {
        mTitle.setImageResource(R.drawable.ic_game_challenge_single_achieve);
        host.setCanBack(false);
        startCountDown();
        winCountView.setVisibility(View.VISIBLE);
        playSound(R.raw.battle_fight_win);
        String text = getString(R.string.game_challenge_single_current, winCount);
        String curCount = String.valueOf(winCount);
        // The span covers the first place where the count's digits appear in the formatted text.
        // For winCount 12, start is the index of "12" and end is start + 2. The string resource
        // must contain the number.
        int start = text.indexOf(curCount);
        SpannableString spannableString = new SpannableString(text);
        int end = start + curCount.length();
        // A size of 36 with dip set to true enlarges the count to 36dp.
        spannableString.setSpan(new AbsoluteSizeSpan(36, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        battle_win_count.setText(spannableString);
    }


    private void showSuccessView() {
        mTitle.setImageResource(R.drawable.ic_game_challenge_single);
        // The ribbon stub is inflated into a FallingView and fed the ribbon and star bitmaps.
        // onPause and onResume stop and restart it afterwards.
        fallingView = new FallingView.Builder((FallingView) mFvRibbon.inflate())
                .addBitmapRes(R.drawable.ic_ribbon_1)
                .addBitmapRes(R.drawable.ic_ribbon_2)
                .addBitmapRes(R.drawable.ic_ribbon_3)
                .addBitmapRes(R.drawable.ic_ribbon_4)
                .addBitmapRes(R.drawable.ic_ribbon_5)
                .addBitmapRes(R.drawable.ic_start)
                .build();

        fallingView.startFalling();
        playSound(R.raw.battle_success);
        // Success reuses the same stub as failure and differs only in its count text, ribbons and
        // sound.
        ViewStub viewStub = failedStub;
        View layout = viewStub.inflate();
        TextView winCount2 = (TextView) layout.findViewById(R.id.win_count);
        String text1 = getString(R.string.game_challenge_single_current, winCount);
        String curCount1 = String.valueOf(winCount);
        int start1 = text1.indexOf(curCount1);
        int end1 = start1 + curCount1.length();
        SpannableString spannableString1 = new SpannableString(text1);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        winCount2.setText(spannableString1);
        ((SimpleDraweeView) layout.findViewById(R.id.mSelfAvatar)).setImageURI(AppLike.selfAvatar());
        TextView challengeButton = (TextView) layout.findViewById(R.id.mBtStartTv);
        View challengeRankButton = layout.findViewById(R.id.mChallengeRank);
        challengeButton.setText(getString(R.string.game_challenge_again_single));
        layout.findViewById(R.id.mGoAhead).setOnClickListener(this);
        layout.findViewById(R.id.mBtStart).setOnClickListener(this);
        layout.findViewById(R.id.mChallengeRank).setOnClickListener(this);

        if (isLiveMode()) {
            challengeRankButton.setVisibility(View.GONE);
        }
    }

    private boolean isLiveMode() {
        return getActivity() instanceof LiveGameChallengeSingleActivity;
    }

    /**
     * Both conditions are needed: winCount can be non-zero while the status is still idle, during
     * the countdown.
     */
    private boolean isVictory() {
        return winCount > 0 && status == STATUS_DONE;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection must run before any use of eventBus or presenter, and getEventBus returns the
        // injected bus.
        GameChallengeSingleComponent component = getComponent(GameChallengeSingleComponent.class);
        component.inject(this);
        presenter = component.getController();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GameChallengeSingleView) {
            host = (GameChallengeSingleView) activity;
        }
    }

    @OnClick(R.id.mBack)
    public void onBackClicked() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The countdown is stopped first so its last tick cannot call host.startGame after the player
     * has chosen to stop. Then progress is saved and the final result is shown.
     */
    @OnClick(R.id.mCancel)
    public void onCancelClicked() {
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
        presenter.updateProgress(host.getGameRecord().id());
        showResult();
    }

    /**
     * The shared click handler for the buttons inside the inflated result stub, which is wired up
     * in showFailedView and showSuccessView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mBtStart) {
            presenter.reset();

        } else if (id == R.id.mChallengeRank) {
            startActivity(GameRankActivity.getInstanse(getContext(), host.getGameChallengeInfo().name(), "challenge_single", "ChallengeSingle"));

        } else if (id == R.id.mGoAhead) {
            host.reStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This can be null when newInstance was given a null event, and bindViews treats null as
        // "not a new best".
        resultEvent = getArguments().getParcelable("mEvent");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the success layout has ribbons, so pause and resume only matter when the round
        // ended in victory.
        if (isVictory()) {
            if (fallingView != null) {
                fallingView.stopFalling();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVictory()) {
            if (fallingView != null) {
                fallingView.startFalling();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_challenge_single_result;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The result is shown at once unless the score is a new best. In that case the screen
        // waits for the presenter to answer through showChallengeResult.
        if (resultEvent == null || !isNewBest(resultEvent)) {
            presenter.updateProgress(host.getGameRecord().id());
            showResult();
        } else {
            presenter.updateScore(host.getGameRecord().id());
        }
        // These margin edits change the existing LayoutParams objects in place without calling
        // setLayoutParams.
        if (host.isFeature()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBack.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(35);
        }
        if (isLiveMode()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtils.dpToPx(30), 0, 0);
        }
    }


    /**
     * This forces the done state and takes the win count from the host's current record rather
     * than from a fresh presenter result.
     */
    public void showResult() {
        status = STATUS_DONE;
        winCount = host.getGameRecord().win_count();
        refreshState();

    }

    /**
     * Only the first character of the formatted text gets the highlight colour.
     */
    private void updateWaitTime() {

        SpannableString spannableString = new SpannableString(getString(R.string.bloody_battle_game_waiting, countDown));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWaitTime.setText(spannableString);

    }

    private void startCountDown() {
        updateWaitTime();
        // interval emits once per second and take(5) limits it to five ticks. Each tick plays a
        // sound and decrements countDown: 5→4, then 4→3, and so on. At 1→0 it ends the
        // subscription and calls host.startGame. The isUnsubscribed check drops a tick that was
        // already queued on the main thread when onCancelClicked ended the subscription.
        countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(countDown).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (countDownSubscription.isUnsubscribed()) {
                        countDown = 0;
                        return;
                    }
                    timber.log.Timber.d("count down:" + countDown);
                    playSound(R.raw.battle_countdown);
                    countDown--;
                    if (countDown == 0) {
                        countDownSubscription.unsubscribe();
                        host.startGame();
                    } else {
                        updateWaitTime();
                    }
                }, Throwable::printStackTrace);
        addSubscription(countDownSubscription);
    }

    @Override
    public void showRecord(GameChallengeSingleRecord record) {
        host.setRecord(record, true);
    }

    @Override
    public void showChallengeResult(GameChallengeSingleRecord record) {
        host.setRecord(record, false);
        winCount = record.win_count();
        status = record.status();
        refreshState();
    }
}
