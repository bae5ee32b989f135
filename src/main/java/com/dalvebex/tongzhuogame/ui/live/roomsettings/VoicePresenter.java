/*
 * Presenter contract for voice uploads. It covers fetching a token, several file upload variants,
 * uploading a voice card, and stopping an upload in progress.
 */
package com.dalvebex.tongzhuogame.ui.live.roomsettings;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed.VoiceCardInfo;

import java.io.File;

public interface VoicePresenter extends MvpPresenter<VoiceView> {

    void getToken();

    void uploadFile(File info);

    void uploadVoiceFile(File info, String type, String createrId, String roomId);

    void uploadAudio(File info,String lockType, String videoType,String roomId);

    void uploadVoiceCard(long timelength, String type, VoiceCardInfo voiceCardInfo, boolean isMaintimeLine);

    void stopUpload();
}
