/*
 * Event that names a user by uid and name with a status. Its helpers compare against a given name
 * or uid and test whether the user is playing.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.lobby;

import android.text.TextUtils;

public class RematchEvent {
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_FINISHED = 3;

    private long uid;
    private String name;
    private int status;

    public RematchEvent(long uid, String name, int status) {
        this.uid = uid;
        this.name = name;
        this.status = status;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null name matches a null argument.
     */
    public boolean matchesName(String name) {
        return TextUtils.equals(this.name, name);
    }

    public boolean matchesUid(long uid) {
        return this.uid == uid;
    }

    /**
     * Only STATUS_PLAYING (2) counts; STATUS_FINISHED (3) and any other value return false.
     */
    public boolean isPlaying() {
        return status == STATUS_PLAYING;
    }
}
