// Plain stand-in for the GL rectangle drawer of the video pipeline (WebRTC-style GlRectDrawer,
// GL side in the native video libraries, not to be had here): draws nothing.
package com.ixnefen.third_party;

public class GlRectDrawer implements RendererCommon.GlDrawer {
    @Override
    public void release() {
    }
}
