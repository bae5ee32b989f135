package com.norrobex.net;

import android.content.Context;

import com.norrobex.bookshelf.BookshelfManager;

/** When the network comes back, the shelf is read from the server again on its next showing. */
public class NetworkManager {

    private static NetworkManager instance;

    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public void resume(boolean force) {
        BookshelfManager.setNeedReload(true);
    }
}
