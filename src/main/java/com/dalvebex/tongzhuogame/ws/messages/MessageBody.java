package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * A match socket message: its type ("match_fake", "fight", "match_success", "collaboration") and
 * the data of that type.
 */
public final class MessageBody<D> {

    @Expose
    private final String type;

    @Expose
    private final D data;

    public MessageBody(String type, D data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public D getData() {
        return data;
    }
}
