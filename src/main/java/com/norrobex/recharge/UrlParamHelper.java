package com.norrobex.recharge;

public class UrlParamHelper {
}
