/*
 * Registers itself on a WebView under the JavaScript name jsCallJava and answers page requests
 * with frames from a PIVideoView. When the page posts getScene, postMessage pops a frame string
 * from the video view and posts it to the main thread, where it runs as JavaScript in the same
 * WebView. The WebView reference and the started flag are shared between the bridge thread that
 * calls postMessage and the main thread. stopEngine clears the flag and unregisters the bridge,
 * after which incoming messages are ignored. setDataSource and setTranscoder only log and store
 * their values.
 */
package net.ixnefen.player.game.cocos;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.Transcoder;

import net.ixnefen.videoview.PIVideoView;

public class CocosReceiveInterface {

    private static final String TAG = "CocosReceiveInterFace";

    private static final String COCOS_ENGINE_INTERFACE = "jsCallJava";

    private static final String PSCOCOS_GET_SCENE_CMD = "getScene";

    private static final String PSCOCOS_ON_NATIVE_CMD = "onNativeMessage";


    private static final boolean PZVT_LOG = true;

    private int dataSource = 0;

    private Transcoder transcoder = null;


    /**
     * Written by stopEngine and read inside tasks on the main thread, hence volatile.
     */
    private volatile WebView cocosView = null;

    private PIVideoView cocosVideoView = null;

    /**
     * Bound to the main looper because WebView methods must run on the UI thread, while
     * JavascriptInterface methods are invoked on a different thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private byte[] buffer = new byte[6 * 5 * 1024]; // 30k

    /**
     * Set true in the constructor and false in stopEngine, and while false postMessage ignores
     * every message.
     */
    private boolean engineStarted;

    public CocosReceiveInterface(final WebView engineView, PIVideoView pi) {
        cocosView = engineView;
        cocosView.addJavascriptInterface(this, COCOS_ENGINE_INTERFACE);

        cocosVideoView = pi;
        engineStarted = true;
    }

    @JavascriptInterface
    public void postMessage(final String msg) {
        // evaluateJavascript exists only from KitKat on, so older devices drop every message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (!engineStarted) {
            return;
        }

        // Only the getScene command is handled, and any other string does nothing.
        if (msg.equals(PSCOCOS_GET_SCENE_CMD)) {
            final String frame = cocosVideoView.popCocosFrame();

            if (PZVT_LOG) {
                PSLog.s(TAG, PSCOCOS_GET_SCENE_CMD);
            }

            // A null or empty frame posts nothing, so the page gets no reply to that request.
            if (!TextUtils.isEmpty(frame)) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String cmd = frame;
                        // The field is copied to a local when the task runs, so a stopEngine
                        // between posting and running turns the task into a no-op.
                        WebView view = cocosView;
                        if (view != null) {
                            view.evaluateJavascript(cmd, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Exposed to the page, but the body ignores its argument.
     */
    @JavascriptInterface
    public void postOperate(String msg) {
    }


    public void setDataSource(int source) {
        PSLog.s(TAG, "setDataSource " + source);
        this.dataSource = source;
    }

    public void setTranscoder(Transcoder transcoder) {
        PSLog.s(TAG, "setTranscoder " + transcoder);
        this.transcoder = transcoder;
    }

    /**
     * The flag is cleared first so no new frames are queued, then the bridge name is removed from
     * the WebView and the reference is dropped.
     */
    public void stopEngine() {
        engineStarted = false;

        WebView view = cocosView;
        if (view != null) {
            view.removeJavascriptInterface(COCOS_ENGINE_INTERFACE);
        }
        cocosView = null;
    }
}
