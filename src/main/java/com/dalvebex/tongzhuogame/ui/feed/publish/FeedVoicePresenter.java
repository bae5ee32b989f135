/*
 * Presenter contract for voice posts: fetching a token, a can-record check, recognizing a recorded
 * or album file using card, key and token, and playing audio.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.File;

public interface FeedVoicePresenter extends MvpPresenter<FeedVoiceView> {
    void getToken();

    void checkCanRecord();

    void recognizeVoice(File recordAacFile, String card, String appKey, String token);

    void convertAndRecognize(File albumFile, String card, String appKey, String token);

    void playVoice(File voice);
}
