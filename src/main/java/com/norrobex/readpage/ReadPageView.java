package com.norrobex.readpage;

public class ReadPageView {
}
