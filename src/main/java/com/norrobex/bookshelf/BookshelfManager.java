package com.norrobex.bookshelf;

public class BookshelfManager {
}
