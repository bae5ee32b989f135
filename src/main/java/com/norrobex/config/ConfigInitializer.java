package com.norrobex.config;

public class ConfigInitializer {
}
