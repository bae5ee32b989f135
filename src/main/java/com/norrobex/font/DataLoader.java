package com.norrobex.font;

public class DataLoader {
}
