package com.norrobex.util;

public class DisplayUtils {
}
