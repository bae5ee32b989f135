/*
 * Merges PIVideoView listeners into one, so the view can hold a single listener while any number
 * receive its events. Each method passes its call, with any argument unchanged, to the registered
 * listeners in registration order. A listener registered twice gets the event twice.
 */
package net.ixnefen.videoview;

/**
 * A class to merge multiple PIVideoViewListeners
 *
 */
class CompositePIVideoViewListener extends CompositeCallback<PIVideoView.PIVideoViewListener>
    implements PIVideoView.PIVideoViewListener {

  @Override
  public void onAudioRenderingStart() {
    // Iteration uses a snapshot of the copy-on-write list, so a listener may unregister itself
    // inside its callback without breaking the loop.
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      // If a listener throws, the exception propagates and listeners after it are skipped.
      listener.onAudioRenderingStart();
    }
  }

  @Override
  public void onBufferingEnd() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onBufferingEnd();
    }
  }

  @Override
  public void onBufferingStart() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onBufferingStart();
    }
  }

  @Override
  public void onBufferingUpdate(int percent) {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onBufferingUpdate(percent);
    }
  }

  @Override
  public void onClosed() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onClosed();
    }
  }

  @Override
  public void onPlayerCompleted() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onPlayerCompleted();
    }
  }

  @Override
  public void onVideoBufferingEnd() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onVideoBufferingEnd();
    }
  }

  @Override
  public void onVideoBufferingStart() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onVideoBufferingStart();
    }
  }

  @Override
  public void onVideoRenderingStart() {
    for (PIVideoView.PIVideoViewListener listener : mCallbacks) {
      listener.onVideoRenderingStart();
    }
  }
}
