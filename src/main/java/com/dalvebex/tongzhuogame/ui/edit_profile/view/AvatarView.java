/*
 * Presenter contract attached to a VoiceDemoView, covering playback of local files, URLs and named
 * demos, stopping playback, voice upload, demo loading and clearing.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.File;

public interface AvatarView extends MvpPresenter<VoiceDemoView> {

    void playVoiceFile(File file);

    void playVoiceUrl(String url);

    void playVoiceDemo(String voiceName);

    void stopPlayback();

    void uploadVoice(File targetFile);

    void loadVoiceDemos();

    void clearVoice();
}
