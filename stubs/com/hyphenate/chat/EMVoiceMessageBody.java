// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMVoiceMessageBody (not served): a voice
// file and its length in seconds; within one process the local file is also its remote address.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }
}
