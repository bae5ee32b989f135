package com.norrobex.manager;

public class ServiceManager {
}
