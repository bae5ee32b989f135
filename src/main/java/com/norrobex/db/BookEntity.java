package com.norrobex.db;

public class BookEntity {
}
