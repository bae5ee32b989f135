// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxGLSurfaceView (not served by any registry;
// its native engine libcocos2djs can't be had). An empty surface: nothing is rendered, and events
// queued for the GL thread run on the main thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Cocos2dxRenderer renderer;
    private Cocos2dxEditBox editText;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setEGLConfigChooser(Cocos2dxEGLConfigChooser configChooser) {
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
    }

    public void setCocos2dxEditText(Cocos2dxEditBox editText) {
        this.editText = editText;
    }

    public void queueEvent(Runnable runnable) {
        handler.post(runnable);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
