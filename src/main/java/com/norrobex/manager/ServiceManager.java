package com.norrobex.manager;

import com.norrobex.font.DataLoader;

/** Background work the SDK starts with its first screen: the font list. */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        DataLoader.getInstance().preload();
    }
}
