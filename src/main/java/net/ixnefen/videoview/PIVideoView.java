package net.ixnefen.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

import net.ixnefen.player.IMediaPlayer;
import net.ixnefen.player.PIMediaPlayer;

/**
 * Plays one stream through PIMediaPlayer on a TextureView and tells its listeners what the player
 * reports.
 */
public class PIVideoView extends FrameLayout {
  private static final String TAG = "PIVideoView";

  public interface PIVideoViewListener {
    void onAudioRenderingStart();

    void onBufferingEnd();

    void onBufferingStart();

    void onBufferingUpdate(int percent);

    void onClosed();

    void onPlayerCompleted();

    void onVideoBufferingEnd();

    void onVideoBufferingStart();

    void onVideoRenderingStart();
  }

  private final CompositePIVideoViewListener mListeners = new CompositePIVideoViewListener();
  private final TextureView mTextureView;
  private PIMediaPlayer mMediaPlayer;
  private String mPath;

  public PIVideoView(Context context) {
    this(context, null);
  }

  public PIVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTextureView = new TextureView(context);
    addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      @Override
      public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mMediaPlayer != null) {
          mMediaPlayer.setSurface(new Surface(surface));
        }
      }

      @Override
      public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      }

      @Override
      public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
      }

      @Override
      public void onSurfaceTextureUpdated(SurfaceTexture surface) {
      }
    });
  }

  public void addPIVideoViewListener(PIVideoViewListener listener) {
    mListeners.register(listener);
  }

  public void removePIVideoViewListener(PIVideoViewListener listener) {
    mListeners.unregister(listener);
  }

  public void setVideoPath(String path) {
    mPath = path;
    openVideo();
  }

  private void openVideo() {
    release();
    mMediaPlayer = new PIMediaPlayer();
    mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        dispatchInfo(what);
        return false;
      }
    });
    mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(IMediaPlayer mp) {
        mListeners.onPlayerCompleted();
      }
    });
    try {
      mMediaPlayer.setDataSource(mPath);
    } catch (IOException e) {
      Log.e(TAG, "setDataSource " + mPath, e);
      return;
    }
    SurfaceTexture texture = mTextureView.getSurfaceTexture();
    if (texture != null) {
      mMediaPlayer.setSurface(new Surface(texture));
    }
    mMediaPlayer.prepareAsync();
  }

  /**
   * Maps the player's info codes to the listener calls.
   */
  void dispatchInfo(int what) {
    switch (what) {
      case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
        mListeners.onVideoRenderingStart();
        break;
      case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
        mListeners.onAudioRenderingStart();
        break;
      case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
        mListeners.onBufferingStart();
        break;
      case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
        mListeners.onBufferingEnd();
        break;
      default:
        break;
    }
  }

  public void release() {
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      mMediaPlayer.release();
      mMediaPlayer = null;
      mListeners.onClosed();
    }
  }

  /**
   * The frame the view shows now, or null before the first frame.
   */
  public Bitmap getScreenShot() {
    return mTextureView.isAvailable() ? mTextureView.getBitmap() : null;
  }

  public String popCocosFrame() {
    return mMediaPlayer == null ? null : mMediaPlayer.popCocosFrame();
  }
}
