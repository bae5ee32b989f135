/*
 * Hold-to-record voice dialog, opened with the touch-down event that started the gesture. Later
 * touch events arrive as TouchHolder posts on the EventBus, and all of them go through
 * handleTouch. A down starts an AAC recording into a new file, mutes the music stream and runs a
 * 15-second progress animation. A move with negative y arms cancellation, and lifting, a cancelled
 * gesture or the animation's end stops the recording. finishRecording then hands a long enough,
 * non-empty file to the VoiceSendListener or shows a hint and deletes it, and it restores the
 * music stream before the dialog dismisses itself.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.media.AudioManager;
import android.media.MediaRecorder.AudioEncoder;
import android.media.MediaRecorder.AudioSource;
import android.media.MediaRecorder.OutputFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.home.holders.TouchHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SendVoiceDialog extends BaseDialogFragment {

    /**
     * Caps a recording at 15 000 ms: the progress animator runs this long, and its end callback
     * stops recording.
     */
    private static final long MAX_RECORD_DURATION_MS = 15 * 1000;
    /**
     * Compared against the value stopRecord returns; anything shorter is not sent.
     */
    private static final int MIN_VOICE_SECONDS = 2;


    @BindView(R.id.mBlRecording)
    BubbleLayout mBlRecording;
    @BindView(R.id.mViewInputAnim)
    SimpleDraweeView mViewInputAnim;
    @BindView(R.id.mBlCancel)
    BubbleLayout mBlCancel;
    @BindView(R.id.mFlRecordVoice)
    FrameLayout mFlRecordVoice;
    @BindView(R.id.mTvHint)
    TextView mTvHint;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;

    @Inject
    EventBus eventBus;

    /**
     * The touch-down event parcelled through the arguments; setupViews replays it through
     * handleTouch to start recording.
     */
    MotionEvent downEvent;

    private ValueAnimator progressAnimator;

    private AudioRecorder audioRecorder;
    private AudioManager audioManager;
    private File voiceFile;

    /**
     * Set only by move events, so the last move before release decides whether the file is sent or
     * deleted.
     */
    private boolean cancelled;

    private VoiceSendListener listener;

    /**
     * Prevents muting twice and prevents unmuting a stream this dialog did not mute.
     */
    private AtomicBoolean muted = new AtomicBoolean(false);

    public static SendVoiceDialog newInstance(MotionEvent downEvent) {
        SendVoiceDialog dialog = new SendVoiceDialog();
        Bundle args = new Bundle();
        args.putParcelable("mDownEvent", downEvent);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void setupViews(View view) {

        audioRecorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Service.AUDIO_SERVICE);
        // Registered before the down event is replayed, so the move and up events posted next on
        // the bus reach onVoiceInputEvent.
        eventBus.register(this);

        showRecordingAnimation();
        handleTouch(downEvent);
    }

    public void setListener(VoiceSendListener listener) {
        this.listener = listener;
    }

    @Override
    protected void injectDependencies() {
        if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        }
    }

    private void handleTouch(MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onRecordPressed();
                break;
            case MotionEvent.ACTION_MOVE:
                float actionY = motionEvent.getY();
                // A negative y while recording (button selected) switches to the cancel bubble;
                // any other move restores the recording state and clears cancelled. For example, y
                // = -12 sets cancelled to true, and a later y = 30 sets it back to false.
                if (actionY < 0 && mFlRecordVoice.isSelected()) {
                    mBlRecording.setVisibility(View.GONE);
                    mBlCancel.setVisibility(View.VISIBLE);
                    mTvHint.setText(getString(R.string.home_street_record_release_to_cancel));
                    cancelled = true;
                } else {
                    mBlRecording.setVisibility(View.VISIBLE);
                    mBlCancel.setVisibility(View.GONE);
                    mTvHint.setText(getString(R.string.home_street_recording));
                    cancelled = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL is handled like a release; whether the file is sent still depends on
            // cancelled from the last move.
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;
        downEvent = bundle.getParcelable("mDownEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceInputEvent(TouchHolder touchHolder) {
        // Delivered on the main thread, so every touch path updates views on the UI thread.
        handleTouch(touchHolder.getEvent());
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Outside touches do not close the dialog; it closes through stopRecording's
        // dismissDialog.
        return false;
    }

    @Override
    protected void releaseResources() {
        // The registration check lets release run whether or not setupViews registered this
        // dialog.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }


    private void sendVoice(int recordSeconds) {
        // A cancelled recording is deleted instead of reaching the listener; otherwise the
        // listener gets the file and the duration in seconds.
        if (!cancelled) {
            if (listener != null) {
                listener.onVoiceSend(voiceFile, recordSeconds);
            }
        } else {
            voiceFile.delete();
        }
    }

    private File createVoiceFile() {
        // Names the file street_voice_<current millis>.aac inside StoragePaths.voiceDir, so each
        // press writes a new file.
        return new File(StoragePaths.voiceDir(getContext()) +
                File.separator + "street_voice_" + System.currentTimeMillis() + ".aac");
    }

    private void showRecordingAnimation() {

        // Builds a res URI for the animated drawable so Fresco can load it into mViewInputAnim and
        // play it automatically.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.anim_input_voice))
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mViewInputAnim.setController(controller);
    }

    private synchronized void muteAudioStream() {
        if (!muted.get()) {
            // API 23 and later mute through adjustStreamVolume with ADJUST_MUTE; older versions
            // fall back to setStreamMute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                //noinspection deprecation
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            muted.set(true);
        }
    }

    @DebugLog
    private void startRecording() {
        // Clears a system microphone mute before recording, so the microphone input is not muted.
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        voiceFile = createVoiceFile();
        // Records from the microphone into an MPEG-4 container with AAC. Music is muted after
        // prepare and before start.
        audioRecorder.prepareRecord(AudioSource.MIC, OutputFormat.MPEG_4,
                AudioEncoder.AAC, voiceFile);
        muteAudioStream();
        audioRecorder.startRecord();
    }

    private void startProgressAnimation() {

        // Counts up to 100 over MAX_RECORD_DURATION_MS, so each unit on mProgress stands for 150
        // ms (15 000 / 100).
        progressAnimator = ValueAnimator.ofInt(100);
        progressAnimator.setDuration(MAX_RECORD_DURATION_MS);
        progressAnimator.addUpdateListener(valueAnimator -> {
            int progress = (int) valueAnimator.getAnimatedValue();
            mProgress.setProgress(progress);
        });
        progressAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Stops the recording when the animation ends.
                stopRecording();
            }
        });
        progressAnimator.start();
    }

    /**
     * The selected state set here is what move handling and stopRecording treat as a recording in
     * progress.
     */
    private void onRecordPressed() {
        startRecording();
        mFlRecordVoice.setSelected(true);
        startProgressAnimation();
    }

    @DebugLog
    private void finishRecording() {
        int duration = audioRecorder.stopRecord();
        // Sends only when stopRecord returns at least MIN_VOICE_SECONDS and the file has content,
        // e.g. 5 and 12 KB. Otherwise, unless cancelled, three cases follow. A return of -1, or of
        // MIN_VOICE_SECONDS or more with a missing or empty file, shows the go-to-settings dialog.
        // A shorter return with a non-empty file, e.g. 1 and 3 KB, shows the too-short toast. A
        // shorter return with no content also shows the settings dialog.
        if (duration >= MIN_VOICE_SECONDS && voiceFile != null && voiceFile.length() > 0) {
            sendVoice(duration);
        } else {
            if (!cancelled) {
                if (duration == -1 || duration >= MIN_VOICE_SECONDS) {
                    PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail,
                            getChildFragmentManager());
                } else if (voiceFile != null && voiceFile.length() > 0) {
                    ToastUtils.showErrorToast(R.string.voice_too_short_hint);
                } else {
                    PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail,
                            getChildFragmentManager());
                }
            }
            // The unsent file is deleted on every failure path, cancelled or not.
            if (voiceFile != null) {
                voiceFile.delete();
            }
        }
        // The music stream is restored whatever the outcome.
        unmuteAudioStream();
    }

    private void stopRecording() {

        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        // Selection is cleared before finishRecording. If stopRecording is entered again, from the
        // animator's end callback or a later up event, the recording is therefore finished only
        // once, while dismissDialog still runs each time.
        if (mFlRecordVoice != null && mFlRecordVoice.isSelected()) {
            mFlRecordVoice.setSelected(false);
            finishRecording();
        }

        dismissDialog();
    }

    private void unmuteAudioStream() {
        // Restores only a stream this dialog muted, using the same API-level split as
        // muteAudioStream.
        if (muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                //noinspection deprecation
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            muted.set(false);
        }
    }


    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_voice;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    public interface VoiceSendListener {
        /**
         * duration is the stopRecord value, at least MIN_VOICE_SECONDS. The file handed over is
         * not deleted by this dialog on the send path.
         */
        void onVoiceSend(File file, int duration);
    }
}
