package com.norrobex.view;

public class HorizonScrollLayout {
}
