/*
 * Broadcasts one OnInfo2Listener event to every registered listener, in registration order, using
 * the list it inherits from CompositeCallback.
 */
package net.ixnefen.videoview;

import net.ixnefen.player.IMediaPlayer;

/**
 * IMediaPlayer.OnInfo2Listener which can call multiple OnInfo2Listeners
 *
 */
public class CompositeInfo2Listener extends CompositeCallback<IMediaPlayer.OnInfo2Listener>
    implements IMediaPlayer.OnInfo2Listener {

  @Override
  public boolean onInfo(int type, int extra, int wParam, Object lParam) {
    for (IMediaPlayer.OnInfo2Listener listener : mCallbacks) {
      listener.onInfo(type, extra, wParam, lParam);
    }
    // Listener results are ignored, so this always reports the event as unhandled.
    return false;
  }
}
