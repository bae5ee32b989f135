// Plain stand-in for the USB audio card library (native library UAC, not to be had here): no
// USB audio device is ever connected.
package com.ixnefen.uac;

public final class LibUAC {

    private LibUAC() {}

    public static boolean available() {
        return false;
    }

    public static String connectedDeviceManufacturer() {
        return "";
    }

    public static String connectedDeviceProduct() {
        return "";
    }

    public static String UACGetVersionName() {
        return "";
    }
}
