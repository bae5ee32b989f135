package com.norrobex.fragment;

public class PageFragment {
}
