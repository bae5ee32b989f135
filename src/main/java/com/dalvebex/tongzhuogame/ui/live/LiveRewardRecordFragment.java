/*
 * Runs a hold-to-record screen for one voice card. Pressing the mic view checks the record-audio
 * permission, starts a circular countdown and records AAC into a file while the music stream is
 * muted. Releasing the view, or the countdown ending, stops the recording. A long enough clip is
 * sent to the presenter for recognition against the card's text, and the presenter reports back
 * through the RecordView callbacks, which either show a playable result with an enabled send
 * button or reset the view. The fields recording, hasRecorded and recordFile carry state across
 * touch events, timers and callbacks; a non-null recordFile is what enables upload and the quit
 * confirmation.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.TokenInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.VoiceRecordView;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenter;
import com.dalvebex.tongzhuogame.ui.live.RecordView;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Acts as the RecordView the presenter calls back into. The hosting activity must implement
 * VoiceRecordView, because onAttach casts it.
 */
public class LiveRewardRecordFragment extends BaseFragment<RecordView, LiveRewardPresenter> implements RecordView {
    /**
     * Compared with the value returned by AudioRecorder.stopRecord(). A clip below this value is
     * discarded instead of being recognized.
     */
    private static final int MIN_VOICE_LENGTH = 3; // 语音最小录音长度

