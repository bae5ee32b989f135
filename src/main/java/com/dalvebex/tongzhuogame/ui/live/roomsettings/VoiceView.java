/*
 * Callbacks through which a voice presenter reports loading, token arrival, upload start, success,
 * failure, the resulting URL and recording state.
 */
package com.dalvebex.tongzhuogame.ui.live.roomsettings;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.TokenInfo;

public interface VoiceView extends MvpView {

    void hideLoading();

    void onTokenLoaded(TokenInfo info);

    void showUploadStart();

    void onUploadFinished();

    void onUploadFailed();

    void onUrlReady(String url);

    void showRecording();

}
