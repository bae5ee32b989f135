package com.norrobex.manager;

import com.norrobex.bookshelf.BookshelfManager;

/** After a login the shelf of that user is read again. */
public class SyncManager {

    private static final SyncManager INSTANCE = new SyncManager();

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public void sync() {
        BookshelfManager.setNeedReload(true);
    }
}
