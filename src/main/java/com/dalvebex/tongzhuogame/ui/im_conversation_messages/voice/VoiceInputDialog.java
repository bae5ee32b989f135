/*
 * Implements hold-to-talk voice capture in a dialog. A touch listener on the press button starts
 * the recorder on DOWN and stops it on UP or CANCEL, and a drag above the button marks the clip as
 * cancelled. The button's selected state marks a recording in progress, and RxAmplitude emissions,
 * read on the main thread, drive a countdown that stops the recording at the time limit. Once
 * stopped, a clip of at least the minimum length with a non-empty file goes to the listener found
 * in onAttach; music playback is muted while recording and unmuted when the duration result
 * arrives.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.github.piasy.rxandroidaudio.RxAmplitude;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class VoiceInputDialog extends IMOperationDialog {

    /**
     * Time limit in seconds; the countdown stops the recording when progress reaches it, and
     * dispatchVoice caps any reported duration at this value.
     */
    private static final int MAX_DURATION_SECONDS = 60;
    /**
     * Durations below this many seconds become -1 in stopRecording and are never sent.
     */
    private static final int MIN_DURATION_SECONDS = 2;
    /**
     * Shared delay in milliseconds for showing the ripple after a press and for restoring the hint
     * after a release.
     */
    private static final int HINT_RESET_DELAY_MS = 300;
    /**
     * Remaining-time hints begin this many seconds before the limit, i.e. at 57 seconds for a
     * 60-second limit.
     */
    private static final int WARNING_SECONDS = 3;

    private File recordFile;
    private AudioRecorder audioRecorder;
    private Subscription recordSubscription;
    private VoiceInputListener inputListener;
    /**
     * Tracks whether this dialog muted the music stream; both mute and restore check it, so each
     * one acts at most once per recording.
     */
    private AtomicBoolean systemMuted = new AtomicBoolean(false);
    /**
     * True while the finger is held above the button; read at release to drop the clip and
     * suppress the too-short hint.
     */
    private boolean cancelled;
    /**
     * Marks that the countdown hint is on screen, so drag handling does not overwrite it.
     */
    private boolean timeLimitReached = false;
    private VoiceRippleView voiceRippleView;
    private TextView pressToSayView;
    private TextView hintView;
    private AudioManager audioManager;
    /**
     * Set once in initContentView; the countdown compares progress against it.
     */
    private int maxDuration;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_voice_input;
    }

    /**
     * Runs for each amplitude tick on the main thread with elapsed seconds from the recorder.
     * Example, limit 60: a value of 58 shows 2 remaining, and a value of 60 shows 0 and ends the
     * press through onPressEnd.
     */
    private void updateCountdown(int seconds) {
        if (seconds >= maxDuration - WARNING_SECONDS) { // last 3s count down
            timeLimitReached = true;
            String hint = getString(R.string.voice_msg_input_hint_time_limited_formatter, (maxDuration - seconds));
            hintView.setText(hint);
            hintView.setTextColor(0xFF63637C);
            if (seconds == maxDuration) {
                onPressEnd();
            }
        }
    }

    /**
     * A new path is requested for each recording, keyed by AppLike.selfUid() and
     * IMConversationMessagesActivity.getUid().
     */
    private File createRecordFile() {
        return new File(StoragePaths.newEmoticonFilePath(getContext(), AppLike.selfUid(), IMConversationMessagesActivity.getUid()));
    }

    /**
     * Silences STREAM_MUSIC; ADJUST_MUTE via adjustStreamVolume is used from API 23, and
     * setStreamMute below that.
     */
    private synchronized void muteSystemSound() {
        if (!systemMuted.get()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            systemMuted.set(true);
        }
    }

    /**
     * startRecording returns true unconditionally, so every press marks the button selected, and
     * other handlers treat that as "recording running".
     */
    private void onPressStart() {
        if (startRecording()) {
            pressToSayView.setSelected(true);
        }
    }

    /**
     * The countdown flag is reset here so drag hints work again on the next press.
     */
    private void onPressEnd() {
        timeLimitReached = false;
        if (pressToSayView.isSelected()) {
            // Skipped when no recording is running, for example on the UP that follows an
            // automatic stop at the time limit.
            stopRecording();
        }
        if (pressToSayView != null && voiceRippleView != null) {
            pressToSayView.setSelected(false);
            // The hint is restored after a delay, so a too-short message that stopRecording has
            // just set remains readable for a moment.
            pressToSayView.postDelayed(() -> {
                hintView.setText(R.string.hint_press_to_say);
                hintView.setTextColor(0xFF63637C);
            }, HINT_RESET_DELAY_MS);
            // Cancels the ripple scheduled at press time if it has not fired yet.
            voiceRippleView.removeCallbacks(showRippleRunnable);
            voiceRippleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called on MOVE with the finger on or below the button's top edge; it clears the cancel mark
     * and shows the speaking hint unless the countdown is shown.
     */
    private void onDragInside() {
        if (!timeLimitReached && pressToSayView.isSelected()) {
            hintView.setText(R.string.voice_msg_input_hint_speaking);
            hintView.setTextColor(0xFF63637C);
        }
        cancelled = false;
    }

    /**
     * Called on MOVE with the finger above the button; it sets the cancel mark and, outside the
     * countdown, shows the release-to-cancel hint.
     */
    private void onDragOutside() {
        if (!timeLimitReached) {
            hintView.setText(R.string.release_to_cancel);
            hintView.setTextColor(0xFFFF5A51);
        }
        cancelled = true;
    }

    /**
     * The deferred body runs synchronously on subscribe because of Schedulers.immediate. It
     * unmutes the microphone, creates the file, prepares and starts the recorder, schedules the
     * ripple and mutes music. Afterwards RxAmplitude ticks are observed on the main thread only to
     * read progress() for the countdown. Errors from any step are passed to IgnoreErrorProcessor
     * and then to onRecordFailed.
     */
    private boolean startRecording() {
        // 使用 defer 确保每次订阅时都重新执行
        recordSubscription = Observable.defer(() -> {
            // 启动录音前自动取消麦克风静音
            if (audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(false);
            }
            // Each press writes to its own new file.
            recordFile = createRecordFile();
            audioRecorder.prepareRecord(
                    MediaRecorder.AudioSource.MIC,
                    MediaRecorder.OutputFormat.MPEG_4,
                    MediaRecorder.AudioEncoder.AAC, recordFile);
            // 按钮按下后延时抬起才显示水波动画，未达延时就抬起则不显示水波
            voiceRippleView.postDelayed(showRippleRunnable, HINT_RESET_DELAY_MS);
            // Runs only after prepareRecord has returned, so an exception in prepareRecord leaves
            // music unmuted.
            muteSystemSound();
            audioRecorder.startRecord();
            return Observable.just(true);
        })
                .flatMap(new Func1<Boolean, Observable<Integer>>() {
                    @Override public Observable<Integer> call(Boolean b) {
                        // Only the timing of these amplitude values matters; the values themselves
                        // are ignored.
                        return RxAmplitude.from(audioRecorder);
                    }
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> updateCountdown(audioRecorder.progress()),
                        throwable -> {
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                            onRecordFailed();
                        });

        // The subscription is also registered through the base dialog's addSubscription.
        addSubscription(recordSubscription);
        return true;
    }

    /**
     * Only hides the ripple and warns; the button remains selected, so the user's release still
     * runs stopRecording.
     */
    private void onRecordFailed() {
        voiceRippleView.setVisibility(View.INVISIBLE);
        ToastUtils.showWarningToast(R.string.voice_msg_record_fail);
    }

    /**
     * The amplitude subscription is cancelled before stopRecord, so countdown ticks end first. The
     * duration step subscribes synchronously and maps results under MIN_DURATION_SECONDS to -1.
     * Example: a 1-second clip shows the too-short hint unless cancelled, and a 10-second clip
     * reaches sendIfNotCancelled.
     */
    private void stopRecording() {
        // 取消录音订阅
        if (recordSubscription != null && !recordSubscription.isUnsubscribed()) {
            recordSubscription.unsubscribe();
            recordSubscription = null;
        }

        // 获取录音时长
        addSubscription(
                Observable.defer(() -> {
                    int duration = audioRecorder.stopRecord();
                    if (duration >= MIN_DURATION_SECONDS) {
                        return Observable.just(duration);
                    } else {
                        return Observable.just(-1);
                    }
                })
                        .subscribe(integer -> {
                            // System sound is restored on every duration result, whether or not
                            // the recording was sent.
                            if (integer > 0 && recordFile != null) {
                                sendIfNotCancelled(recordFile, integer);
                            } else {
                                if (!cancelled) {
                                    hintView.setText(R.string.audio_too_short);
                                    hintView.setTextColor(0xFFFF5A51);
                                }
                            }
                            restoreSystemSound();
                        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Reverses muteSystemSound only when systemMuted says this dialog muted the stream.
     */
    private synchronized void restoreSystemSound() {
        if (systemMuted.get()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            systemMuted.set(false);
        }
    }

    /**
     * The listener comes from the activity if it implements VoiceInputListener, otherwise from the
     * parent fragment. If neither implements it, the dialog dismisses itself.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VoiceInputListener) {
            inputListener = (VoiceInputListener) context;
        } else if (getParentFragment() instanceof VoiceInputListener) {
            inputListener = (VoiceInputListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Drops the clip when the finger was above the button at release.
     */
    private void sendIfNotCancelled(File file, Integer duration) {
        if (cancelled) return;
        dispatchVoice(file, duration);
    }

    /**
     * Makes the ripple visible once the press has lasted HINT_RESET_DELAY_MS; the speaking hint is
     * shown only while the button is still selected.
     */
    private Runnable showRippleRunnable = new Runnable() {
        @Override public void run() {
            if (voiceRippleView != null) {
                if (pressToSayView.isSelected()) {
                    hintView.setText(R.string.voice_msg_input_hint_speaking);
                    hintView.setTextColor(0xFF63637C);
                }
                voiceRippleView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Fetches the shared AudioRecorder and the AudioManager first, since the touch handlers rely
     * on both, then binds the three views.
     */
    @Override
    public void initContentView(View contentView) {
        audioRecorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxDuration = MAX_DURATION_SECONDS;

        ButterKnife.bind(this, contentView);
        voiceRippleView = ButterKnife.findById(contentView, R.id.mVoiceRipple);
        pressToSayView = ButterKnife.findById(contentView, R.id.mTvPress2Say);
        hintView = ButterKnife.findById(contentView, R.id.tv_voice_msg_input_hint);

        // Consuming every event with true keeps MOVE and UP arriving here after DOWN. CANCEL ends
        // the press exactly like UP, so it can still send the clip.
        pressToSayView.setOnTouchListener((v, ev) -> {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指按下
                    // Notified on every DOWN, before recording starts.
                    if (inputListener != null) inputListener.onRecordStart();
                    onPressStart();
                    break;
                case MotionEvent.ACTION_UP: // 手指抬起
                    onPressEnd();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onPressEnd();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!pressToSayView.isSelected()) {
                        break;
                    }
                    // Coordinates are relative to the button, so only a drag above its top edge
                    // counts as outside.
                    if (ev.getY() < 0) {
                        onDragOutside();
                    } else {
                        onDragInside();
                    }

                    break;
            }
            return true;
        });
    }

    private void dispatchVoice(File voiceFile, Integer duration) {
        if (!voiceFile.exists() || voiceFile.length() == 0) {
            // no recorded data, ask the user to check the permission
            PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
            return;
        }
        // The delivered duration never exceeds MAX_DURATION_SECONDS; for example, 62 is reported
        // as 60.
        if (inputListener != null) {
            inputListener.onVoiceRecorded(voiceFile, duration <= MAX_DURATION_SECONDS ? duration : MAX_DURATION_SECONDS);
        }
    }

    /**
     * onRecordStart is called on each press; onVoiceRecorded is called only for clips that are
     * long enough, not cancelled and not empty.
     */
    public interface VoiceInputListener {
        void onVoiceRecorded(File file, int duration);
        void onRecordStart();
    }
}
