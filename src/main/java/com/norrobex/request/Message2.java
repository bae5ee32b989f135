package com.norrobex.request;

/** One NetRequest as its listener sees it. */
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

    public int getErrorCode() {
        return errorCode;
    }
}
