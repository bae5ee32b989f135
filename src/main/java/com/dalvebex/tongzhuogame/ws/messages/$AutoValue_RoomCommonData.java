/*
 * Holds an immutable room message with a required message text and an optional icon URL and
 * prefix. The constructor rejects a null message; toString prints all three values, with null
 * shown as the text "null".
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $AutoValue_RoomCommonData extends RoomCommonData {

    private final String message;

    private final String icon_url;

    private final String prefix;

    $AutoValue_RoomCommonData(
            final String message,
            @Nullable final String icon_url,
            @Nullable final String prefix) {
        // Only message is checked, so icon_url and prefix may be null while message may not.
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        this.icon_url = icon_url;
        this.prefix = prefix;
    }

    @Override
    public String message() {
        return message;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public String prefix() {
        return prefix;
    }

    @Override
    public String toString() {
        return "RoomCommonData{"
                + "message=" + message
                + ", icon_url=" + icon_url
                + ", prefix=" + prefix
                + "}";
    }

}
