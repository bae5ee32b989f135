package com.norrobex;

public class AppSettings {
}
