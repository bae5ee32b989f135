package com.norrobex.recharge;

public class RechargeJsInterface {
}
