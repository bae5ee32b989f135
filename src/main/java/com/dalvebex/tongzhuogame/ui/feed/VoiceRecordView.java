package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.model.feed.VoiceCardInfo;

/**
 * Declares callbacks for a voice-recording screen: going back, publishing a voice card, and
 * starting a recording.
 */
public interface VoiceRecordView {

    void onBackPressed();

    void voicePublish(VoiceCardInfo voiceCardInfo);

    void voiceRecord(VoiceCardInfo recordInfo, int type, String showType);
}
