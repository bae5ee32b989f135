package com.norrobex.http.response;

/** What a NetRequest got back. */
public class ResponseInfo {
}
