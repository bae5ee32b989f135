package com.norrobex.bookdir;

public class BookMarkAdapter {
}
