// Plain stand-in for the pipeline's EGL 1.4 wrapper (WebRTC-style EglBase14, GL side in the
// native video libraries, not to be had here): its context wraps an android.opengl.EGLContext.
package com.ixnefen.third_party;

import android.opengl.EGLContext;

public final class EglBase14 {

    private EglBase14() {}

    public static final class Context implements EglBase.Context {
        private final EGLContext eglContext;

        public Context(EGLContext eglContext) {
            this.eglContext = eglContext;
        }

        public EGLContext getRawContext() {
            return eglContext;
        }
    }
}
