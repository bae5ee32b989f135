package com.norrobex.fragment;

public class BookShelfFragment {
}
