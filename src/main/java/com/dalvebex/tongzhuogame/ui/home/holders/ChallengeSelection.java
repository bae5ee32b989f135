/*
 * Holds either a chat item with its locked flag or a bare selected index, depending on which
 * constructor built it. The part a constructor does not set keeps a fixed default.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;

public class ChallengeSelection {

    ChatItem challenge;
    boolean locked;
    /**
     * -1 means no index was chosen; the chat-item constructor always leaves it at -1.
     */
    int selectedIndex = -1;

    public ChallengeSelection(ChatItem challenge, boolean locked) {
        this.challenge = challenge;
        this.locked = locked;
        this.selectedIndex = -1;
    }

    /**
     * In the index-only form, challenge is null and locked is false, so getChallenge can return
     * null.
     */
    public ChallengeSelection(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.challenge = null;
        this.locked = false;
    }

    public ChatItem getChallenge() {
        return this.challenge;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public boolean isLocked() {
        return this.locked;
    }
}
