package com.norrobex.net;

/** The login and account requests: a RequestBuilder run with execute(). */
public class HttpRequest extends RequestBuilder {

    public void execute() {
        send();
    }
}
