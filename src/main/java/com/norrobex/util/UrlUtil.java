package com.norrobex.util;

public class UrlUtil {
}
