package com.norrobex.fragment;

public interface SlideTypeChangeCallback {
}
