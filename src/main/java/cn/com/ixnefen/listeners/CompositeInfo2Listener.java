/*
 * Passes one OnInfo2Listener event to each listener in the inherited mCallbacks, in iteration
 * order, with all four arguments unchanged.
 */
package cn.com.ixnefen.listeners;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import www.powersmarttv.com.ijkvideoview.CompositeCallback;

public class CompositeInfo2Listener extends CompositeCallback<IMediaPlayer.OnInfo2Listener>
        implements IMediaPlayer.OnInfo2Listener {
    @Override
    public boolean onInfo(int what, int extra0, int extra1, Object extra2) {
        for (IMediaPlayer.OnInfo2Listener cb : mCallbacks) {
            cb.onInfo(what, extra0, extra1, extra2);
        }

        // Each listener's return value is ignored, so the composite always reports false.
        return false;
    }
}
