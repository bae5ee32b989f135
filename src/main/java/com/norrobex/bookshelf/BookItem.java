package com.norrobex.bookshelf;

import com.norrobex.db.BookEntity;

/** One book as the shelf shows it. */
public class BookItem {

    public final BookEntity entity;

    public BookItem(BookEntity entity) {
        this.entity = entity;
    }
}
