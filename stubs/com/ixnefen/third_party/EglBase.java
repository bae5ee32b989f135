// Plain stand-in for the pipeline's EGL wrapper (a WebRTC-style EglBase whose GL side lives in
// the native video libraries, not to be had here): only the context type and the plain config
// the callers name.
package com.ixnefen.third_party;

public interface EglBase {

    int[] CONFIG_PLAIN = new int[0];

    interface Context {
    }
}
