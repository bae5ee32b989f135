package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.net.Uri;

import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;

/**
 * Passes dialog events to the voice fragment: picked file path, pause request and camera request.
 */
class VoicePictureSelectionListener implements SelectPictureDialog.PictureSelectionListener {

    private final ScreenLiveVoiceFragment fragment;

    VoicePictureSelectionListener(ScreenLiveVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureSelected(String file) {
        // The path string is parsed as a Uri as it stands, with no check that it exists.
        fragment.handleSelectedPicture(Uri.parse(file));
    }

    @Override
    public void onPausePlayback() {
        fragment.mPlayer.pauseVideo();
    }

    @Override
    public void onCameraRequested() {
        fragment.openCamera();
    }
}
