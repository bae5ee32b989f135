package net.ixnefen.player;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's side of PIMediaPlayer's native player (PI_MediaPlayer, which only devices have): the
 * library is not loaded, the player keeps the source it is given and decodes nothing; report hands
 * an event to the Java side the way the native player does (postEventFromNative).
 */
@Implements(PIMediaPlayer.class)
public class ShadowPIMediaPlayer {
    private static final List<ShadowPIMediaPlayer> PLAYERS = new ArrayList<>();

    private Object weakThis;
    private String dataSource;
    private Surface surface;

    @Implementation
    protected static void loadLibrariesOnce() {
    }

    @Implementation
    protected void native_setup(Object weakThis) {
        this.weakThis = weakThis;
        PLAYERS.add(this);
    }

    @Implementation
    protected void _setDataSource(String path) {
        dataSource = path;
    }

    @Implementation
    protected void _setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    /** The players made so far, oldest first. */
    public static List<ShadowPIMediaPlayer> players() {
        return PLAYERS;
    }

    public String dataSource() {
        return dataSource;
    }

    /** The surface the player draws on, null before it has one. */
    public Surface surface() {
        return surface;
    }

    public void report(int what, int arg1, int arg2) {
        ReflectionHelpers.callStaticMethod(PIMediaPlayer.class, "postEventFromNative",
                ClassParameter.from(Object.class, weakThis), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2),
                ClassParameter.from(Object.class, null));
    }
}
