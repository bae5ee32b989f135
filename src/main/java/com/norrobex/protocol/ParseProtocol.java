package com.norrobex.protocol;

public class ParseProtocol {
    public static final int PROTOCOL_JSON_PARSRE = 1;
}
