/*
 * Forwards each player info event to every registered OnInfoListener in registration order.
 */
package net.ixnefen.videoview;

import net.ixnefen.player.IMediaPlayer;

/**
 * A class to merge multiple IMediaPlayer.OnInfoListeners
 *
 */
public class CompositeInfoListener extends CompositeCallback<IMediaPlayer.OnInfoListener>
    implements IMediaPlayer.OnInfoListener {

  @Override
  public boolean onInfo(IMediaPlayer mp, int what, int extra) {
    // The loop walks a copy-on-write snapshot, so listeners added or removed during dispatch only
    // see later events.
    for (IMediaPlayer.OnInfoListener listener : mCallbacks) {
      listener.onInfo(mp, what, extra);
    }
    // Always false, whatever the listeners return.
    return false;
  }

}
