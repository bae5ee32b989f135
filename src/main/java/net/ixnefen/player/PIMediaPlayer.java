package net.ixnefen.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.io.IOException;
import java.lang.ref.WeakReference;

import net.ixnefen.player.annotations.AccessedByNative;
import net.ixnefen.player.annotations.CalledByNative;

/**
 * The Java side of the native media player (PI_MediaPlayer): options and commands go to native
 * code, which reports back through postEventFromNative; the events reach the listeners on the
 * looper the player was made on.
 */
public class PIMediaPlayer implements IMediaPlayer {
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_INFO = 200;

    private static volatile boolean sLibrariesLoaded;

    @AccessedByNative
    private long mNativeMediaPlayer;

    private final EventHandler mEventHandler;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnInfoListener mOnInfoListener;

    public static void loadLibrariesOnce() {
        synchronized (PIMediaPlayer.class) {
            if (!sLibrariesLoaded) {
                System.loadLibrary("PI_MediaPlayer");
                sLibrariesLoaded = true;
            }
        }
    }

    public PIMediaPlayer() {
        loadLibrariesOnce();
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        mEventHandler = new EventHandler(this, looper);
        native_setup(new WeakReference<>(this));
    }

    public static native void native_profileBegin(String libName);

    public static native void psglobal_init(String logDir);

    public static native void psglobal_pdpinit(int flag);

    public static native void psglobal_preload(String url);

    private native void native_setup(Object weakThis);

    private native void _setDataSource(String path) throws IOException;

    private native void _setVideoSurface(Surface surface);

    private native void _prepareAsync();

    private native void _stop();

    private native void _release();

    private native long _getDuration();

    private native void _setOption(int category, String name, String value);

    private native void _setOption(int category, String name, long value);

    private native void _setFeature(int feature, boolean enabled);

    private native void _setupMp3Mix(long nativeSource);

    private native String _popCocosFrame();

    /**
     * The next scene frame the game stream carries, or null when none is waiting.
     */
    public String popCocosFrame() {
        return _popCocosFrame();
    }

    public void setOption(int category, String name, String value) {
        _setOption(category, name, value);
    }

    public void setOption(int category, String name, long value) {
        _setOption(category, name, value);
    }

    public void setFeature(PIFeatures feature, boolean enabled) {
        _setFeature(feature.val(), enabled);
    }

    /**
     * Mixes the decoded audio into the native mixer source instead of playing it.
     */
    public void setupMp3Mix(long nativeSource) {
        _setupMp3Mix(nativeSource);
    }

    public void setSurface(Surface surface) {
        _setVideoSurface(surface);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        _setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        _prepareAsync();
    }

    @Override
    public void stop() {
        _stop();
    }

    @Override
    public void release() {
        _release();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnInfoListener = null;
    }

    @Override
    public long getDuration() {
        return _getDuration();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @CalledByNative
    private static void postEventFromNative(Object weakThis, int what, int arg1, int arg2, Object obj) {
        if (weakThis == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        PIMediaPlayer mp = ((WeakReference<PIMediaPlayer>) weakThis).get();
        if (mp == null) {
            return;
        }
        mp.mEventHandler.sendMessage(mp.mEventHandler.obtainMessage(what, arg1, arg2, obj));
    }

    private static class EventHandler extends Handler {
        private final WeakReference<PIMediaPlayer> mWeakPlayer;

        EventHandler(PIMediaPlayer mp, Looper looper) {
            super(looper);
            mWeakPlayer = new WeakReference<>(mp);
        }

        @Override
        public void handleMessage(Message msg) {
            PIMediaPlayer player = mWeakPlayer.get();
            if (player == null) {
                return;
            }
            switch (msg.what) {
                case MEDIA_PREPARED:
                    if (player.mOnPreparedListener != null) {
                        player.mOnPreparedListener.onPrepared(player);
                    }
                    break;
                case MEDIA_PLAYBACK_COMPLETE:
                    if (player.mOnCompletionListener != null) {
                        player.mOnCompletionListener.onCompletion(player);
                    }
                    break;
                case MEDIA_INFO:
                    if (player.mOnInfoListener != null) {
                        player.mOnInfoListener.onInfo(player, msg.arg1, msg.arg2);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
