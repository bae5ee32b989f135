package com.norrobex.protocol.response;

/** An answer read under the JSON protocol: its body text. */
public class JsonResponse extends Response {

    private final String content;

    public JsonResponse(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
