package com.norrobex.protocol.data;

/** An answer parsed under a protocol. */
public class ResponseData {
}
