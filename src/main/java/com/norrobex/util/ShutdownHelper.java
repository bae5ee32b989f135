package com.norrobex.util;

import com.norrobex.bookshelf.BookshelfManager;

/** What the SDK does when its user leaves it: nothing of the shelf is kept loaded. */
public class ShutdownHelper {

    private static final ShutdownHelper INSTANCE = new ShutdownHelper();

    public static ShutdownHelper getInstance() {
        return INSTANCE;
    }

    public void shutdown() {
        BookshelfManager.setNeedReload(true);
    }
}
