package com.ixnefen.psloglib;

import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of PSLogManager's native library (urlnativelib, which only devices have): the
 * library is not loaded, and the log server's upload URL is the upload path on the given host, the
 * server tag as its port.
 */
@Implements(PSLogManager.class)
public class ShadowPSLogManager {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String getUrl(int serverId, String defaultServerHost, int serverTag) {
        return String.format(Locale.ENGLISH, "http://%s:%d/storage/upload?server=%d", defaultServerHost, serverTag,
                serverId);
    }
}
