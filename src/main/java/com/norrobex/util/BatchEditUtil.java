package com.norrobex.util;

public class BatchEditUtil {
}
