// Stand-in for Shumei anti-fraud, com.ishumei.smantifraud.SmAntiFraud (not served by any registry).
// Nothing is collected or sent; the device id is made once per process and kept in memory.
package com.ishumei.smantifraud;

import java.util.UUID;

public class SmAntiFraud {
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
