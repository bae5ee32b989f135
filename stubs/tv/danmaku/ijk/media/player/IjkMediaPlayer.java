// Plain stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, not served;
// its native decoder can't be had here): keeps the options and features it is given, by
// category, and plays nothing.
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public final class IjkMediaPlayer implements IMediaPlayer {

    /** Overlay pixel format RV32 (fourcc "RV32"). */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Map<String, Object> options = new HashMap<>();
    private final Map<Enum<?>, Boolean> features = new HashMap<>();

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
}
