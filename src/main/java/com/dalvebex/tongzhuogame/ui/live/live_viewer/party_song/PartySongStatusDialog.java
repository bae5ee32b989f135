/*
 * Runs one round of a party-song game as a full-screen dialog: a numbered countdown, a timed
 * snatch window, the snatch outcome, a hold-to-record phase for the winner, and a scored result
 * that viewers can answer with like or unlike gifts. The int field state picks the current phase,
 * and onCountDownFinished uses it to choose what follows each countdown. Before the views are
 * bound, the caller sets the live id, callback, song data and starting state; bindViews then draws
 * the matching screen. The shared countDown counter feeds startCountDown's one-second ticks, and
 * one ValueAnimator drives the progress bar for both the snatch window and recording.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.game_live.PartySongSnatchResult;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.like.PeriscopeLayout;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySingleSongResult;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongNextData;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chat.call.ImConversationApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class PartySongStatusDialog extends BaseDialogFragment {

    /**
     * These phase codes are only compared for equality. No phase uses the value 3.
     */
    public static final int STATE_WAITING = -1;
    public static final int STATE_COUNTDOWN = 0;
    public static final int STATE_SNATCH = 1;
    public static final int STATE_SNATCHED = 2;
    public static final int STATE_RECORD = 4;
    public static final int STATE_RESULT = 5;

    /**
     * Filled by injectDependencies through LiveViewerComponent, so the field is null until
     * injection has run.
     */
    @Inject
    ScreenLiveApi liveApi;
    @Inject
    SelfInfoApi selfInfoApi;

    /**
     * After a like or unlike succeeds, it sends the returned gift to the singer as an IM message.
     */
    @Inject
    ImConversationApi giftSender;

    @BindView(R.id.mScoreTV)
    TextView mScoreTV;

    @BindView(R.id.mResultTV)
    TextView mResultTV;

    @BindView(R.id.mWaitingView)
    TextView mWaitingView;

    @BindView(R.id.mProgress)
    ProgressBar mProgress;

    @BindView(R.id.mCountDownFl)
    PeriscopeLayout mCountDownFl; // 嘲讽

    @BindView(R.id.mPraiseCount)
    PeriscopeLayout mPraiseCount; // 打call

    @BindView(R.id.mCountDownTv)
    TextView mCountDownTv;

    @BindView(R.id.mCountTv)
    TextView mCountTv;

    @BindView(R.id.mTips)
    View mTips;

    @BindView(R.id.mTipsTv)
    TextView mTipsTv;

    @BindView(R.id.mContent)
    TextView mContent;

    @BindView(R.id.mFailContent)
    TextView mFailContent;

    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mCommentEt)
    TextView mCommentEt;

    @BindView(R.id.mFlRecordVoice)
    View mFlRecordVoice;

    @BindView(R.id.mRecordVoiceIv)
    View mRecordVoiceIv;

    @BindView(R.id.mTvHint)
    TextView mTvHint;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.mAims)
    SimpleDraweeView mAims;

    @BindView(R.id.mAvatarContainer)
    View mAvatarContainer;

    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;

    @BindView(R.id.mBtStart)
    View mBtStart;

    @BindView(R.id.mMute)
    TextView mMuteTv;

    @BindView(R.id.mOperateLayout)
    View mOperateLayout;

    @BindView(R.id.mDelete)
    TextView mDelete;

    @BindView(R.id.mPraiseContainer)
    TextView mPraiseContainer;

    @BindView(R.id.mRightTv)
    TextView mRightTv;

    @BindView(R.id.mCancel)
    TextView mCancel;

    /**
     * The stub is inflated the first time a score reaches 90 or more, and the FallingView it
     * yields is kept in fallingView.
     */
    @BindView(R.id.mFvRibbon)
    ViewStub mRibbon;

    /**
     * Stays null until showFallingRibbon first inflates the stub, so every use checks it for null.
     */
    FallingView fallingView;


    /**
     * Needed by showSongResult, showNoOneSnatched and the like and unlike clicks, all of which
     * read it without a null check.
     */
    private PartySingleSongResult songResult;

    /**
     * Holds the song for the coming snatch. setSongResult replaces it with the result's next song.
     */
    private PartySongNextData nextSong;

    /**
     * Starts as STATE_COUNTDOWN. setState can change it before binding so that bindViews opens on
     * the waiting or result screen instead.
     */
    private int state = STATE_COUNTDOWN;
    /**
     * Holds the number of one-second ticks left. Each phase sets it before calling startCountDown,
     * because take() reads it when the interval is subscribed.
     */
    private int countDown = 3;
    private long liveId;
    private int praiseCount;
    private int teaseCount;

    /**
     * The one progress animator shared by the snatch window and recording. It is null when idle,
     * and animateProgress cancels any running one before starting another.
     */
    private ValueAnimator countDownAnimator;

    /**
     * Set from outside through setMicMuted. onSnatchClick clears it once it asks for the mic to be
     * opened.
     */
    private boolean micMuted;
    private boolean snatchedByMe;

    /**
     * Keeps callback.startRecord and callback.stopRecord paired: stopping only happens while this
     * is true.
     */
    private boolean recording;

    private PartySongCallback callback;


    /**
     * Returns the dialog to the numbered countdown for the next song and restarts the 3-second
     * countdown when a song is known.
     */
    private void resetState() {
        // Ends a recording still in progress so the callback sees a stop for every start before
        // the round restarts.
        if (recording) {
            recording = false;
            if (nextSong != null) {
                callback.stopRecord(nextSong.song_info().id());
            }
        }

        state = STATE_COUNTDOWN;
        countDown = 3;

        mWaitingView.setVisibility(View.INVISIBLE);
        mContent.setVisibility(View.INVISIBLE);
        mTitle.setVisibility(View.INVISIBLE);
        mTips.setVisibility(View.VISIBLE);
        mCountDownTv.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.INVISIBLE);
        mResultTV.setVisibility(View.INVISIBLE);
        mTvSubTitle.setVisibility(View.VISIBLE);
        mScoreTV.setVisibility(View.INVISIBLE);
        mFlRecordVoice.setVisibility(View.INVISIBLE);
        mCommentEt.setVisibility(View.INVISIBLE);
        mFailContent.setVisibility(View.INVISIBLE);
        mAims.setVisibility(View.INVISIBLE);
        mBtStart.setVisibility(View.INVISIBLE);

        mRightTv.setText("大声唱出来");
        mRightTv.setTextSize(20);
        mAims.setVisibility(View.INVISIBLE);
        mFailContent.setVisibility(View.INVISIBLE);
        mOperateLayout.setVisibility(View.INVISIBLE);

        // Only the host or the user returned by VoiceChatFragment.getVoiceUid() gets the cancel
        // button. Nothing here hides it for anyone else.
        if (AppLike.isLiver() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
            mCancel.setVisibility(View.VISIBLE);
        }

        mCountDownTv.setText("3");
        applyGradient(mCountDownTv);

        // Prefers nextSong and falls back to the result's next song. If both are null, no
        // countdown starts and the screen stays on the tips.
        PartySongNextData songNext = null;
        if (nextSong != null) {
            songNext = nextSong;
        } else if (songResult != null) {
            songNext = songResult.next_song();
        }

        if (songNext != null) {
            mCountTv.setText(getString(R.string.party_song_current, songNext.current()));
            mTipsTv.setText(getString(R.string.party_song_total, songNext.song_amount()));
            mTvSubTitle.setText(R.string.snatch_tips);
            startCountDown();
        }

        // Hides ribbons left over from a high score in the previous round.
        if (fallingView != null) {
            fallingView.stopFalling();
            fallingView.setVisibility(View.INVISIBLE);
            Timber.d("fallingView stop:" + fallingView);
        }
    }

    /**
     * Opens the 6-second snatch window. No tick interval starts here: the progress animation alone
     * marks the window, and it ends with no action.
     */
    private void showSnatchPrompt() {
        state = STATE_SNATCH;
        countDown = 6;


        mWaitingView.setVisibility(View.INVISIBLE);
        mContent.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTips.setVisibility(View.INVISIBLE);
        mCancel.setVisibility(View.INVISIBLE);
        mCountDownTv.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);
        mBtStart.setVisibility(View.VISIBLE);
        // While muted, the hint text depends on whether the seat's voice status is closed (the
        // host has muted it) or only the local mic is off.
        if (isMuted()) {
            mMuteTv.setVisibility(View.VISIBLE);
            if (isHostMuted()) {
                mMuteTv.setText("房主闭麦时无法抢唱");
            } else {
                mMuteTv.setText("自己闭麦时抢唱会直接开麦");
            }
        } else {
            // When the mic is open, a user who is not the host and has no seat is told to join the
            // mic first.
            if ((AppLike.isLiver() || VoiceChatFragment.getSeatInfo() != null)) {
                mMuteTv.setVisibility(View.INVISIBLE);
            } else {
                mMuteTv.setVisibility(View.VISIBLE);
                mMuteTv.setText("上麦后可抢唱");
            }

        }

        if (nextSong != null) {
            mContent.setText(nextSong.song_info().content());
            mTitle.setText("《" + nextSong.song_info().name() + "》" + " " + nextSong.song_info().singer());
        }

        // The null action means the window just runs out. A snatch result cancels the animation
        // early.
        animateProgress(6, null);
    }

    private boolean isMuted() {
        return micMuted || isHostMuted();
    }

    /**
     * Reads the seat twice. It counts as host-muted only when a seat exists and its voice status
     * equals SeatInfo.VOICE_STATUS_CLOSE.
     */
    private boolean isHostMuted() {
        return VoiceChatFragment.getSeatInfo() != null && VoiceChatFragment.getSeatInfo().voice_status() == SeatInfo.VOICE_STATUS_CLOSE;
    }

    /**
     * Runs when a result has no recognize_result, meaning nobody sang. Song details are shown only
     * when song_info is present, then a 3-second countdown hands back to onCountDownFinished with
     * whatever state is current.
     */
    private void showNoOneSnatched() {
        if (songResult.song_info() != null) {
            AppLike.getTrackManager().trackEvent("song_no_snatch", StatisticJsonBuilder.idJson(songResult.song_info().id()));
            mContent.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
            mContent.setText(songResult.song_info().content());
            mTitle.setText("《" + songResult.song_info().name() + "》" + " " + songResult.song_info().singer());

        }
        mMuteTv.setVisibility(View.INVISIBLE);
        mOperateLayout.setVisibility(View.INVISIBLE);
        mWaitingView.setVisibility(View.INVISIBLE);
        mBtStart.setVisibility(View.INVISIBLE);
        mResultTV.setVisibility(View.VISIBLE);
        mTvSubTitle.setVisibility(View.INVISIBLE);
        applyGradient(mResultTV);
        mResultTV.setText("没有人抢唱");

        countDown = 3;
        startCountDown();
    }

    private void openRecharge() {
        // The recharge page view is tracked with refer value 2 before TopUpActivity starts, using
        // request code 0.
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    /**
     * Asks for both storage permissions at runtime. Only if they are granted does it send the
     * snatch request, whose result goes to onSnatchResult.
     */
    private void snatchAfterPermission() {
        addSubscription(new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integratePermission -> {
                    if (integratePermission) {
                        // nextSong must be non-null here. onSnatchClick only reaches this path
                        // after checking it.
                        addSubscription(liveApi.snatch(liveId, nextSong.song_info().id())
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe(this::onSnatchResult, RxUtils.IgnoreErrorProcessor));
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(),
                                R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Ticks first fire one second after subscribing. With countDown 3, the ticks set it to 2 and
     * 1, which updateCountDown shows, and then to 0, which calls onCountDownFinished after about
     * three seconds.
     */
    private void startCountDown() {
        addSubscription(Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(countDown)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    Timber.d("countDown:" + l);
                    countDown--;
                    if (countDown == 0) {
                        onCountDownFinished();
                    } else {
                        updateCountDown();
                    }
                }, RxUtils.IgnoreErrorProcessor));

    }

    // 开始录音
    private void startVoiceRecord() {
        // Set before the callback so the touch release or the 20-second limit can find and end
        // this recording.
        recording = true;

        Timber.d("startRecordVoice");
        if (nextSong != null) {
            callback.startRecord(nextSong.song_info().id());
        }

        mRecordVoiceIv.setAlpha(0.5f);
        mTvHint.setText("松开停止录音");
        // Caps a recording at 20 seconds. If the user has already let go, stopVoiceRecord returns
        // at once because recording is false.
        animateProgress(20, () -> {
            // 结束录音
            stopVoiceRecord();
        });
    }

    // 结束录音
    private void stopVoiceRecord() {

        // Cancelling the animator below also fires its end listener, which calls this method
        // again. This guard turns that second call into a no-op.
        if (!recording) {
            return;

        }
        recording = false;
        Timber.d("stopRecordVoice");
        if (nextSong != null) {
            callback.stopRecord(nextSong.song_info().id());
        }

        mRecordVoiceIv.setAlpha(1.0f);
        mFlRecordVoice.setVisibility(View.INVISIBLE);
        mAims.setVisibility(View.VISIBLE);
        // Builds a URI for a local drawable resource so Fresco can autoplay the scoring animation
        // in mAims.
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.song_scoring))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        mAims.setController(controller);
        mProgress.setVisibility(View.INVISIBLE);
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.cancel();
            countDownAnimator = null;
        }
        mFailContent.setVisibility(View.VISIBLE);
        mFailContent.setText("AI 正在评分中...");
    }

    /**
     * Only scores of 90 or more start the ribbons. A score of 89 leaves them unchanged.
     */
    private void showFallingRibbon(int score) {
        if (score >= 90) {
            if (fallingView == null) {
                fallingView = new FallingView.Builder((FallingView) mRibbon.inflate()).addBitmapRes(R.drawable
                        .ic_ribbon_1)
                        .addBitmapRes(R.drawable
                                .ic_ribbon_2)
                        .addBitmapRes(R.drawable
                                .ic_ribbon_3)
                        .addBitmapRes(R.drawable
                                .ic_ribbon_4)
                        .addBitmapRes(R.drawable
                                .ic_ribbon_5)
                        .build();
            }
            Timber.d("fallingView visible :" + fallingView);
            fallingView.setVisibility(View.VISIBLE);
            fallingView.startFalling();
        }
    }


    /**
     * When either storage permission is missing, it first explains the request in a tip dialog.
     * Confirming continues to the runtime request, and the left button just closes the tip.
     */
    private void checkStoragePermission() {

        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext()).setMessage(getString(R.string.voice_call_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> {
                        snatchAfterPermission();
                    })
                    .show(getChildFragmentManager());
        } else {
            snatchAfterPermission();
        }
    }

    /**
     * Used when a like or unlike fails with error code 20601. It offers the first-coin purchase
     * when can_buy is true, and otherwise a tip that leads to openRecharge.
     */
    private void showFirstCoinDialog() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    if (firstCoinInfo.can_buy()) {
                        FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener(view -> openRecharge())
                                .show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Chooses the next phase when a tick countdown reaches zero. STATE_WAITING, STATE_SNATCH and
     * STATE_RECORD have no case, so a countdown ending in them changes nothing.
     */
    private void onCountDownFinished() {
        switch (state) {
            case STATE_COUNTDOWN:
                enterSnatchPhase();
                break;
            case STATE_SNATCHED:
                // 抢唱成功
                if (snatchedByMe) {
                    enterRecordMode();
                } else {
                    // Viewers who lost the snatch see the winner's name for three seconds, then
                    // the dialog closes.
                    dismissAllowingStateLoss();
                }

                break;
            case STATE_RESULT:
                // A result with no next song leaves the dialog on the result screen.
                if (nextSong != null) {
                    resetState();
                }
                break;
        }
    }

    /**
     * Countdown text changes only in the numbered countdown phase. Other phases reuse the ticks
     * without redrawing it.
     */
    private void updateCountDown() {
        if (state == STATE_COUNTDOWN) {
            mCountDownTv.setText(String.valueOf(countDown));
        }
    }

    /**
     * Switches to the hold-to-sing control. STATE_RECORD also makes onCloseClick ignore the close
     * button.
     */
    private void enterRecordMode() {
        Timber.d("enterRecord");
        state = STATE_RECORD;

        mAvatarContainer.setVisibility(View.INVISIBLE);
        mResultTV.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);

        mTvHint.setText("按住开始唱歌");
        mProgress.setProgress(0);
        mFlRecordVoice.setVisibility(View.VISIBLE);
        // Pressing starts a recording, and releasing or cancelling the touch stops it. Returning
        // true claims the gesture so the up or cancel event reaches this listener.
        mRecordVoiceIv.setOnTouchListener((view, event) -> {
            Timber.d("action:" + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startVoiceRecord();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopVoiceRecord();
                    break;
            }

            return true;
        });
    }

    // 开始抢唱
    private void enterSnatchPhase() {
        Timber.d("enterRecord");
        showSnatchPrompt();
    }

    /**
     * Only stores the phase. Views change when bindViews runs or when a phase method is called.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    protected void injectDependencies() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_song_status;
    }

    /**
     * The dialog closes only after the server confirms the end of singing. Errors go to
     * NetErrorProcessor and leave it open.
     */
    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        AppLike.getTrackManager().trackEvent("stop_song_snatch", StatisticJsonBuilder.idJson(liveId));
        addSubscription(liveApi.endSing(liveId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> dismissAllowingStateLoss(), RxUtils.NetErrorProcessor));
    }

    /**
     * Closing is ignored during recording. Otherwise the callback hears about the close before the
     * dialog is dismissed.
     */
    @OnClick(R.id.mClose)
    public void onCloseClick() {
        if (state == STATE_RECORD) {
            return;
        }
        if (callback != null) {
            callback.onCloseRequested();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Sends a like for the scored singer. A returned gift is forwarded to the singer by blocking
     * on the IM send, except when the singer is the current user. Needs songResult and its
     * recognize_result to be non-null.
     */
    @OnClick(R.id.mLike)
    public void onLikeClick() {
        addSubscription(liveApi.call(liveId, "like", songResult.recognize_result().user().uid())
                .doOnNext(gift -> {
                    if (!AppLike.isMyself(songResult.recognize_result().user().uid())) {
                        giftSender
                                .sendGiftMessage(String.valueOf(songResult.recognize_result().user().uid()),
                                        GiftInfo.from(gift, 1), AppLike.selfName(), false)
                                .toBlocking()
                                .first();
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), throwable -> {
                    Timber.i("onLikeClick", throwable);
                    // Error code 20601 leads to the first-coin or top-up prompt. Other errors are
                    // only logged.
                    if (RetrofitUtils.getErrorCode(throwable) == 20601) {
                        showFirstCoinDialog();
                    }
                }));
    }

    /**
     * In order, it tracks the tap, stops if the host has muted the seat, asks to open the user's
     * own mic if it is off, then either asks to join the mic (for a non-host without a seat) or
     * goes on to the permission check and snatch.
     */
    @OnClick(R.id.mBtStart)
    public void onSnatchClick() {
        if (nextSong != null) {
            AppLike.getTrackManager().trackEvent("song_snatch",
                    StatisticJsonBuilder.idOptionalReferJson(nextSong.song_info().id(), liveId));
        }
        if (isMuted()) {
            if (isHostMuted()) {
                ToastUtils.showWarningToast("请先让房主或管理员开麦");
                return;
            }
            // The local flag is cleared as soon as the open is requested. The callback's outcome
            // is not awaited before going on.
            micMuted = false;
            callback.onRequestOpenMic();
        }
        if (nextSong != null) {
            // A user with no seat only gets a join-mic request here, and no snatch is sent.
            // retrySnatch can send one later while the state is still STATE_SNATCH.
            if (!AppLike.isLiver() && VoiceChatFragment.getSeatInfo() == null) {
                callback.onRequestJoinMic();
            } else {
                checkStoragePermission();
            }
        }


    }

    /**
     * Same flow as onLikeClick but with the unlike action. Errors other than 20601 are ignored
     * without logging.
     */
    @OnClick(R.id.mUnLike)
    public void onUnLikeClick() {
        addSubscription(liveApi.call(liveId, "unlike", songResult.recognize_result().user().uid())
                .doOnNext(gift -> {
                    if (!AppLike.isMyself(songResult.recognize_result().user().uid())) {
                        giftSender
                                .sendGiftMessage(String.valueOf(songResult.recognize_result().user().uid()),
                                        GiftInfo.from(gift, 1), AppLike.selfName(), false)
                                .toBlocking()
                                .first();
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 20601) {
                        showFirstCoinDialog();
                    }
                }));
    }

    // 显示歌曲结果(打分)
    public void showSongResult() {
        // With no recognize_result there is no singer to score, so it shows the nobody-snatched
        // screen instead.
        if (songResult.recognize_result() == null) {
            showNoOneSnatched();
            return;
        }
        // Gives viewers a 6-second window to react before onCountDownFinished runs.
        countDown = 6;
        String name = songResult.recognize_result().user().username();
        // Names longer than 10 characters are cut. A 12-character name shows its first 10
        // characters followed by "...".
        mRightTv.setText((name.length() > 10 ? name.substring(0, 10) + "..." : name) + " 评分");
        mRightTv.setTextSize(16);
        // Gift counters restart for each result so the button labels count only this song's gifts.
        praiseCount = 0;
        teaseCount = 0;
        mDelete.setText("嘲讽");
        mPraiseContainer.setText("打Call");
        mMuteTv.setVisibility(View.INVISIBLE);
        mOperateLayout.setVisibility(View.VISIBLE);
        mWaitingView.setVisibility(View.INVISIBLE);
        mScoreTV.setVisibility(View.VISIBLE);
        mFailContent.setVisibility(View.VISIBLE);
        // Shows the gift price in coins, with one pronoun for gender 1 and the other for any other
        // value.
        mFailContent.setText("打Call/嘲讽" + songResult.gift_coin_amount() + "玩豆给"
                + (songResult.recognize_result().user().gender() == 1 ? "他" : "她"));
        mFlRecordVoice.setVisibility(View.INVISIBLE);
        mRecordVoiceIv.setOnTouchListener(null);
        mAims.setVisibility(View.INVISIBLE);
        mContent.setVisibility(View.INVISIBLE);

        // 获得评分
        if (songResult.recognize_result().score() != 0) {
            mScoreTV.setText(String.valueOf(songResult.recognize_result().score()));
        } else {
            mScoreTV.setText("？?");
        }
        if (songResult.song_info() != null) {
            mTitle.setText("《" + songResult.song_info().name() + "》" + " " + songResult.song_info().singer());
        }

        showFallingRibbon(songResult.recognize_result().score());
        applyGradient(mScoreTV);
        mCommentEt.setVisibility(View.VISIBLE);
        mCommentEt.setText("\"" + songResult.recognize_result().slogan() + "\"");
        startCountDown();
    }

    /**
     * Back presses and outside taps do not close it. The close and cancel buttons handle leaving.
     */
    @Override
    protected boolean isDialogCancelable() {
        return false;
    }

    /**
     * Draws the screen for the state set before binding. STATE_SNATCH, STATE_SNATCHED and
     * STATE_RECORD get no setup here.
     */
    @Override
    protected void bindViews(View view) {
        switch (state) {
            case STATE_WAITING:
                showWaiting();
                break;
            case STATE_COUNTDOWN:
                resetState();
                break;
            case STATE_RESULT:
                showSongResult();

                break;
        }
    }

    @Override
    protected void releaseState() {

    }

    // 请等待
    public void showWaiting() {
        mContent.setVisibility(View.INVISIBLE);
        mTitle.setVisibility(View.INVISIBLE);
        mTips.setVisibility(View.INVISIBLE);
        mCountDownTv.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.INVISIBLE);
        mResultTV.setVisibility(View.INVISIBLE);
        mTvSubTitle.setVisibility(View.INVISIBLE);
        mScoreTV.setVisibility(View.INVISIBLE);
        mFlRecordVoice.setVisibility(View.INVISIBLE);
        mCommentEt.setVisibility(View.INVISIBLE);
        mFailContent.setVisibility(View.INVISIBLE);
        mAims.setVisibility(View.INVISIBLE);
        mBtStart.setVisibility(View.INVISIBLE);
        mOperateLayout.setVisibility(View.INVISIBLE);

        mRightTv.setText("大声唱出来");
        mRightTv.setTextSize(20);
        mAims.setVisibility(View.INVISIBLE);
        mFailContent.setVisibility(View.INVISIBLE);

        // The gradient depends on the current text size, so it is applied before the view is
        // shown.
        applyGradient(mWaitingView);
        mWaitingView.setVisibility(View.VISIBLE);

    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    // 重试抢唱
    public void retrySnatch() {
        if (state == STATE_SNATCH) {
            addSubscription(liveApi.snatch(liveId, nextSong.song_info().id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(this::onSnatchResult, RxUtils.IgnoreErrorProcessor));
        }
    }

    public void setMicMuted(boolean micMuted) {
        this.micMuted = micMuted;
    }

    public void setCallback(PartySongCallback callback) {
        this.callback = callback;
    }

    // 抢唱结果
    public void onSnatchResult(PartySongSnatchResult result) {

        state = STATE_SNATCHED;

        // Compares the winner's uid with the current user's, and this decides every later branch
        // of the round.
        snatchedByMe = AppLike.isMyself(result.snatch_user().uid());

        mAvatarContainer.setVisibility(View.VISIBLE);
        // Loads a circular thumbnail sized at 70 dp.
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(result.snatch_user().meet_avatar_url(), DisplayUtils.dpToPx
                (70)));

        mTvSubTitle.setVisibility(View.INVISIBLE);
        mBtStart.setVisibility(View.INVISIBLE);
        mMuteTv.setVisibility(View.INVISIBLE);
        // Ends the snatch-window progress early. That animation has no end action, so cancelling
        // triggers nothing else.
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.cancel();
        }
        mProgress.setVisibility(View.INVISIBLE);
        if (snatchedByMe) {
            mResultTV.setVisibility(View.VISIBLE);
            applyGradient(mResultTV);
            mResultTV.setText("你抢唱成功, 准备唱歌");
        } else {
            mFailContent.setVisibility(View.VISIBLE);
            mFailContent.setText(result.snatch_user().username() + " 抢到");
        }
        // Replaces any countdown value left from the snatch window with a fresh 3-second wait.
        countDown = 3;
        startCountDown();
    }

    /**
     * Fills the progress bar to 100 over the given number of seconds, so 6 seconds runs for 6000
     * ms and 20 seconds for 20000 ms. Any running animation is cancelled first.
     */
    private void animateProgress(int seconds, final rx.functions.Action0 action) {

        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.cancel();
        }

        countDownAnimator = ValueAnimator.ofInt(100);
        countDownAnimator.setDuration(seconds * 1000);
        countDownAnimator.addUpdateListener(animation -> {
            // Skips the update when mProgress is null.
            if (mProgress != null) {
                int progress = (Integer) animation.getAnimatedValue();
                mProgress.setProgress(progress);
            }
        });

        countDownAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the shared reference so later callers see no running animator.
                countDownAnimator = null;
                // The action runs only while the fragment is still added, so an animation that
                // ends after dismissal does not touch the callback or views.
                if (action != null && isAdded()) {
                    action.call();
                }
            }
        });
        countDownAnimator.start();
    }

    /**
     * Gifts that arrive outside STATE_RESULT are dropped. Each tease gift floats its icon and
     * raises the count shown on the tease label.
     */
    public void onTeaseGift(GiftData giftData) {
        if (state != STATE_RESULT) {
            return;
        }

        teaseCount++;
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        draweeView.setImageURI(giftData.icon_url());
        mCountDownFl.addFloatingView(draweeView);
        mDelete.setText(teaseCount + " 嘲讽");
    }

    /**
     * Mirrors onTeaseGift for praise gifts, using the praise layout and label.
     */
    public void onPraiseGift(GiftData giftData) {
        if (state != STATE_RESULT) {
            return;
        }
        praiseCount++;
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        draweeView.setImageURI(giftData.icon_url());
        mPraiseCount.addFloatingView(draweeView);
        mPraiseContainer.setText(praiseCount + " 打Call");
    }

    /**
     * The vertical gradient spans one text-size height from the top. CLAMP repeats the edge colors
     * beyond that.
     */
    private void applyGradient(TextView textView) {
        Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#FF57AE"), Color.parseColor("#FFB1D9"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    public void setNextSong(PartySongNextData nextSong) {
        this.nextSong = nextSong;
    }

    public void setSongResult(PartySingleSongResult songResult) {
        // Also replaces nextSong with the result's next song, which may be null and then stops
        // resetState from starting a new round.
        this.songResult = songResult;
        this.nextSong = songResult.next_song();
    }

    /**
     * Implemented by the host of the dialog. setCallback must be called before any snatch, record
     * or mute path, since those calls do not check for null.
     */
    public interface PartySongCallback {

        /**
         * Called when the user snatches while their own mic is muted.
         */
        void onRequestOpenMic();

        /**
         * Called instead of snatching when a non-host user has no seat.
         */
        void onRequestJoinMic();

        void onCloseRequested();

        /**
         * Called with the song id when the winner presses the record control. It is always
         * followed by stopRecord for the same id.
         */
        void startRecord(long songId);

        void stopRecord(long songId);

    }
}
