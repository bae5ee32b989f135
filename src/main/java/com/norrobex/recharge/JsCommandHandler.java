package com.norrobex.recharge;

public class JsCommandHandler {
}
