package com.norrobex.utils;

public class AppStateUtils {
}
