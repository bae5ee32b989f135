package com.norrobex.http.response;

/** A response body read as text. */
public class InputStreamInfo extends ResponseInfo {

    private final String content;

    public InputStreamInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
