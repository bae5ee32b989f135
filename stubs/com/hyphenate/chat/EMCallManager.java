// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMCallManager (not served). No call runs
// over this IM (the app's voice goes through its voice SDK), so the call state stays IDLE.
package com.hyphenate.chat;

public class EMCallManager {

    private EMCallStateChangeListener.CallState callState = EMCallStateChangeListener.CallState.IDLE;

    EMCallManager() {
    }

    public EMCallStateChangeListener.CallState getCallState() {
        return callState;
    }
}
