/*
 * Static native entry points whose class initializer calls PIMediaPlayer.loadLibrariesOnce, so
 * that call runs before either native method can be reached.
 */
package net.ixnefen.player.ffmpeg;

import android.support.annotation.NonNull;

import net.ixnefen.player.PIMediaPlayer;

public class FFmpegApi {
    static {
        PIMediaPlayer.loadLibrariesOnce();
    }

    public static native long getMediaDuration(@NonNull String url, String host, String content);

    public static native String av_base64_encode(byte[] bytes);
}
