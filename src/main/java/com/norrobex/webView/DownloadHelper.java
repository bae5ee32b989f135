package com.norrobex.webView;

public class DownloadHelper {
}
