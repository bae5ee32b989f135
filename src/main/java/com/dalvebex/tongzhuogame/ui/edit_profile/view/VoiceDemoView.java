/*
 * View callbacks for voice features: the demo list, upload failure, a saved voice, clearing,
 * playback stopping and playback errors.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.VoiceDemo;

import java.util.List;

public interface VoiceDemoView extends MvpView {

    void onVoiceUploadFailed();

    void onVoiceSaved();

    void onPlaybackStopped();

    void showVoiceDemos(List<VoiceDemo> voices);

    void showPlayVoiceError();

    void onVoiceCleared();
}
