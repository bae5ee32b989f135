package com.norrobex.protocol;

/** How a request's answer is read. */
public class ProtocolType {
    public static final int PROTOCOL_JSON_PARSRE = 1;
}
