package com.norrobex.view;

public class BaseBookView {
}
