package net.ixnefen.videoview;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.MediaController;

/**
 * Kept so shrinking tools preserve this interface and its method names for outside
 * implementations.
 */
@Keep
public interface IMediaController {
  /**
   * The control supplies the playback state and actions the controller drives.
   */
  void setMediaPlayer(MediaController.MediaPlayerControl player);

  void setAnchorView(View view);

  /**
   * Show the controller on screen.
   */
  void show();

  /**
   * Show the controller on screen with the given timeout.
   */
  void show(int timeout);

  /**
   * Hide the controller from the screen.
   */
  void hide();

  /**
   * Reports current visibility, so callers can toggle between show and hide.
   */
  boolean isShowing();

  /**
   * Enable or disable the controller.
   */
  void setEnabled(boolean enabled);

  /**
   * Show the controller only once.
   */
  void showOnce(View view);
}
