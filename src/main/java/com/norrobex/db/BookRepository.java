package com.norrobex.db;

public class BookRepository {
}
