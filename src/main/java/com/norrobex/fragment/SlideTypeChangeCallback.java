package com.norrobex.fragment;

/** Set on the shelf's top view for its slide type changes. */
public interface SlideTypeChangeCallback {
}
