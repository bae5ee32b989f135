package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;

/**
 * Passes dialog events to the voice fragment: the album pick and the chosen picture.
 */
class VoicePictureSelectionListener implements SelectPictureDialog.PictureSelectionListener {

    private final ScreenLiveVoiceFragment fragment;

    VoicePictureSelectionListener(ScreenLiveVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumPicked() {
        fragment.pickPicture();
    }

    @Override
    public void onPictureChosen(String url) {
        fragment.saveSelectedPicture(url);
    }

    @Override
    public void onAlbumTipShown() {
    }
}
