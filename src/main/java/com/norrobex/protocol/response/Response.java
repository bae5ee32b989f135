package com.norrobex.protocol.response;

/** A parsed answer of a request. */
public class Response {
}
