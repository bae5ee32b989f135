package com.norrobex.bookshelf;

public class BookItem {
}
