// Plain stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, not served;
// its native decoder can't be had here): keeps the options and features it is given, by
// category, opens the demuxer handle of the source it is given and plays nothing, so it reports
// no frames; what the native player would report is handed to the listeners by notifyInfo,
// notifyBufferingUpdate and notifyCompletion.
package tv.danmaku.ijk.media.player;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IjkMediaPlayer implements IMediaPlayer {

    /** Overlay pixel format RV32 (fourcc "RV32"). */
    public static final int SDL_FCC_RV32 = 0x32335652;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final AtomicLong HANDLES = new AtomicLong();

    private final Map<String, Object> options = new HashMap<>();
    private final Map<Enum<?>, Boolean> features = new HashMap<>();
    private String dataSource;
    private long psdemux;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    /** A feature switch of the calling SDK's own feature enum. */
    public void setFeature(Enum<?> feature, boolean enabled) {
        features.put(feature, enabled);
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setSurface(Surface surface) {
    }

    /** Opens the source's demuxer: from here on the player has its handle. */
    public void prepareAsync() {
        if (dataSource != null && psdemux == 0) {
            psdemux = HANDLES.incrementAndGet();
        }
    }

    /** The powersmart build's demuxer handle of the opened source, 0 before prepareAsync. */
    public long getPsdemux() {
        return psdemux;
    }

    public void start() {
    }

    public void pause() {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void stop() {
    }

    public void release() {
        psdemux = 0;
        onInfoListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void notifyInfo(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, what, extra);
        }
    }

    public void notifyBufferingUpdate(int percent) {
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    public void notifyCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }
}
