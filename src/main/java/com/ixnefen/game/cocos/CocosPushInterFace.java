/*
 * Links a WebView game page with a Transcoder in both directions. Messages the page posts through
 * postMessage are encoded by native code into a byte buffer and sent as data frames, while a
 * reader thread pulls strings from a native buffer and hands them to the page's
 * cc.game.parse_touches through the UI handler. The constructor creates the native sender and
 * buffer handles. Release frees them after setting the buffer's abort flag and joining the reader.
 * postMessage does nothing until setTranscoder and a nonzero setDataSource have been called.
 */
package com.ixnefen.game.cocos;

import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.TranscoderCallbacks;

public class CocosPushInterFace implements TranscoderCallbacks.VideoEncoderEvents {
    private static final String TAG = "CocosPushInterFace";
    private static final String PSCOCOS_PREFIX = "pscocos";
    private int dataSource = 0;
    private int frameCount = 0;
    private Transcoder transcoder = null;
    /**
     * Zero means no native sender, which postMessage and requestKeyFrame check before using it.
     */
    private long nativePSCocosSender = 0L;

    // fixed size, should big enough
    private byte[] buffer = new byte[30 * 1024];

    private Thread bufferReadThread = null;
    private long nativePSCocosBuffer = 0;
    private long operateCount = 0;
    /**
     * The reader logs only every hundredth read, at counts 100, 200 and so on.
     */
    private long operateLogStep = 100;

    private static final int PSCOCOS_KEY_FLAG = 1;

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so the constructor must run
     * on a Looper thread, and posted page calls run there.
     */
    private Handler handler = new Handler();
    private WebView webview = null;


    public CocosPushInterFace() {
        if (nativePSCocosSender == 0L) {
            nativePSCocosSender = nativeSetup();
        }

        if(nativePSCocosBuffer == 0) {
            nativePSCocosBuffer = nativeSetupBuffer();
        }


        PSLog.s(TAG, "create " + nativePSCocosSender);
    }

    /**
     * Returns the raw native handle, which is zero after release.
     */
    public long getPscocosRemoteCtrlBuffer() {
        return nativePSCocosBuffer;
    }

    public synchronized void release() {
        PSLog.s(TAG, "release");
        if (nativePSCocosSender != 0L) {
            nativeRelease(nativePSCocosSender);
        }

        if (this.bufferReadThread != null) {
            // set abort to stop pscocos thread
            setBufferAbort(nativePSCocosBuffer, 1);
            try {
                // Joining before nativeReleaseBuffer ensures the reader no longer uses the buffer
                // when it is freed.
                this.bufferReadThread.join();
            }  catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                this.bufferReadThread = null;
            }
        }

        if (nativePSCocosBuffer != 0) {
            nativeReleaseBuffer(nativePSCocosBuffer);
        }
        // Zeroed handles turn later postMessage and requestKeyFrame calls into no-ops and keep a
        // repeated release from freeing anything again.
        nativePSCocosSender = 0L;
        nativePSCocosBuffer = 0L;
    }

    public void setDataSource(int source) {
        PSLog.s(TAG, "setDataSource " + source);
        this.dataSource = source;
    }

    public void setTranscoder(Transcoder encoder) {
        PSLog.s(TAG, "setTranscoder " + encoder);
        this.transcoder = encoder;
    }

    /**
     * Starts the reader thread that release later stops through the abort flag.
     */
    public void startReadThread() {
        this.bufferReadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PSLog.s(TAG, "native Buffer = " + nativePSCocosBuffer);

                // The loop runs until the native abort flag is set or the handle is zero; a null
                // read is only logged.
                while ((nativePSCocosBuffer !=0) &&(getBufferAbort(nativePSCocosBuffer) == 0)) {
                    final String str = nativeReadBuffer(nativePSCocosBuffer);
                    operateCount++;
                    if ((operateCount % operateLogStep == 0) && str == null) {
                        PSLog.s(TAG, "read null in ReadThread, buffer = " + nativePSCocosBuffer);
                    } else if (operateCount % operateLogStep == 0){
                        PSLog.s(TAG, str);
                    }
                    // evaluateJavascript exists only from KITKAT on, so older devices drop the
                    // strings.
                    if (str != null && (webview != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
                        if (operateCount % operateLogStep == 0){
                            PSLog.s(TAG, "parse jsOperate");
                        }
                        // The WebView is used from the handler's thread rather than from this
                        // reader thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Escaping keeps the text inside the single-quoted JavaScript
                                // literal.
                                webview.evaluateJavascript(
                                        "cc.game.parse_touches('" + escapeJsString(str) + "')", null);
                            }
                        });
                    }
                }
            }
        });

        this.bufferReadThread.start();
    }

    @JavascriptInterface
    public synchronized void postMessage(String msg) {
        // A message no longer than "pscocos" (7 characters) is dropped, as are all messages before
        // setup or after release.
        if (nativePSCocosSender == 0 || msg.length() <= PSCOCOS_PREFIX.length() || transcoder == null || dataSource == 0) {
            return;
        }

        // Prefixed messages are only logged, never pushed.
        if (msg.startsWith(PSCOCOS_PREFIX)) {
            PSLog.s(PSCOCOS_PREFIX, msg);
            return;
        }

        // The return value packs size and key flag: 4571 gives 457 bytes marked key, 4570 gives
        // 457 bytes not key; zero or less sends nothing.
        int dataSize = nativePush(nativePSCocosSender, msg, msg.length(), buffer, buffer.length);
        if (dataSize > 0) {
            // Milliseconds times 1,000,000 give nanoseconds, so 5 ms becomes 5,000,000.
            this.transcoder.sendDataFrame(dataSource, buffer, dataSize / 10,
                    (dataSize % 10 == PSCOCOS_KEY_FLAG),
                    System.currentTimeMillis()*1000*1000/* ns */);
        }
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c < 0x20 || c == '<' || c == '>'
                    || c == (char) 0x2028 || c == (char) 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Passes this object's buffer handle along with the caller's handle; the result comes straight
     * from native code.
     */
    public int setPSCocosRemoteCtrlFlag(long cocosHandle, int flag) {
        return nativeSetPSCocosRemoteCtrlFlag(nativePSCocosBuffer, cocosHandle, flag);
    }

    public void setWebview(WebView webview) {
        this.webview = webview;
    }

    @Override
    public synchronized void requestKeyFrame() {
        if(nativePSCocosSender != 0) {
            nativeRequestKeyFrame(nativePSCocosSender);
        } else {
            PSLog.e(TAG, "requestKeyFrameWhen sender == NULL");
        }
	}

    @Override
    public void changeFps(int fps) {

    }

    @Override
    public void changeBitRate(int rate) {

    }

    native long nativeSetup();
    native void nativeRelease(long pscocosSender);
    native int nativePush(long pscocosSender, String str, int strLen, byte[] buffer, int size);
    native long nativeRequestKeyFrame(long pscocosSender);

    // buffer for native communication
    native long nativeSetupBuffer();
    native long nativeReleaseBuffer(long pscocosBuffer);
    native String nativeReadBuffer(long pscocosBuffer);
    native int getBufferAbort(long pscocosBuffer);
    native int setBufferAbort(long pscocosBuffer, int abort);

    native int nativeSetPSCocosRemoteCtrlFlag(long pscocosBuffer, long remoteCtrlBuffer, int flag);


}
