package com.norrobex.view;

public class NetFailShowView {
}
