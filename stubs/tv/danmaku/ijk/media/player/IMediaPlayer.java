// Plain stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, not served;
// its native decoder can't be had here): only the extended info listener the callers implement.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnInfo2Listener {
        boolean onInfo(int what, int extra0, int extra1, Object extra2);
    }
}
