package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * An error the socket server sends instead of a message: {"errcode": n, "errmsg": ...}.
 */
public final class WsError {

    @Expose
    private final int errcode;

    @Expose
    private final String errmsg;

    public WsError(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "WsError{errcode=" + errcode + ", errmsg=" + errmsg + "}";
    }
}
