package com.jb.controller;

import android.app.Activity;

import com.norrobex.DialogHost;

/** A free book of the reader's server, read like any of its books; the menu links it to its detail page. */
public class FreeBookController extends OnlineBookReadController {

    public FreeBookController(Activity activity, DialogHost host, String url) {
        super(activity, host, url);
    }
}
