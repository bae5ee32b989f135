package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.feed.VoiceCardInfo;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.File;

/**
 * Records, recognizes, plays and sends the voice card of a live reward.
 */
public interface LiveRewardPresenter extends MvpPresenter<RecordView> {

    void recognizeVoice(File file, String expectText, String appKey, String accessToken);

    void getToken();

    void checkPlaying();

    void decodeAndRecognize(File file, String expectText, String appKey, String accessToken);

    void playVoice(File file);

    void uploadVoiceFeed(long uid, String song_id, VoiceCardInfo voiceCardInfo, boolean isRobot);
}
