// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMPushConfigs (not served): the offline
// push settings of the logged-in user.
package com.hyphenate.chat;

public class EMPushConfigs {

    EMPushConfigs() {
    }
}
