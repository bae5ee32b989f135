package com.norrobex.net.protocol.json;

public class JsonHelper {
}
