// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMCmdMessageBody (not served): a command
// message's action; command messages reach the receiver's onCmdMessageReceived and are not stored.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
