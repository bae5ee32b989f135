package com.norrobex.protocol;

public class FunidUtil {
}
