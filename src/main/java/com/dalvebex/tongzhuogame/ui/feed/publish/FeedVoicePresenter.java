package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.File;

/**
 * Presenter contract for voice uploads, attached to a FeedVoiceView.
 */
public interface FeedVoicePresenter extends MvpPresenter<FeedVoiceView> {

    void getToken();

    void cancel();

    /**
     * The file key, secret and access key are passed on each call. uploadFile takes only the file.
     */
    void uploadVoice(File file, String fileKey, String secret, String accessKey);

    void uploadVoiceWithCover(File file, String fileKey, String secret, String accessKey);

    void uploadFile(File file);
}
