// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMCallStateChangeListener (not served):
// the states of a voice call.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {

    enum CallState {
        IDLE, CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED, VOICE_PAUSE, VOICE_RESUME
    }
}
