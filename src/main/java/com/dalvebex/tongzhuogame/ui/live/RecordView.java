package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.common.TokenInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The view of the live reward voice recording.
 */
public interface RecordView extends MvpView {

    void onRecognizeSuccess(String content);

    void onRecognizeFailed();

    void onTokenReceived(TokenInfo tokenInfo);

    void stopPlayAnimation();

    void onPlayError();

    void onCloseRecord();

    void onStopProgress();
}
