/*
 * Records the user reading one voice card aloud, sends the clip for recognition, and lets the user
 * replay and submit it. Pressing the record button checks the microphone permission, mutes music
 * playback and starts writing an AAC file. Releasing it, or the countdown ending, stops recording
 * and either uploads the file through the presenter or drops a clip shorter than three seconds.
 * The presenter answers through onRecognizeSuccess or onRecognizeFailed, each of which waits one
 * second before moving to the submit state or back to the start. The flags recording and
 * readyToSubmit, together with recordFile, decide what a record press, retry, play or back does.
 */
package com.dalvebex.tongzhuogame.ui.feed;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoiceView;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class FeedVoiceRecordFragment extends BaseFragment<FeedVoiceView, FeedVoicePresenter> implements FeedVoiceView {


    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mTvRecordHint)
    TextView mTvRecordHint;
    @BindView(R.id.mIvRecordVoice)
    ImageView mIvRecordVoice;
    @BindView(R.id.mPlayingCard)
    View mPlayingCard;
    @BindView(R.id.mPlayVoice)
    ImageView mPlayVoice;
    @BindView(R.id.mBtPlay)
    View mBtPlay;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mAuthorTv)
    TextView mAuthorTv;
    @BindView(R.id.mCircleCountdown)
    CircleProgressView mCircleCountdown;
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

    /**
     * Taken from the arguments in onCreate, replaced by update(msg) after a successful
     * recognition, and passed to the host on publish.
     */
    VoiceCardInfo voiceCardInfo;

    private AudioRecorder audioRecorder;
    private AudioManager audioManager;
    private File recordFile; // 当前正在录制的文件
    /**
     * Starts as a string resource value set in bindViews. It is replaced, together with token,
     * when onTokenLoaded runs, and both go with every recognition request.
     */
    private String appKey;
    private String token; // 鉴权 token
    /**
     * Stays true from startRecording until the clip is rejected, recognized or fails recognition,
     * so presses during recognition are ignored as well.
     */
    private boolean recording;
    /**
     * The host activity, cast in onAttach; it receives publish and back requests.
     */
    private VoiceRecordView listener;
    /**
     * Set only by showRecordedState after a successful recognition; while true, pressing the
     * record button publishes instead of recording.
     */
    private boolean readyToSubmit;
    /**
     * Worked example: stopRecord returning 2 with a non-empty file gives the too-short toast and
     * deletes the file; 3 or more uploads it.
     */
    private static final int minRecordSeconds = 3;

    /**
     * Prevents muting twice, and prevents unmuting a stream this fragment never muted. The two
     * methods using it are synchronized so the check and the set happen as one step.
     */
    private AtomicBoolean muted = new AtomicBoolean(false);

    public static FeedVoiceRecordFragment newInstance(VoiceCardInfo voiceCardInfo) {
        FeedVoiceRecordFragment voiceRecordFragment = new FeedVoiceRecordFragment();
        Bundle args = new Bundle();
        args.putParcelable("mVoiceCardInfo", voiceCardInfo);
        voiceRecordFragment.setArguments(args);
        return voiceRecordFragment;
    }

    /**
     * Injection and the presenter both come from the host's FeedActivityComponent, so the host
     * must provide one.
     */
    @Override
    protected void initView() {
        FeedActivityComponent activityComponent = getComponent(FeedActivityComponent.class);
        activityComponent.injectFeedVoiceRecordFragment(this);
        presenter = activityComponent.getFeedVoicePresenter();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The file reference is cleared without deleting the file. The replay card is hidden and,
     * because recordFile is now null, the hint returns to its start text.
     */
    @OnClick(R.id.mBtRetry)
    public void onRetryClick() {
        recordFile = null;
        readyToSubmit = false;
        mPlayingCard.setVisibility(View.GONE);
        presenter.checkCanRecord();
        updateRecordHint();
    }

    @OnClick(R.id.mBtPlay)
    public void onVoiceClick() {
        // The play icon holds an AnimationDrawable only between starting playback and
        // stopPlaybackAnimation, so here it marks playback in progress and the click stops it.
        // Otherwise a click plays the recorded file, if one exists.
        if (mPlayVoice.getDrawable() instanceof AnimationDrawable) {
            presenter.checkCanRecord();
            stopPlaybackAnimation();
        } else if (recordFile != null) {
            presenter.playVoice(recordFile);
            mPlayVoice.setImageResource(R.drawable.feed_voice_record_anim);
            ((AnimationDrawable) mPlayVoice.getDrawable()).start();
        }
    }

    @Override
    public void onPlayError() {
        ToastUtils.showErrorToast(R.string.play_voice_error);
    }

    @Override
    public void stopPlaybackAnimation() {
        Drawable drawable = mPlayVoice.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            mPlayVoice.setImageResource(R.drawable.voice_record_2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_voice;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Until onTokenLoaded runs, token is null and appKey holds the resource value.
        presenter.getToken();
        audioRecorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Returning true consumes ACTION_DOWN, which the view needs in order to receive the
        // matching up or cancel event.
        mIvRecordVoice.setOnTouchListener((v, e) -> {
            onRecordTouch(v, e);
            return true;
        });

        // With a recorded file, leaving asks for confirmation, and confirming discards the file;
        // without one, back goes straight to the host.
        mTitleBar.setLeftButtonClickListener(v -> {
            if (recordFile != null) {
                new TipsFragment.Builder(getContext())
                        .setTitleRes(R.string.record_voice_quit)
                        .setMessageRes(R.string.record_voice_quit_content)
                        .setLeftTextRes(R.string.record_voice_continue)
                        .setRightListener(view1 -> discardRecording())
                        .build()
                        .show(getChildFragmentManager(), "");
            } else {
                listener.onBackPressed();
            }
        });
        appKey = getContext().getResources().getString(R.string.ali_voice_appkey);

        if (voiceCardInfo != null) {
            mTips.setText(voiceCardInfo.content_type_text());
            mContentTv.setText(voiceCardInfo.content());
            // For example, name X and singer Y give "《X》 Y"; a null name leaves just the singer.
            String music = voiceCardInfo.name() == null ? "" : "《" + voiceCardInfo.name() + "》 ";
            mAuthorTv.setText(music + voiceCardInfo.singer());
            // The background is chosen by card id modulo 6; for example, id 14 uses
            // bg_voice_card_item_2.
            int bgId = IconResources.getDrawableId(getContext(), "bg_voice_card_item_" + (voiceCardInfo.id() % 6));
            mBg.setImageURI(ImageUtils.buildResourceUri(bgId, getContext().getPackageName()));
        }
    }

    public void onRecordTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (recording) {// 已经在录制状态了 再点 没反应
                    return;
                }
                if (readyToSubmit) {// 已经录制完毕 则可以提交了
                    listener.voicePublish(voiceCardInfo);
                    return;
                }
                checkPermissionAndRecord();
                break;
            // Release and cancel are treated alike; onRecordButtonReleased ignores them unless
            // recording actually started.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRecordButtonReleased();
                break;
        }
    }

    private void checkPermissionAndRecord() {
        // The countdown's completion callback is onRecordButtonReleased, so recording stops by
        // itself when the progress runs out.
        if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            presenter.checkCanRecord();
            stopPlaybackAnimation();
            // The button's selected state is the marker onRecordButtonReleased checks before
            // stopping.
            setPendingVisibleHint(true);
            mCircleCountdown.startProgress(this::onRecordButtonReleased);
            mFailContent.setVisibility(View.INVISIBLE);
            mPlayingCard.setVisibility(View.GONE);
            mTvRecordHint.setText(R.string.recording_voice_tips);
            readyToSubmit = false;
            startRecording();
        } else {
            // Without permission, a dialog offers to request it. Granting it does not start
            // recording; the user has to press again. A denial opens a settings dialog and tracks
            // refer 3.
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.voice_call_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> addSubscription(new RxPermissions(getActivity())
                            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (!granted) {
                                    PermissionDialogs.showGoSettingDialog(getContext(),
                                            R.string.voice_call_request_permission_fail, getChildFragmentManager());
                                    AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(3));
                                }
                            }, RxUtils.IgnoreErrorProcessor)))
                    .show(getChildFragmentManager());
        }
    }

    private void setPendingVisibleHint(boolean range) {
        mIvRecordVoice.setSelected(range);
    }

    /**
     * recordFile must be cleared before listener.onBackPressed, because the host calls back into
     * onBackPressed here, which then returns false so the host pops or closes. The file is only
     * marked for deletion at exit.
     */
    private void discardRecording() {
        if (recordFile != null) {
            recordFile.deleteOnExit();
            recordFile = null;
        }
        listener.onBackPressed();
        AppLike.getTrackManager().trackEvent("voice_record_quit",
                StatisticJsonBuilder.idJson(voiceCardInfo.id()));
    }

    /**
     * Every recording uses the same fixed name, so a new recording replaces the previous file.
     */
    private File createRecordFile() {
        return new File(StoragePaths.voiceDir(getContext()) +
                File.separator + "voice_feed.aac");
    }

    /**
     * API 23 and above use adjustStreamVolume with ADJUST_MUTE; older versions use setStreamMute.
     */
    private synchronized void muteSystemSound() {
        if (!muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            muted.set(true);
        }
    }

    private synchronized void unmuteSystemSound() {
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
     * Runs one second after a failed recognition: it returns to the start hint, shows the failure
     * text and drops the file.
     */
    private void resetRecordState() {
        recording = false;
        mTvRecordHint.setText(R.string.press_start_record);
        mIcon.setImageResource(R.drawable.voice_mic_bg);
        mStatus.setImageDrawable(null);
        mFailContent.setVisibility(View.VISIBLE);
        if (recordFile != null) {
            recordFile.deleteOnExit();
            recordFile = null;
        }
    }

    /**
     * Runs one second after a successful recognition: it shows the replay card, turns the button
     * into submit, and starts playback with its animation.
     */
    private void showRecordedState() {
        recording = false;
        mPlayingCard.setVisibility(View.VISIBLE);
        mTvRecordHint.setText(R.string.voice_submit);
        mIcon.setImageResource(R.drawable.ic_voice_comment_send);
        mStatus.setImageDrawable(null);
        readyToSubmit = true;

        // 自动播放刚录制的声音
        presenter.playVoice(recordFile);
        mPlayVoice.setImageResource(R.drawable.feed_voice_record_anim);
        ((AnimationDrawable) mPlayVoice.getDrawable()).start();
    }

    private void updateRecordHint() {
        if (recordFile != null) {
            mTvRecordHint.setText(R.string.voice_submit);
        } else {
            mTvRecordHint.setText(R.string.press_start_record);
            mIcon.setImageResource(R.drawable.voice_mic_bg);
        }
    }

    @Override
    public void onTokenLoaded(TokenInfo result) {
        appKey = result.app_key();
        token = result.token();
    }

    /**
     * Clears a muted microphone, then creates the file and mutes music before startRecord, so
     * playback does not go on while the user speaks.
     */
    private void startRecording() {
        recording = true;

        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        recordFile = createRecordFile();
        recordFile.deleteOnExit();

        audioRecorder.prepareRecord(
                MediaRecorder.AudioSource.MIC,
                MediaRecorder.OutputFormat.MPEG_4,
                MediaRecorder.AudioEncoder.AAC,
                16000,
                44100,
                1,
                recordFile);
        muteSystemSound();
        audioRecorder.startRecord();
    }

    private void showRecognizingState() {
        mTvRecordHint.setText(R.string.voice_recognizing);
        mIcon.setImageResource(R.drawable.voice_recognize_img);
        mStatus.setImageResource(R.drawable.feed_voice_record_anim);
        ((AnimationDrawable) mStatus.getDrawable()).start();
    }

    /**
     * stopRecord runs inside the observable chain, and its result is the recorded duration
     * compared against minRecordSeconds. On upload, recording stays true until a recognition
     * callback arrives.
     */
    private void stopRecordingAndUpload() {
        addSubscription(Observable.just(0).map(i -> audioRecorder.stopRecord())
                .compose(RxUtils.<Integer>rxSchedulerHelper())
                .subscribe(recordDuration -> {
                    if (recordDuration >= minRecordSeconds && recordFile != null && recordFile.length() > 0) {
                        // 正常录制 可以上传
                        presenter.recognizeVoice(recordFile, voiceCardInfo.content(), appKey, token);
                        showRecognizingState();
                    } else {// 录音时间小于3s || 未开始录音 || 有录音但是文件大小为0
                        // The toast and refer 1 appear only for a real but short clip. A duration
                        // of -1, a missing file or an empty file is dropped silently.
                        if (recordDuration != -1 && recordDuration < minRecordSeconds &&
                                recordFile != null && recordFile.length() > 0) {
                            ToastUtils.showInfoToast(R.string.voice_too_short_hint);
                            AppLike.getTrackManager().trackEvent("record_voice",
                                    StatisticJsonBuilder.referJson(1));
                        }
                        if (recordFile != null) {
                            recordFile.delete();
                            recordFile = null;
                        }
                        updateRecordHint();
                        recording = false;
                    }
                    // Music is unmuted in both branches, after either upload or discard.
                    unmuteSystemSound();
                }, RxUtils.NetErrorProcessor)
        );
    }

    /**
     * After the countdown has auto-stopped, the selected state is false, so the later finger
     * release does nothing.
     */
    private void onRecordButtonReleased() {
        if (mIvRecordVoice.isSelected()) {
            setPendingVisibleHint(false);
            mCircleCountdown.stopProgress();
            stopRecordingAndUpload();
        }
    }

    @Override
    public void onRecognizeSuccess(String msg) {
        mStatus.setImageResource(R.drawable.voice_recognize_success);
        mTvRecordHint.setText(R.string.recognize_success);
        // The recognized text is folded into the card, which is later passed to voicePublish;
        // refer 0 is tracked.
        voiceCardInfo = voiceCardInfo.update(msg);
        AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(0));
        // The one-second delay keeps the success icon visible. The activity check skips the state
        // change if the screen has gone away.
        addSubscription(Observable.timer(1L, TimeUnit.SECONDS).compose(RxUtils.<Long>rxSchedulerHelper())
                .subscribe(v -> {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        showRecordedState();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onRecognizeFailed() {
        mStatus.setImageResource(R.drawable.voice_recognize_fail);
        mTvRecordHint.setText(R.string.recognize_failed);
        AppLike.getTrackManager().trackEvent("record_voice", StatisticJsonBuilder.referJson(2));
        // Same one-second delay and activity guard as on success; this one ends in
        // resetRecordState and tracks refer 2.
        addSubscription(Observable.timer(1L, TimeUnit.SECONDS).compose(RxUtils.<Long>rxSchedulerHelper())
                .subscribe(v -> {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        resetRecordState();
                    }
                }, RxUtils.NetErrorProcessor));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement VoiceRecordView, or this cast throws ClassCastException.
        listener = (VoiceRecordView) activity;
    }

    /**
     * Returns true when it shows the quit dialog, which consumes the back press. Returns false
     * when there is no file, so the host decides.
     */
    public boolean onBackPressed() {
        if (recordFile != null) {

            new TipsFragment.Builder(getContext())
                    .setTitleRes(R.string.record_voice_quit)
                    .setMessageRes(R.string.record_voice_quit_content)
                    .setLeftTextRes(R.string.record_voice_continue)
                    .setRightListener(view -> discardRecording())
                    .build()
                    .show(getChildFragmentManager(), "");
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, voiceCardInfo stays null and bindViews leaves the card text and
        // background unset.
        if (args == null) {
            return;
        }
        voiceCardInfo = args.getParcelable("mVoiceCardInfo");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls checkCanRecord, as the play-stop path in onVoiceClick does, and resets the play
        // icon when the fragment leaves the foreground.
        presenter.checkCanRecord();
        stopPlaybackAnimation();
    }

    @Override
    protected void releaseHolders() {
        presenter.checkCanRecord();
        super.releaseHolders();
    }
}
