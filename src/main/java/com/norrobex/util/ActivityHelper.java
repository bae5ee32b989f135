package com.norrobex.util;

public class ActivityHelper {
}
