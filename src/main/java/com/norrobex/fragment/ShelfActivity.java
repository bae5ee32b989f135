/*
 * Shows the mb_book_fragment_activity layout with no pages, receivers or subscriptions attached.
 */
package com.norrobex.fragment;

import android.os.Bundle;

import com.norrobex.BaseActivity;

import jb.activity.mbook.R;

public class ShelfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_book_fragment_activity);
    }
}
