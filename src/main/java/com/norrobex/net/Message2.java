package com.norrobex.net;

/** One request as its listener sees it: the tag it was sent under and the error code it ended with. */
public class Message2 {

    private final String tag;
    private final int errorCode;

    public Message2(String tag, int errorCode) {
        this.tag = tag;
        this.errorCode = errorCode;
    }

    public String getTag() {
        return tag;
    }

    /** Requests are typed by their tag. */
    public String getType() {
        return tag;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
