// Plain stand-in for the room SDK's Android platform binding (com.ixnefen.pi_iroom.impl.AndroidPlatform,
// not in the tree), which the room-server cache is built with; the parts of the SDK that use it are not
// to be had here, so it is only the one instance they are given.
package com.ixnefen.pi_iroom.impl;

public final class AndroidPlatform {
    private static final AndroidPlatform INSTANCE = new AndroidPlatform();

    private AndroidPlatform() {
    }

    public static AndroidPlatform get() {
        return INSTANCE;
    }
}
