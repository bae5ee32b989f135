package com.norrobex.config;

public class PageModeManager {
}
