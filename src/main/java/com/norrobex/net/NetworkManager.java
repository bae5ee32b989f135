package com.norrobex.net;

public class NetworkManager {
}
