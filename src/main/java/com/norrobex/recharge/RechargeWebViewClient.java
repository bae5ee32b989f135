package com.norrobex.recharge;

public class RechargeWebViewClient {
}
