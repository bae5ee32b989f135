package com.norrobex.view;

public class LoadingView {
}
