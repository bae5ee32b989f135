/*
 * Lets the user record, audition, upload and clear a profile voice clip, and play sample clips
 * from a four-column grid. Holding the record button drives onRecordTouch: a press runs
 * checkPermissionAndRecord and startRecording, dragging above the button sets isCancelling, and
 * release or the countdown callback runs onRecordRelease and finishRecording, which either
 * discards the take or keeps it in recordFile. Saving passes recordFile to the presenter, whose
 * callbacks update the views and post SelfUpdateParamEvent objects on the injected EventBus. The
 * music stream is muted while a take runs and unmuted when it ends.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.model.user_info.types.VoiceDemo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.adapter.VoiceDemoAdapter;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.AvatarView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceDemoView;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.VoiceRippleView;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditVoiceFragment extends BaseFragment<VoiceDemoView, AvatarView> implements VoiceDemoView {

    /**
     * Smallest acceptable result of audioRecorder.stopRecord(); finishRecording treats anything
     * lower, including -1, as a failed take.
     */
    private static final int MIN_DURATION = 2;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mCircleCountdown)
    CircleProgressView mCircleCountdown;
    @BindView(R.id.mIvRecordVoice)
    ImageView mIvRecordVoice;
    @BindView(R.id.mBack)
    ImageButton mBack;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mUndoRecord)
    View mUndoRecord;
    @BindView(R.id.mTvRecordHint)
    TextView mTvRecordHint;
    @BindView(R.id.mTvVoice)
    TextView mTvVoice;
    @BindView(R.id.mTvClear)
    TextView mTvClear;
    @BindView(R.id.mVoiceRipple)
    VoiceRippleView mVoiceRipple;
    @BindView(R.id.mRvDemo)
    RecyclerView mRvDemo;

    /**
     * Set by ACTION_MOVE in onRecordTouch while the finger is above the record button during a
     * take; finishRecording and resetRecordUi read it to discard the take silently instead of
     * keeping it.
     */
    private boolean isCancelling;
    /**
     * Current take on disk; replaced with a fresh file for every take, deleted when a take is
     * rejected or cancelled, and set to null by onVoiceCleared.
     */
    private File recordFile;

    private AudioRecorder audioRecorder;
    private AudioManager audioManager;

    EditProfileController controller;

    private VoiceDemoAdapter voiceDemoAdapter;
    private List<VoiceDemo> voiceDemos = new ArrayList<>();

    /**
     * Records whether this fragment muted the music stream, so unmuteAudio only restores a mute
     * that muteAudio applied and repeated calls have no extra effect.
     */
    private AtomicBoolean muted = new AtomicBoolean(false);

    /**
     * Names each take by the current millisecond time, so successive takes get distinct files in
     * the voice directory.
     */
    private File createRecordFile() {
        String voiceName = "voice_" + System.currentTimeMillis() + ".aac";
        return new File(StoragePaths.voiceDir(getContext()) + File.separator + voiceName);
    }

    /**
     * Uses adjustStreamVolume with ADJUST_MUTE on API 23 and later and setStreamMute below that;
     * the flag check makes a second call a no-op until unmuteAudio runs.
     */
    private synchronized void muteAudio() {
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
     * Runs only after finishRecording has accepted a take. A kept take turns the play label into
     * audition mode and enables Save; a cancelled one is deleted, Save is disabled and the play
     * and clear buttons return to the profile's state.
     */
    private void resetRecordUi() {
        if (!isCancelling) {
            mTvVoice.setEnabled(true);
            mTvVoice.setText(R.string.audition);
            mSave.setEnabled(true);
        } else {
            recordFile.delete();
            mSave.setEnabled(false);
            updateVoiceButtons();
            mTvVoice.setText(R.string.my_personality_voice);
        }
    }

    /**
     * Moves the take to the local AAC path that StoragePaths derives from the profile's current
     * voice_url; does nothing when no take file exists.
     */
    private void saveRecordFile() {
        if (recordFile != null && recordFile.exists()) {
            String localAAcPath = StoragePaths.voiceAacPath(getContext(), AppLike.selfInfo().voice_url());
            try {
                recordFile.renameTo(new File(localAAcPath));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears a microphone mute first so the take is not recorded from a muted microphone. A new
     * file is created before prepareRecord, and the music stream is muted just before recording
     * starts.
     */
    private void startRecording() {
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        recordFile = createRecordFile();
        audioRecorder.prepareRecord(1, 2, 3,
                recordFile);

        muteAudio();
        audioRecorder.startRecord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_voice;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Obtains the recorder instance and the system AudioManager here, before any touch can
        // reach startRecording or muteAudio.
        audioRecorder = AudioRecorder.getInstance();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // Returns true to consume the press, so the view keeps receiving the MOVE, UP and CANCEL
        // events that cancel or end a take.
        mIvRecordVoice.setOnTouchListener((v, event) -> {
            onRecordTouch(v, event);
            return true;
        });

        // controller is null after onDetach, so the back click is ignored then.
        addClickListener(mBack, v -> {
            if (controller != null) {
                controller.popBackStack();
            }
        });

        // Save acts only while a take file exists. It shows progress, then passes the file to
        // presenter.uploadVoice.
        addClickListener(mSave, v -> {
            if (recordFile != null && recordFile.exists()) {
                showProgress();
                presenter.uploadVoice(recordFile);
            }
        });

        // Save stays disabled until a take is accepted; play and clear follow whether the profile
        // already has a voice_url.
        mSave.setEnabled(false);
        updateVoiceButtons();

        voiceDemoAdapter = new VoiceDemoAdapter(R.layout.ui_voice_demo_item, voiceDemos);
        voiceDemoAdapter.openLoadAnimation();
        // A tap on the sample that is both animating and selected stops it. Any other tap first
        // runs onPlaybackStopped, which stops the profile-voice animation and clears the adapter's
        // selection, then starts this item's animation, plays the sample by voice_name and records
        // its position; the position is set after clearSelection so it is not wiped.
        voiceDemoAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getBackground() instanceof AnimationDrawable && VoiceDemoAdapter.getSelectedPosition() == position) {
                ((AnimationDrawable) view1.getBackground()).stop();
                view1.setBackgroundResource(R.drawable.bt_play_voice_selector);
                presenter.stopPlayback();
            } else {
                onPlaybackStopped();
                view1.setBackgroundResource(R.drawable.bt_play_voice_big);
                ((AnimationDrawable) view1.getBackground()).start();
                presenter.playVoiceDemo(voiceDemos.get(position).voice_name());
                VoiceDemoAdapter.setSelectedPosition(position);
            }
        });

        // Four columns of samples; the list fills later through showVoiceDemos.
        mRvDemo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvDemo.setHasFixedSize(true);
        mRvDemo.setAdapter(voiceDemoAdapter);

        // Results arrive in showVoiceDemos.
        presenter.loadVoiceDemos();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        EditProfileComponent component = getComponent(EditProfileComponent.class);
        component.injectEditVoiceFragment(this);
        // Injection runs before presenter is read, and both come from the same component.
        presenter = component.getWorthPresenter();
    }

    @Override
    protected void releaseHolders() {
        // Stops playback before the base class releases its holders.
        presenter.stopPlayback();
        super.releaseHolders();
    }

    /**
     * With RECORD_AUDIO granted, stops any playback, marks the button selected (the flag
     * onRecordRelease checks), starts the countdown with onRecordRelease as its callback, swaps
     * the labels for the ripple and starts recording. Without it, shows a dialog whose left button
     * requests RECORD_AUDIO and WRITE_EXTERNAL_STORAGE and, if refused, offers the settings
     * dialog; no take starts in that case.
     */
    private void checkPermissionAndRecord() {
        if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            presenter.stopPlayback();
            onPlaybackStopped();
            setPendingVisibleHint(true);
            mCircleCountdown.startProgress(this::onRecordRelease);
            mTvVoice.setVisibility(View.GONE);
            mTvClear.setVisibility(View.GONE);
            mVoiceRipple.setVisibility(View.VISIBLE);
            mTvRecordHint.setVisibility(View.GONE);
            startRecording();
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.voice_call_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setLeftListener(v -> addSubscription(new RxPermissions(getActivity())
                            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                // Errors from the request go to RxUtils.IgnoreErrorProcessor; only
                                // a refusal reaches this branch.
                                if (!granted) {
                                    PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
                                }
                            }, RxUtils.IgnoreErrorProcessor)))
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Stops the recorder and judges the take. A take is rejected when the reported duration is
     * below MIN_DURATION or the file is missing or empty; unless cancelling, the user sees a toast
     * for a short but non-empty take and the settings dialog otherwise. For example, duration 1
     * with a non-empty file gives the too-short toast, while duration 5 with an empty file, or a
     * duration of -1, gives the settings dialog. The music stream is unmuted on every path.
     */
    private void finishRecording() {
        int duration = audioRecorder.stopRecord();
        if (duration < MIN_DURATION || recordFile == null || recordFile.length() <= 0) {
            if (!isCancelling) {
                if (duration != -1 && duration < MIN_DURATION) {
                    if (recordFile == null || recordFile.length() <= 0) {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
                    } else {
                        ToastUtils.showInfoToast(R.string.voice_too_short_hint);
                    }
                } else {
                    PermissionDialogs.showGoSettingDialog(getContext(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
                }
            }
            // Rejected takes are deleted and the buttons revert to the saved profile voice.
            if (recordFile != null) {
                recordFile.delete();
            }
            updateVoiceButtons();
            mTvVoice.setText(R.string.my_personality_voice);
            mSave.setEnabled(false);
        } else {
            resetRecordUi();
        }
        unmuteAudio();
    }

    /**
     * Only acts while the button is selected, so a release without a started take, or a second
     * call once the take has ended, does nothing.
     */
    private void onRecordRelease() {
        if (mIvRecordVoice.isSelected()) {
            setPendingVisibleHint(false);
            mCircleCountdown.stopProgress();
            mUndoRecord.setVisibility(View.GONE);
            mVoiceRipple.setVisibility(View.GONE);
            mTvVoice.setVisibility(View.VISIBLE);
            mTvClear.setVisibility(View.VISIBLE);
            mTvRecordHint.setVisibility(View.VISIBLE);
            finishRecording();
        }
    }

    /**
     * The selected state doubles as the recording-in-progress flag; the shrink to 0.85 scale is
     * skipped when ProcessUtils reports animations disabled.
     */
    private void setPendingVisibleHint(boolean isPending) {
        mIvRecordVoice.setSelected(isPending);
        if (!ProcessUtils.isAnimationDisabled()) {
            mIvRecordVoice.setScaleX(isPending ? 0.85f : 1f);
            mIvRecordVoice.setScaleY(isPending ? 0.85f : 1f);
        }
    }

    /**
     * getY is relative to the record button, so a negative Y means the finger has moved above its
     * top edge; that only counts as cancelling while a take is running, and moving back down
     * undoes it.
     */
    public void onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                checkPermissionAndRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() < 0 && mIvRecordVoice.isSelected()) {
                    mUndoRecord.setVisibility(View.VISIBLE);
                    isCancelling = true;
                } else {
                    mUndoRecord.setVisibility(View.GONE);
                    isCancelling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRecordRelease();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors muteAudio and only acts if the flag shows this fragment muted the stream.
     */
    private synchronized void unmuteAudio() {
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
     * The play and clear buttons are usable only when the profile has a non-empty voice_url.
     */
    private void updateVoiceButtons() {
        if (TextUtils.isEmpty(AppLike.selfInfo().voice_url())) {
            mTvClear.setEnabled(false);
            mTvVoice.setEnabled(false);
        } else {
            mTvClear.setEnabled(true);
            mTvVoice.setEnabled(true);
        }
    }

    @Override
    public void showVoiceDemos(List<VoiceDemo> voiceDemos) {
        // Appends rather than replaces, so each delivery adds to the existing list.
        this.voiceDemos.addAll(voiceDemos);
        voiceDemoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when hosted by any activity other than EditProfileActivity; controller is
        // then taken from the host.
        if (!(activity instanceof EditProfileActivity)) {
            throw new IllegalStateException("Parent activity must implement " +
                    "EditProfileController.");
        }
        controller = (EditProfileController) activity;
    }

    @Override
    public void onVoiceUploadFailed() {
        // Ends the progress shown by the Save click; the take and Save state are left as they
        // were, so Save can be tapped again.
        stopProgress(false);
    }

    @Override
    public void showPlayVoiceError() {
        ToastUtils.showErrorToast(R.string.play_voice_error);
    }

    @Override
    public void onVoiceSaved() {
        // The take is moved to the cached path before the event carrying the profile's voice_url
        // is posted and the fragment leaves the back stack.
        saveRecordFile();
        stopProgress(true);
        eventBus.post(SelfUpdateParamEvent.builder()
                .setUpdateParam(SelfUpdateParam.updateVoice(AppLike.selfInfo().voice_url()))
                .setUpdateType(5)
                .build());
        controller.popBackStack();
    }

    @Override
    public void onVoiceCleared() {
        // Resets to the no-voice state and posts two events: one with the profile's current
        // voice_url and one setting the voice chat price to 0.
        mTvClear.setEnabled(false);
        mTvVoice.setEnabled(false);
        recordFile = null;
        mSave.setEnabled(false);
        mTvVoice.setText(R.string.my_personality_voice);
        eventBus.post(SelfUpdateParamEvent.builder()
                .setUpdateParam(SelfUpdateParam.updateVoice(AppLike.selfInfo().voice_url()))
                .setUpdateType(5)
                .build());
        eventBus.post(SelfUpdateParamEvent.builder().setVoiceChatPrice(0)
                .setUpdateType(7)
                .build());
    }

    @Override
    public void onPlaybackStopped() {
        // Index 1 of getCompoundDrawables is the top drawable; it is only an AnimationDrawable
        // while the profile voice or take is playing, so that is what gets stopped and replaced by
        // the static icon. The adapter selection is cleared in every case.
        Drawable[] drawables = mTvVoice.getCompoundDrawables();
        if (drawables[1] instanceof AnimationDrawable) {
            ((AnimationDrawable) drawables[1]).stop();
            mTvVoice.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_play_voice_selector, 0, 0);
        }
        voiceDemoAdapter.clearSelection();
    }

    @OnClick(R.id.mTvVoice)
    public void onVoiceClick() {
        // The animating top icon marks the playing state, so a tap toggles. When starting, the
        // label text picks the source: the my_personality_voice label plays the profile's
        // voice_url, and any other label, set after a kept take, plays recordFile.
        if (mTvVoice.getCompoundDrawables()[1] instanceof AnimationDrawable) {
            presenter.stopPlayback();
            onPlaybackStopped();
        } else {
            voiceDemoAdapter.clearSelection();
            if (TextUtils.equals(mTvVoice.getText(), getString(R.string.my_personality_voice))) {
                if (!TextUtils.isEmpty(AppLike.selfInfo().voice_url())) {
                    presenter.playVoiceUrl(AppLike.selfInfo().voice_url());
                }
            } else {
                if (recordFile != null) {
                    presenter.playVoiceFile(recordFile);
                }
            }
            mTvVoice.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_play_voice_big, 0, 0);
            ((AnimationDrawable) mTvVoice.getCompoundDrawables()[1]).start();
        }
    }

    @OnClick(R.id.mTvClear)
    public void onClearVoiceClick() {
        // Clearing runs only from the dialog's left button, which calls presenter.clearVoice;
        // results arrive in onVoiceCleared.
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.clear_record_voice)
                .setConfirmTextRes(R.string.text_clear)
                .setLeftTextRes(R.string.text_cancel)
                .setLeftListener(v -> presenter.clearVoice())
                .show(getChildFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach; the back click checks for this null.
        controller = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops playback and resets the play animations whenever the fragment is paused.
        presenter.stopPlayback();
        onPlaybackStopped();
    }
}
