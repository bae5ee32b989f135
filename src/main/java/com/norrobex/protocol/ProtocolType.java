package com.norrobex.protocol;

public class ProtocolType {
    public static final int PROTOCOL_JSON_PARSRE = 1;
}
