package com.norrobex.util;

public class CacheManager {
}