    @BindView(R.id.mCircleCountdown)
    CircleProgressView mCircleCountdown;
    @BindView(R.id.mIvRecordVoice)
    ImageView mIvRecordVoice;
    @BindView(R.id.mTvRecordHint)
    TextView mTvRecordHint;
    @BindView(R.id.mFeedContainer)
    View mFeedContainer;
    @BindView(R.id.mPlayVoice)
    ImageView mPlayVoice;
    @BindView(R.id.mBtPlay)
    View mBtPlay;
    @BindView(R.id.mPlayingCard)
    View mPlayingCard;
    @BindView(R.id.mBtFeed)
    CheckBox mBtFeed;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mAuthorTv)
    TextView mAuthorTv;
    @BindView(R.id.mFailContent)
    TextView mFailContent;
    @BindView(R.id.mIcon)
    ImageView mIcon;
    @BindView(R.id.mStatus)
    ImageView mStatus;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mBg)
    SimpleDraweeView mBg;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mBlGuide)
    BubbleLayout mBlGuide;

    /**
     * Read from the arguments. After a successful recognition it is replaced by update(content),
     * and the replaced instance is the one later uploaded.
     */
    VoiceCardInfo voiceCardInfo;

    long roomId;
    String bagId;

    /**
     * Stays null until onTokenReceived, and recognizeVoice passes whatever value it holds at that
     * moment.
     */
    private String token;
    private AudioRecorder audioRecorder;
    private AudioManager audioManager;
    /**
     * Non-null from startRecord until the clip is discarded, reset, retried or quit. Upload, back
     * handling and the left title button all treat it as "a clip exists".
     */
    private File recordFile;
    /**
     * Starts as the string resource read in bindViews and is overwritten when the presenter
     * delivers token info.
     */
    private String appKey;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    /**
     * True from startRecord until a result, reset or discard. ACTION_DOWN is ignored while it is
     * set, so pressing again during recognition does nothing.
     */
    private boolean recording;
    private VoiceRecordView host;
    /**
     * Set once a recognized result is shown, so the next press first clears that result through
     * onRetryClick.
     */
    private boolean hasRecorded;
    /**
     * Pairs muteMusicStream with unmuteMusicStream, so repeated calls to either one change the
     * stream only once.
     */
    private AtomicBoolean muted = new AtomicBoolean(false);

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static LiveRewardRecordFragment newInstance(VoiceCardInfo voiceCardInfo, long roomId, String bagId) {
        LiveRewardRecordFragment fragment = new LiveRewardRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mVoiceCardInfo", voiceCardInfo);
        bundle.putLong("roomId", roomId);
        bundle.putString("bagId", bagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private File createRecordFile() {
        // Always the same file name in the voice directory, so each new recording replaces the
        // previous one on disk.
        return new File(StoragePaths.voiceDir(getContext()) + File.separator + "voice_feed.aac");
    }

    private synchronized void muteMusicStream() {
        // On API 23 and above the mute goes through adjustStreamVolume with ADJUST_MUTE; older
        // versions use setStreamMute.
        if (!muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            muted.set(true);
        }
    }

    /**
     * Returns to the pre-recording state after a failed recognition: idle hint and mic icon, fail
     * text shown, send button hidden, clip detached.
     */
    private void resetRecordView() {
        recording = false;
        mTvRecordHint.setText(R.string.press_start_record);
        mIcon.setImageResource(R.drawable.voice_mic_bg);
        mStatus.setImageDrawable(null);
        mFailContent.setVisibility(View.VISIBLE);
        mTitleBar.setRightButtonVisible(View.INVISIBLE);

        if (recordFile != null) {
            recordFile.deleteOnExit();
            recordFile = null;
        }
    }

    /**
     * Called one second after a successful recognition. It shows the card and the send button,
     * then plays the clip straight away.
     */
    private void showRecordResult() {
        recording = false;
        mPlayingCard.setVisibility(View.VISIBLE);
        mTvRecordHint.setText(R.string.voice_re_record);
        mTitleBar.setRightButtonVisible(View.VISIBLE);
        mIcon.setImageResource(R.drawable.ic_voice_comment_send);
        mStatus.setImageDrawable(null);
        mFeedContainer.setVisibility(View.VISIBLE);
        mBlGuide.setVisibility(View.VISIBLE);

        hasRecorded = true;
        // 播放录音
        presenter.playVoice(recordFile);
        // Swapping in the animation drawable marks playback as running; onVoiceClick and
        // stopPlayAnimation test for an AnimationDrawable to read that state.
        mPlayVoice.setImageResource(R.drawable.feed_voice_record_anim);
        ((AnimationDrawable) mPlayVoice.getDrawable()).start();
    }

    /**
     * If a clip is still held, only the hint changes. Otherwise the idle hint and mic icon come
     * back and the send button is hidden again.
     */
    private void restoreRecordHint() {
        if (recordFile != null) {
            mTvRecordHint.setText("按住重新录制");
        } else {
            mTvRecordHint.setText(R.string.press_start_record);
            mIcon.setImageResource(R.drawable.voice_mic_bg);
            mTitleBar.setRightButtonVisible(View.INVISIBLE);
        }
    }

    private void startRecord() {
        recording = true;
        // Clears a system microphone mute before recording, so the recorder receives microphone
        // input.
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        recordFile = createRecordFile();
        recordFile.deleteOnExit();
        // Prepares microphone capture into an MPEG-4 container with AAC encoding, written to
        // recordFile. The music stream is muted after prepare and before start, and recognizeVoice
        // unmutes it once the recording stops.
        audioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4,
                MediaRecorder.AudioEncoder.AAC, 16000, 44100, 1, recordFile);
        muteMusicStream();
        audioRecorder.startRecord();
    }

    private void showRecognizing() {
        mTvRecordHint.setText(R.string.voice_recognizing);
        mIcon.setImageResource(R.drawable.voice_recognize_img);
        mStatus.setImageResource(R.drawable.feed_voice_record_anim);
        ((AnimationDrawable) mStatus.getDrawable()).start();
    }

    /**
     * Runs on each press. With RECORD_AUDIO granted, it stops any playback, starts the countdown,
     * hides the fail text and the result card, and begins recording. Without it, it shows a dialog
     * whose confirm button requests RECORD_AUDIO and WRITE_EXTERNAL_STORAGE. A denial opens the
     * settings dialog and is tracked with refer 3. A grant does not start recording; the user must
     * press again.
     */
    private void checkPermissionAndRecord() {
        if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            presenter.checkPlaying();

            stopPlayAnimation();

            setRecordingIndicator(true);
            // The countdown ending calls stopRecord, the same as lifting the finger. The
            // selected-state check in stopRecord makes whichever call comes second do nothing.
            mCircleCountdown.startProgress(this::stopRecord);

            mFailContent.setVisibility(View.INVISIBLE);
            mPlayingCard.setVisibility(View.GONE);
            mTvRecordHint.setText(R.string.recording_voice_tips);

            hasRecorded = false;
            startRecord();
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.voice_call_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> addSubscription(new RxPermissions(getActivity())
                            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (!granted) {
                                    // Only a denial is handled here. The error processor ignores
                                    // request errors.
                                    PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
                                    AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(3));
                                }
                            }, RxUtils.IgnoreErrorProcessor))).show(getChildFragmentManager());
        }
    }

    /**
     * The mic view's selected state also serves as the "recording in progress" flag that
     * stopRecord checks.
     */
    private void setRecordingIndicator(boolean indicate) {
        mIvRecordVoice.setSelected(indicate);
    }

    private void recognizeVoice() {
        // The recorder is stopped inside map, so it runs on the scheduler set by
        // rxSchedulerHelper. The subscriber then uses the returned value to choose between
        // recognition and discard.
        addSubscription(Observable.just(0)
                .map(time -> {
                    // 停止录音
                    return audioRecorder.stopRecord();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(time -> {
                    // Example: a return of 5 with a non-empty file goes to recognition. A return
                    // of 2 shows the too-short toast, tracks refer 1 and deletes the file. A
                    // return of -1, or an empty file, skips the toast but still deletes the file.
                    if (time >= MIN_VOICE_LENGTH && recordFile != null && recordFile.length() > 0) {
                        presenter.recognizeVoice(recordFile, voiceCardInfo.content(), appKey, token);
                        showRecognizing();
                    } else {
                        if (time != -1 && time < MIN_VOICE_LENGTH && recordFile != null && recordFile.length() > 0) {
                            ToastUtils.showWarningToast(R.string.voice_too_short_hint);
                            AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(1));
                        }
                        if (recordFile != null) {
                            recordFile.delete();
                            recordFile = null;
                        }
                        restoreRecordHint();
                        recording = false;
                    }
                    // Runs in both branches, so the music stream is restored whether the clip is
                    // kept or dropped.
                    unmuteMusicStream();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Acts only while the mic view is selected. Because of that, a release after a denied
     * permission, or a second stop from the countdown, does nothing.
     */
    private void stopRecord() {
        if (mIvRecordVoice.isSelected()) {
            setRecordingIndicator(false);
            mCircleCountdown.stopProgress();
            recognizeVoice();
        }
    }

    private synchronized void unmuteMusicStream() {
        if (muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            muted.set(false);
        }
    }

    /**
     * Presenter callback that closes the progress and finishes the activity, unless it is already
     * finishing.
     */
    @Override
    public void onCloseRecord() {
        stopProgress(true);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection needs the host to supply a FeedActivityComponent. The presenter is taken from
        // that same component, not injected into a field.
        FeedActivityComponent appComponent = getComponent(FeedActivityComponent.class);
        appComponent.injectLiveRewardRecordFragment(this);
        presenter = appComponent.getLiveRewardPresenter();
    }

    /**
     * Shows the failure state and tracks refer 2. After one second the view is reset, but only if
     * the activity is still alive.
     */
    @Override
    public void onRecognizeFailed() {
        mStatus.setImageResource(R.drawable.voice_recognize_fail);
        mTvRecordHint.setText(R.string.recognize_failed);
        AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(2));
        addSubscription(Observable
                .timer(1, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(tick -> {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        resetRecordView();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onStopProgress() {
        stopProgress(false);
    }

    /**
     * Stops any playback before the base class releases its holders.
     */
    @Override
    protected void releaseHolders() {
        presenter.checkPlaying();
        super.releaseHolders();
    }

    @Override
    public void onRecognizeSuccess(String content) {
        mStatus.setImageResource(R.drawable.voice_recognize_success);
        mTvRecordHint.setText(R.string.recognize_success);
        // The recognized text replaces the card content, so the upload sends what was actually
        // recognized.
        voiceCardInfo = voiceCardInfo.update(content);

        AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(0));

        // Waits one second on the success status before showing the result, skipping it if the
        // activity is finishing or gone.
        addSubscription(Observable
                .timer(1, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(tick -> {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        showRecordResult();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement VoiceRecordView.
        host = (VoiceRecordView) activity;
    }

    /**
     * Returns true when back is consumed, meaning a clip exists and a quit dialog is shown.
     * Returns false to let the activity pop back to the card list.
     */
    public boolean onBackPressed() {
        if (recordFile != null) {
            new TipsFragment.Builder(getContext()).setTitleRes(R.string.record_voice_quit)
                    .setMessageRes(R.string.record_voice_quit_content)
                    .setLeftTextRes(R.string.record_voice_continue)
                    .setRightListener(v -> confirmQuit())
                    .show(getChildFragmentManager());

            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults. A null voiceCardInfo makes bindViews
        // skip filling in the card.
        if (arguments == null) {
            return;
        }
        voiceCardInfo = arguments.getParcelable("mVoiceCardInfo");
        roomId = arguments.getLong("roomId");
        bagId = arguments.getString("bagId");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stops playback and its animation whenever the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.checkPlaying();
        stopPlayAnimation();
    }

    /**
     * Clears the previous result before a new recording: it drops the clip reference, stops
     * playback, and hides the card, bubble guide and send button.
     */
    public void onRetryClick() {
        recordFile = null;
        hasRecorded = false;
        mPlayingCard.setVisibility(View.GONE);
        presenter.checkPlaying();
        mFeedContainer.setVisibility(View.INVISIBLE);
        mBlGuide.setVisibility(View.INVISIBLE);
        mTitleBar.setRightButtonVisible(View.INVISIBLE);
    }

    @OnClick(R.id.mBtPlay)
    public void onVoiceClick() {
        // A running animation means playback is on, so a tap stops it. Otherwise the tap replays
        // the clip, if there is one.
        if (mPlayVoice.getDrawable() instanceof AnimationDrawable) {
            presenter.checkPlaying();
            stopPlayAnimation();
        } else {
            if (recordFile != null) {
                presenter.playVoice(recordFile);
                mPlayVoice.setImageResource(R.drawable.feed_voice_record_anim);
                ((AnimationDrawable) mPlayVoice.getDrawable()).start();
            }
        }
    }

    @Override
    public void onPlayError() {
        ToastUtils.showErrorToast(R.string.play_voice_error);
    }

    /**
     * Replaces the animation with a static image, so later drawable-type checks read "not
     * playing".
     */
    @Override
    public void stopPlayAnimation() {
        Drawable drawable = mPlayVoice.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            mPlayVoice.setImageResource(R.drawable.voice_record_2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_reward_voice;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Requests a token asynchronously; the result arrives in onTokenReceived.
        presenter.getToken();
        audioRecorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Returning true consumes every event, so the view keeps receiving the ACTION_UP or
        // ACTION_CANCEL that ends a recording.
        mIvRecordVoice.setOnTouchListener((v, event) -> {
            onRecordTouch(v, event);
            return true;
        });
        // Uses the same quit rule as onBackPressed: confirm first if a clip exists, otherwise
        // leave through the host.
        mTitleBar.setLeftButtonClickListener((v) -> {
            if (recordFile != null) {
                new TipsFragment.Builder(getContext()).setTitleRes(R.string.record_voice_quit)
                        .setMessageRes(R.string.record_voice_quit_content)
                        .setLeftTextRes(R.string.record_voice_continue)
                        .setRightListener(view1 -> confirmQuit())
                        .show(getChildFragmentManager());
            } else {
                host.onBackPressed();
            }
        });
        mTitleBar.setRightButtonVisible(View.INVISIBLE);
        // The button is hidden until a result is shown. Upload sends roomId, bagId, the updated
        // card and the checkbox state, and the progress shown here is closed through onCloseRecord
        // or onStopProgress.
        mTitleBar.setRightButtonClickListener((v) -> {
            if (recordFile != null) {
                showProgress();
                presenter.uploadVoiceFeed(roomId, bagId, voiceCardInfo, mBtFeed.isChecked());
            }
        });
        appKey = getContext().getResources().getString(R.string.ali_voice_appkey);

        if (voiceCardInfo != null) {
            mTips.setText(voiceCardInfo.content_type_text());
            mContentTv.setText(voiceCardInfo.content());
            // Example: name "X" and singer "Y" give "《X》 Y". A null name leaves only the singer.
            String name = voiceCardInfo.name() == null ? "" : "《" + voiceCardInfo.name() + "》 ";
            mAuthorTv.setText(name + voiceCardInfo.singer());
            // Picks one of six background drawables by id modulo 6; for example, id 14 uses the
            // name ending in "_2".
            mBg.setImageURI(ImageUtils.buildResourceUri(IconResources
                    .getDrawableId(getContext(), "bg_voice_card_item_" + voiceCardInfo.id() % 6),
                    getContext().getPackageName()));
        }
    }

    public void onRecordTouch(View mTouchLayer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ignores a press while recording or recognizing is still in progress.
                if (recording) {
                    return;
                }
                if (hasRecorded) {
                    onRetryClick();
                }
                checkPermissionAndRecord();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                break;
        }
    }

    /**
     * Detaches the clip, leaves through the host and tracks the quit with the card id.
     */
    private void confirmQuit() {
        if (recordFile != null) {
            recordFile.deleteOnExit();
            recordFile = null;
        }
        host.onBackPressed();
        AppLike.getTrackManager().trackEvent("voice_record_quit", StatisticJsonBuilder.idJson(voiceCardInfo.id()));
    }

    @Override
    public void onTokenReceived(TokenInfo tokenInfo) {
        // Replaces the app key read from resources with the one delivered alongside the token.
        appKey = tokenInfo.app_key();
        token = tokenInfo.token();
    }
}
