package com.norrobex.data;

public class DataLoader {
}
