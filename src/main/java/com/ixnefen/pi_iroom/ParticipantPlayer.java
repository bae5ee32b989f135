package com.ixnefen.pi_iroom;

import android.app.Activity;

import com.ixnefen.pi_iroom.window.MediaLayout;
import com.ixnefen.pi_iroom.window.UserWindowController;

/**
 * The creator's player of one participant's stream: it starts playing once the participant
 * confirms the join, and counts as dead once the stream fails for longer than the receive fail
 * timeout.
 */
class ParticipantPlayer extends PSiRoomBasePlayer {
    private boolean confirmed;

    ParticipantPlayer(String creatorId, PeerInfo peerInfo, boolean linkMode, Activity activity,
                      MediaLayout mediaLayout, PlayerCallback callback, UserWindowController windowController) {
        super(creatorId, 0, peerInfo, linkMode, activity, mediaLayout, callback, windowController);
    }

    /**
     * @return false when the join was confirmed before
     */
    synchronized boolean confirmJoin() {
        if (confirmed) {
            return false;
        }
        confirmed = true;
        startPlay();
        return true;
    }

    boolean isAlive() {
        return checkWarning();
    }
}
