package com.norrobex.protocol.data;

/** A JSON answer: the text of its "data" member. */
public class DataResult extends ResponseData {

    private final String data;

    public DataResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
