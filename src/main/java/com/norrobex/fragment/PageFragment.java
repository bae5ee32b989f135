package com.norrobex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the reader's home screen: a view the host screen puts into one of its containers and
 * shows or hides, handing it dialogs and keys first.
 */
public abstract class PageFragment {

    protected final Activity activity;
    private final View rootView;

    protected PageFragment(Activity activity, ViewGroup container, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getRootView() {
        return rootView;
    }

    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    /** Brings the page's content up to date. */
    public void refresh() {
    }

    public void onShown() {
    }

    public Dialog createDialog(int id) {
        return null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /** The ad page type of the page. */
    public abstract int getType();
}
