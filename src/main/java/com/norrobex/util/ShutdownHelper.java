package com.norrobex.util;

public class ShutdownHelper {
}
