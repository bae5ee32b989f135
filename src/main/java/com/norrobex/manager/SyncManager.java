package com.norrobex.manager;

public class SyncManager {
}
