package net.ixnefen.player;

/**
 * A media player and the listeners it reports to.
 */
public interface IMediaPlayer {
  int MEDIA_INFO_VIDEO_RENDERING_START = 3;
  int MEDIA_INFO_BUFFERING_START = 701;
  int MEDIA_INFO_BUFFERING_END = 702;
  int MEDIA_INFO_AUDIO_RENDERING_START = 10002;

  void setDataSource(String path) throws java.io.IOException;

  void prepareAsync();

  void stop();

  void release();

  long getDuration();

  void setOnPreparedListener(OnPreparedListener listener);

  void setOnCompletionListener(OnCompletionListener listener);

  void setOnInfoListener(OnInfoListener listener);

  interface OnPreparedListener {
    void onPrepared(IMediaPlayer mp);
  }

  interface OnCompletionListener {
    void onCompletion(IMediaPlayer mp);
  }

  interface OnInfoListener {
    boolean onInfo(IMediaPlayer mp, int what, int extra);
  }

  interface OnInfo2Listener {
    boolean onInfo(int what, int extra0, int extra1, Object extra2);
  }
}
