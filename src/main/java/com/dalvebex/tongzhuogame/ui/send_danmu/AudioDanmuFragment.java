/*
 * Records a voice clip while the record button is held, then lets the user play, discard or upload
 * it and reports the outcome to the hosting activity. A press runs startRecording and
 * startRecorder, which create a new file, mute the music stream and start the shared recorder.
 * Release, cancel or the end of the countdown all reach stopRecording and finishRecording, which
 * keep or delete the file and unmute. voiceFile holds the latest local clip and voiceUrl an
 * earlier one from the arguments; play and save prefer the local file. Uploads go through the
 * injected DanmuInteractor, whose showSendError and hideProgress callbacks end the save flow.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.VoiceRippleView;
import com.dalvebex.tongzhuogame.ui.send_danmu.di.GreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.DanmuInteractor;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuView2;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AudioDanmuFragment extends BaseFragment<SendDanmuView2, DanmuInteractor> implements SendDanmuView2 {

    /**
     * Shortest clip finishRecording keeps: a value of 1 from stopRecord is rejected, while 2 or
     * more is kept.
     */
    private static final int MIN_RECORD_SECONDS = 2;

    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mVoiceRipple)
    VoiceRippleView mVoiceRipple;

    @BindView(R.id.mAdAvatar)
    SimpleDraweeView mAdAvatar;

    @BindView(R.id.mIbPlay)
    Button mIbPlay;

    @BindView(R.id.mIbRecord)
    ImageButton mIbRecord;

    @BindView(R.id.mTvHint)
    TextView mTvHint;

    @BindView(R.id.mIbClear)
    ImageButton mIbClear;

    @BindView(R.id.mIbSave)
    ImageButton mIbSave;

    @BindView(R.id.mUndoRecord)
    View mUndoRecord;

    @BindView(R.id.mCircleCountdown)
    CircleProgressView mCircleCountdown;

    @Inject
    Resources resources;

    /**
     * URL of a clip sent earlier, read from the voice_url argument; null or empty means there is
     * none. onClearClick and hideProgress reset it to empty.
     */
    String voiceUrl;

    private AudioRecorder recorder;
    private AudioManager audioManager;
    /**
     * Latest local recording, replaced on every press and deleted when a clip is discarded or too
     * short.
     */
    private File voiceFile;
    /**
     * True while the finger is dragged above the record button; decides whether the clip just
     * recorded is thrown away when the gesture ends.
     */
    private boolean undoPending;
    /**
     * Tracks whether this fragment muted the music stream, so a mute and its matching unmute each
     * change the stream at most once.
     */
    private AtomicBoolean volumeMuted = new AtomicBoolean(false);

    /**
     * The voice_url key must match the one read in onCreate.
     */
    public static AudioDanmuFragment newInstance(String voiceUrl) {
        AudioDanmuFragment fragment = new AudioDanmuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("voice_url", voiceUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fed by the touch listener set in bindViews, which consumes every event, so MOVE and UP
     * arrive here after the DOWN.
     */
    private void onRecordTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging above the record button marks the recording to be discarded
                if (event.getY() < 0 && mIbRecord.isSelected()) {
                    mUndoRecord.setVisibility(View.VISIBLE);
                    undoPending = true;
                } else {
                    mUndoRecord.setVisibility(View.GONE);
                    undoPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like release, so an interrupted gesture still stops the recorder
            // and unmutes.
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
            default:
                break;
        }
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * The grant result is not used and errors are swallowed by IgnoreErrorProcessor; the
     * subscription is registered through addSubscription.
     */
    private void requestRecordPermission() {
        addSubscription(
                new RxPermissions(getActivity())
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The timestamp gives each recording its own file, e.g. voice_<millis>.aac inside the voice
     * directory.
     */
    private File createVoiceFile() {
        return new File(StoragePaths.voiceDir(getContext()) + File.separator + "voice_" + System.currentTimeMillis() + ".aac");
    }

    /**
     * Uses ADJUST_MUTE on API 23 and later and setStreamMute below that; the flag turns repeated
     * calls into no-ops until unmuteVolume runs.
     */
    private synchronized void muteVolume() {
        if (!volumeMuted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            volumeMuted.set(true);
        }
    }

    /**
     * When either permission is missing, shows a dialog whose confirm button triggers the request;
     * otherwise it requests directly.
     */
    private void showPermissionTips() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> requestRecordPermission())
                    .show(getChildFragmentManager());
        } else {
            requestRecordPermission();
        }
    }

    /**
     * Reached only for a long enough clip. If the user dragged away to discard, the file is
     * deleted and the UI returns to the empty state; otherwise play, clear and save are offered.
     */
    private void showRecordedState() {
        if (!undoPending) {
            mIbPlay.setEnabled(true);
            mIbClear.setVisibility(View.VISIBLE);
            mIbSave.setVisibility(View.VISIBLE);
            mTvHint.setText(R.string.danmu_press_record_voice_again);
        } else {
            voiceFile.delete();
            mIbClear.setVisibility(View.GONE);
            mIbSave.setVisibility(View.GONE);
            mIbPlay.setEnabled(false);
            mTvHint.setText(R.string.danmu_press_record_voice);
        }
    }

    /**
     * The microphone is unmuted and the file created before prepareRecord, and the music stream is
     * muted just before startRecord; finishRecording undoes that mute.
     */
    private void startRecorder() {
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        voiceFile = createVoiceFile();
        recorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, voiceFile);
        muteVolume();
        recorder.startRecord();
    }

    /**
     * Without both permissions nothing is recorded and the permission tips appear instead.
     */
    private void startRecording() {
        if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                && PermissionDialogs.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            presenter.clearDanmu();
            // The selected state marks an active recording; stopRecording and the drag check in
            // onRecordTouch both read it.
            mIbRecord.setSelected(true);
            mIbPlay.setEnabled(false);
            // When the countdown completes it calls stopRecording, so a recording ends on its own
            // once the progress circle runs out.
            mCircleCountdown.startProgress(this::stopRecording);
            mIbClear.setVisibility(View.GONE);
            mIbSave.setVisibility(View.GONE);
            mVoiceRipple.setVisibility(View.VISIBLE);
            mIbPlay.setVisibility(View.GONE);
            // Clears the discard flag left over from the previous gesture.
            undoPending = false;
            startRecorder();
        } else {
            showPermissionTips();
        }
    }

    /**
     * Example: if stopRecord returns 1, that is below MIN_RECORD_SECONDS, so the file is deleted
     * and the too-short toast shows unless the user was discarding anyway. If it returns 3, the
     * flow goes to showRecordedState. Unmuting runs on both paths.
     */
    private void finishRecording() {
        if (recorder.stopRecord() >= MIN_RECORD_SECONDS && voiceFile != null) {
            showRecordedState();
        } else {
            if (!undoPending) {
                ToastUtils.showInfoToast(R.string.voice_too_short_hint);
            }
            if (voiceFile != null) {
                voiceFile.delete();
            }
            mIbClear.setVisibility(View.GONE);
            mIbSave.setVisibility(View.GONE);
            mIbPlay.setEnabled(false);
            mTvHint.setText(R.string.danmu_press_record_voice);
        }
        unmuteVolume();
    }

    /**
     * Reached from both finger release and countdown end; the selected check lets only the first
     * of these finish the recording.
     */
    private void stopRecording() {
        if (mIbRecord.isSelected()) {
            mIbRecord.setSelected(false);
            mCircleCountdown.stopProgress();
            mUndoRecord.setVisibility(View.GONE);
            mVoiceRipple.setVisibility(View.GONE);
            mIbPlay.setVisibility(View.VISIBLE);
            finishRecording();
        }
    }

    /**
     * Mirror of muteVolume; does nothing if this fragment did not mute the stream.
     */
    private synchronized void unmuteVolume() {
        if (volumeMuted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            volumeMuted.set(false);
        }
    }

    /**
     * Does nothing without a local file. Starts the upload and shows progress; the presenter later
     * answers through showSendError or hideProgress.
     */
    private void saveRecording() {
        if (voiceFile != null && voiceFile.exists()) {
            presenter.clearDanmu();
            mVoiceRipple.setVisibility(View.GONE);
            presenter.uploadCover(voiceFile);
            showProgress();
        }
    }

    @Override
    public void showSendSuccess() {
        mVoiceRipple.setVisibility(View.GONE);
    }

    /**
     * Sets up the recorder and audio manager before any touch can start recording, then shows the
     * initial state. With a voiceUrl the earlier clip can be played, cleared or saved; without one
     * only recording is possible.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.tz_theme), 0);
        recorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mTitleBar.setLeftButtonClickListener(this::onBackClick);
        mAdAvatar.setImageURI(Uri.parse(ImageUtils.getCircle200Url(AppLike.selfInfo().avatar_url())));

        if (TextUtils.isEmpty(voiceUrl)) {
            mIbPlay.setEnabled(false);
            mTvHint.setText(R.string.danmu_press_record_voice);
            mIbClear.setVisibility(View.GONE);
            mIbSave.setVisibility(View.GONE);
        } else {
            mIbPlay.setEnabled(true);
            mTvHint.setText(R.string.danmu_press_record_voice_again);
            mIbClear.setVisibility(View.VISIBLE);
            mIbSave.setVisibility(View.VISIBLE);
        }

        // Returning true consumes the whole gesture, so the button keeps receiving MOVE and UP
        // events.
        mIbRecord.setOnTouchListener((view1, event) -> {
            onRecordTouch(view1, event);
            return true;
        });
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Injects from the component the hosting activity exposes and takes its DanmuInteractor as
     * presenter.
     */
    @Override
    protected void initView() {
        GreetConversationComponent component = getComponent(GreetConversationComponent.class);
        component.inject(this);
        presenter = component.danmuInteractor();
    }

    /**
     * Discards both the local file and the earlier URL and sets RESULT_OK with no data; the screen
     * stays open.
     */
    @OnClick(R.id.mIbClear)
    public void onClearClick() {
        mIbClear.setVisibility(View.GONE);
        mIbSave.setVisibility(View.GONE);
        presenter.clearDanmu();
        mVoiceRipple.setVisibility(View.GONE);
        mIbPlay.setEnabled(false);
        mTvHint.setText(R.string.danmu_press_record_voice);
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
        voiceUrl = "";
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Without arguments voiceUrl stays null, which TextUtils.isEmpty treats like an empty URL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }
        voiceUrl = bundle.getString("voice_url");
    }

    /**
     * Toggles playback, using the ripple's visibility to tell whether a clip is playing. A local
     * file is sent through uploadFile and an earlier clip through sendDanmu with its URL; with
     * neither, the tap does nothing.
     */
    @OnClick(R.id.mIbPlay)
    public void onPlayClick() {
        if (voiceFile != null && voiceFile.exists()) {
            if (mVoiceRipple.getVisibility() == View.VISIBLE) {
                presenter.clearDanmu();
                mVoiceRipple.setVisibility(View.GONE);
            } else {
                presenter.uploadFile(voiceFile);
                mVoiceRipple.setVisibility(View.VISIBLE);
            }
        }  else if (!TextUtils.isEmpty(voiceUrl)) {
            if (mVoiceRipple.getVisibility() == View.VISIBLE) {
                presenter.clearDanmu();
                mVoiceRipple.setVisibility(View.GONE);
            } else {
                presenter.sendDanmu(voiceUrl);
                mVoiceRipple.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uploads a local recording; with only an earlier URL the activity finishes without setting a
     * result.
     */
    @OnClick(R.id.mIbSave)
    public void onSaveClick() {
        if (voiceFile != null && voiceFile.exists()) {
            saveRecording();
        } else if (!TextUtils.isEmpty(voiceUrl)) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_danmu;
    }

    /**
     * Ends the save flow: stores the given URL and returns it to the caller under voice_url with
     * RESULT_OK before finishing.
     */
    @Override
    public void showSendError(String voiceUrl) {
        stopProgress(true);
        this.voiceUrl = voiceUrl;
        Intent intent = new Intent();
        intent.putExtra("voice_url", voiceUrl);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Clears voiceUrl and stops the progress with false, unlike showSendError, which passes true.
     */
    @Override
    public void hideProgress() {
        voiceUrl = "";
        stopProgress(false);
    }
}
