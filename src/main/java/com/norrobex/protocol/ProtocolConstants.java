package com.norrobex.protocol;

public class ProtocolConstants {
    public static final int PROTOCOL_JSON_PARSRE = 1;
}
