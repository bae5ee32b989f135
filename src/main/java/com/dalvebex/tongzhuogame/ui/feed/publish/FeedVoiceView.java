/*
 * View callbacks for voice posts: a playback error, stopping the animation, a loaded token, and
 * recognition success with its message or recognition failure.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.TokenInfo;

public interface FeedVoiceView extends MvpView {
    void onPlayError();

    void stopPlaybackAnimation();

    void onTokenLoaded(TokenInfo tokenInfo);

    void onRecognizeSuccess(String msg);

    void onRecognizeFailed();
}
