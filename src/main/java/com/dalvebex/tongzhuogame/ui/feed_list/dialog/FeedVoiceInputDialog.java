/*
 * A bottom-sheet dialog for recording, replaying and sending a short voice comment with a
 * press-and-hold button. A touch goes down on the button, the microphone permission is checked,
 * the recorder starts and the music stream is muted. On release, or when the progress ring
 * finishes, the recording stops. The clip is then either kept, which switches the dialog to a send
 * state, or thrown away, which returns it to idle. A tap in the send state passes the duration to
 * the send listener and dismisses the dialog. The state field, the touch coordinates and the muted
 * flag tie these steps together, and all playback calls run on one executor.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

public class FeedVoiceInputDialog extends BaseDialogFragment {

    @BindView(R.id.mHeaderLl)
    LinearLayout mHeaderLl;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mCommentVoiceView)
    CommentVoiceView mCommentVoiceView;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mProgressView)
    CircleProgressView mProgressView;
    @BindView(R.id.mRecordVoiceIv)
    ImageView mRecordVoiceIv;
    @BindView(R.id.mIconIv)
    ImageView mIconIv;
    @BindView(R.id.mTvRecordHint)
    TextView mTvRecordHint;

    /**
     * Raw screen coordinates of the last touch-down, written only in the recorded state.
     * handleTouch compares them with the release point to tell a tap from a drag.
     */
    float downX;
    float downY;

    String title;

    @Inject
    CommonApi commonApi;
    @Inject
    FeedApi feedApi;

    /**
     * Shortest clip that is kept, in the units recorder.stopRecord() returns. Shorter clips are
     * deleted in finishRecording.
     */
    private static final int MIN_DURATION = 2;
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECORDED = 2;

    /**
     * Set only when a recording is accepted, and handed to sendListener on send.
     */
    private int duration;
    private Action1<Integer> sendListener;
    private int state;
    private AudioRecorder recorder;
    private AudioManager audioManager;
    private File recordFile;
    private Executor playbackExecutor;
    /**
     * Records whether this dialog muted the music stream. muteVolume and restoreVolume check it so
     * that each acts at most once per cycle and the stream is unmuted only after this dialog muted
     * it.
     */
    private AtomicBoolean muted = new AtomicBoolean(false);

    /**
     * With RECORD_AUDIO already granted, recording starts at once. Without it, a tips dialog
     * appears, and its right button requests RECORD_AUDIO and WRITE_EXTERNAL_STORAGE. A denial
     * shows the go-to-settings dialog and tracks referJson(3). A grant starts nothing here; the
     * next press on the button does.
     */
    private void requestPermissionAndRecord() {
        if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            setRecordSelected(true);
            // The ring calls stopRecord when it completes, so a held button still ends the
            // recording at the ring's limit.
            mProgressView.startProgress(this::stopRecord);
            startRecording();
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> addSubscription(new RxPermissions(getActivity())
                            .request(Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (!granted) {
                                    PermissionDialogs.showGoSettingDialog(
                                            getContext(),
                                            R.string.voice_call_request_permission_fail,
                                            getChildFragmentManager()
                                    );
                                    AppLike.getTrackManager().trackEvent("record_voice",
                                            StatisticJsonBuilder.referJson(3));
                                }
                            }, RxUtils.IgnoreErrorProcessor)))
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Stops the recorder inside an Observable and decides what happens to the clip in the
     * subscriber. A clip of at least MIN_DURATION with a non-empty file is kept. For example, 1
     * with a non-empty file shows the too-short toast and is deleted, while -1 is deleted without
     * a toast.
     */
    private void finishRecording() {
        addSubscription(Observable.just(0)
                .map(value -> recorder.stopRecord())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(duration -> {
                    if (duration >= MIN_DURATION && recordFile != null && recordFile.length() > 0) {
                        this.duration = duration;
                        showSendState();
                    } else {
                        if (duration != -1 && duration < MIN_DURATION
                                && recordFile != null && recordFile.length() > 0) {
                            ToastUtils.showInfoToast(R.string.voice_too_short_hint);
                            AppLike.getTrackManager().trackEvent("record_voice",
                                    StatisticJsonBuilder.referJson(1));
                        }
                        // A clip that is not kept loses its file and the reference, so playback or
                        // send cannot pick up a stale clip.
                        if (recordFile != null) {
                            recordFile.delete();
                            recordFile = null;
                        }
                        state = STATE_IDLE;
                    }

                    // Runs on both success branches, so the music stream comes back whether or not
                    // the clip was kept.
                    restoreVolume();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * The button's selected flag acts as the guard. It is cleared before finishing, so a second
     * call, for example the ring timing out and then the finger lifting, does nothing.
     */
    private void stopRecord() {
        if (mRecordVoiceIv.isSelected()) {
            setRecordSelected(false);
            mProgressView.stopProgress();
            finishRecording();
        }
    }

    /**
     * On API 23 and later the stream is unmuted through adjustStreamVolume with ADJUST_UNMUTE.
     * Older versions use setStreamMute(false). This method is synchronized with muteVolume so that
     * the flag check and the change happen together.
     */
    private synchronized void restoreVolume() {
        if (muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_UNMUTE,
                        0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            muted.set(false);
        }
    }

    /**
     * The title travels in the arguments under "mTitleString" and is read back in onCreate.
     */
    public static FeedVoiceInputDialog newInstance(String title) {
        FeedVoiceInputDialog d = new FeedVoiceInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mTitleString", title);
        d.setArguments(bundle);
        return d;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feed_voice_input;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData() {
    }

    /**
     * The dialog is dismissed even when no listener was set.
     */
    private void onSendClick() {
        if (sendListener != null) {
            sendListener.call(duration);
        }
        dismissDialog();
    }

    /**
     * The file name is fixed, so each new recording replaces the previous file in the voice
     * directory.
     */
    private File createRecordFile() {
        return new File(StoragePaths.voiceDir(getContext())
                + File.separator + "voice_comment.aac");
    }

    /**
     * Returns the UI to the idle look and stops playback, which resets the tap coordinates and
     * hides the header with the recorded clip.
     */
    @OnClick(R.id.mClearTv)
    public void onClearClick() {
        downX = downY = 0f;
        mHeaderLl.setVisibility(View.GONE);
        stopPlayback();
        state = STATE_IDLE;
        mIconIv.setImageResource(R.drawable.voice_mic_bg);
        mTvRecordHint.setText(getString(R.string.feed_press_to_record));
        AppLike.getTrackManager().trackEvent("feed_voice_comment_clear");
    }

    /**
     * The single-thread executor makes play and stop calls run one after another, in the order
     * they were issued.
     */
    private void initViews() {
        recorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        playbackExecutor = Executors.newSingleThreadExecutor();

        mAvatar.setImageURI(AppLike.selfAvatar());
        mTitleTv.setText(title);

        // Returning true consumes every event, so the button keeps receiving the matching UP or
        // CANCEL after a DOWN.
        mRecordVoiceIv.setOnTouchListener((v, event) -> {
            handleTouch(v, event);
            return true;
        });
    }

    /**
     * 录音状态：起始状态--录音（按住录音按钮）--已录制（松开录音按钮）
     */
    private boolean isIdleState() {
        return state == STATE_IDLE;
    }

    private boolean isRecordingState() {
        return state == STATE_RECORDING;
    }

    private void setRecordSelected(boolean selected) {
        mRecordVoiceIv.setSelected(selected);
    }

    private boolean isRecordedState() {
        return state == STATE_RECORDED;
    }

    /**
     * Mutes the music stream for the length of a recording, using ADJUST_MUTE on API 23 and later
     * and setStreamMute(true) before that. When the stream is already muted by this dialog,
     * nothing happens.
     */
    private synchronized void muteVolume() {
        if (!muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_MUTE,
                        0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            muted.set(true);
        }
    }

    /**
     * Switches to the recorded state. The header then shows the clip length, and the button turns
     * into a send button.
     */
    private void showSendState() {
        state = STATE_RECORDED;
        mCommentVoiceView.showDuration(duration);

        mHeaderLl.setVisibility(View.VISIBLE);
        mIconIv.setImageResource(R.drawable.ic_voice_comment_send);
        mTvRecordHint.setText(getString(R.string.text_send));
    }

    /**
     * The state is set to recording before the recorder is prepared, so a repeated DOWN during
     * setup is ignored by handleTouch.
     */
    private void startRecording() {
        int samplingRate = 16_000; // 16kHz
        int channel = 1; // 单声道

        state = STATE_RECORDING;

        // A muted microphone is unmuted first, since the capture depends on it.
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        // deleteOnExit only removes the file when the JVM ends. The normal discard path is the
        // explicit delete in finishRecording.
        recordFile = createRecordFile();
        recordFile.deleteOnExit();

        recorder.prepareRecord(
                1,
                2,
                3,
                samplingRate,
                44_100,
                channel,
                recordFile);

        // The stream is muted after prepareRecord and before startRecord, so the music stream is
        // silent for the whole capture.
        muteVolume();

        recorder.startRecord();
    }

    @Override
    protected void inject() {
        getComponent(FeedListComponent.class).injectFeedVoiceInputDialog(this);
    }

    @Override
    protected void initView(View rootView) {
        initViews();
    }

    /**
     * getArguments() must be set, as newInstance does. Otherwise reading the title throws a
     * NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("mTitleString");
    }

    @Override
    public void onDestroyView() {
        // The view may already be unbound here, and stopPlayback dereferences it.
        if (mCommentVoiceView != null) {
            stopPlayback();
        }
        super.onDestroyView();
    }

    /**
     * Toggles playback of the recorded file. While it plays, the view shows its playing state, and
     * it stops on each item the player emits. Play runs on playbackExecutor and results come back
     * on the main thread, where an error shows a toast.
     */
    @OnClick(R.id.mCommentVoiceView)
    public void onVoiceClick() {
        if (mCommentVoiceView.isPlaying()) {
            stopPlayback();
        } else {
            mCommentVoiceView.startPlaying();
            addSubscription(RxAudioPlayer.getInstance().play(
                    PlayConfig.file(recordFile).streamType(AudioManager.STREAM_MUSIC).build())
                    .subscribeOn(Schedulers.from(playbackExecutor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(__ -> mCommentVoiceView.stopPlaying(),
                            throwable -> ToastUtils.showErrorToast(R.string.play_voice_error))
            );
        }
    }

    public void setSendListener(Action1<Integer> sendListener) {
        this.sendListener = sendListener;
    }

    private void stopPlayback() {
        mCommentVoiceView.stopPlaying();
        // defer makes stopPlay() run on playbackExecutor at subscription, not on the calling
        // thread while the chain is being built.
        addSubscription(Observable.defer(() -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(playbackExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * DOWN in the idle state starts recording, and DOWN in the recorded state remembers the touch
     * point. UP or CANCEL in the recorded state sends only if the finger moved under 10 px on both
     * axes: down (100,200) and up (105,208) sends, while up (115,200) does not. In every other
     * state, release stops the recording.
     */
    public void handleTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Repeated DOWN events while a recording is running are ignored.
                if (isRecordingState()) return;

                if(isRecordedState()) {
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                }

                if (isIdleState()) {
                    requestPermissionAndRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isRecordedState()) {
                    if(Math.abs(ev.getRawX() - downX) < 10 && Math.abs(ev.getRawY() - downY) < 10 ) {
                        onSendClick();
                    }
                    break;
                }

                stopRecord();
                break;
        }
    }
}
