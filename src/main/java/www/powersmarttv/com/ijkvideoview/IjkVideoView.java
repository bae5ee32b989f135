package www.powersmarttv.com.ijkvideoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one stream of a room on an IjkMediaPlayer into a TextureView and passes the player's
 * events on to every IjkVideoViewListener added.
 */
public class IjkVideoView extends FrameLayout {

    public interface IjkVideoViewListener {
        void onIAEvent(String event);

        void onBitRateChanged(String bitRate);

        void onVolumeChanged(int volume);

        void onIJKNeedRetry(int reason);

        void onAudioRenderingStart();

        void onViewChangeEnd(Integer view);

        void onRenderingStart();

        void onIjkplayerCompleted();

        void onBufferingUpdate(int percent);

        void onBufferingStart();

        void onBufferingEnd();

        void onClosed();
    }

    private final CompositeListener mListeners = new CompositeListener();
    private final TextureView mTextureView;
    private IjkMediaPlayer mMediaPlayer;
    private String mPath;
    private int mPsMode;
    private String mPsParam;
    private int mParams;
    private int mSubIndex;
    private long mSharedPsdemux;
    private int mBackground;

    public IjkVideoView(Context context) {
        super(context);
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
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void addIjkVideoViewListener(IjkVideoViewListener listener) {
        mListeners.register(listener);
    }

    /** Mode 1 plays the encoded stream, mode 2 the link stream. */
    public void psInitMode(int mode, String param) {
        mPsMode = mode;
        mPsParam = param;
    }

    /** Shares the creator's demuxer: this view plays sub stream subIndex of it. */
    public void setPsdemux(int subIndex, long psdemux) {
        mSubIndex = subIndex;
        mSharedPsdemux = psdemux;
    }

    public long getPsdemux() {
        return mMediaPlayer == null ? 0L : mMediaPlayer.getPsdemux();
    }

    public void setParams(int params) {
        mParams = params;
    }

    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    /** Switches the mode and the stream; 0 when the new stream is opened. */
    public int setPSMode(int mode, String path) {
        mPsMode = mode;
        setVideoPath(path);
        return mMediaPlayer == null ? -1 : 0;
    }

    private void openVideo() {
        release();
        if (mPath == null) {
            return;
        }
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "ps_mode", mPsMode);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "ps_param", mPsParam);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "ps_params", mParams);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "ps_background", mBackground);
        if (mSharedPsdemux != 0) {
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "psdemux", mSharedPsdemux);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "psdemux_sub", mSubIndex);
        }
        mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        mListeners.onRenderingStart();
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
                return false;
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                mListeners.onBufferingUpdate(percent);
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mListeners.onIjkplayerCompleted();
            }
        });
        mMediaPlayer.setDataSource(mPath);
        SurfaceTexture texture = mTextureView.getSurfaceTexture();
        if (texture != null) {
            mMediaPlayer.setSurface(new Surface(texture));
        }
        mMediaPlayer.prepareAsync();
    }

    public IjkMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /** 1 while the app is in the background (the player keeps the stream, renders nothing). */
    public void setBackground(int background) {
        mBackground = background;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "ps_background", background);
        }
    }

    /** Releases the player; resume opens the same stream again. */
    public void suspend() {
        release();
    }

    public void resume() {
        openVideo();
        start();
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release();
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mListeners.onClosed();
        }
    }

    /** The stream's extra timestamp (its play position), -1 without a player. */
    public long getExtraTs() {
        return mMediaPlayer == null ? -1 : mMediaPlayer.getCurrentPosition();
    }

    /** The frame the view shows now, or null before the first frame. */
    public Bitmap getScreenShot() {
        return mTextureView.isAvailable() ? mTextureView.getBitmap() : null;
    }

    private static class CompositeListener extends CompositeCallback<IjkVideoViewListener>
            implements IjkVideoViewListener {
        @Override public void onIAEvent(String event) { for (IjkVideoViewListener l : mCallbacks) l.onIAEvent(event); }
        @Override public void onBitRateChanged(String bitRate) { for (IjkVideoViewListener l : mCallbacks) l.onBitRateChanged(bitRate); }
        @Override public void onVolumeChanged(int volume) { for (IjkVideoViewListener l : mCallbacks) l.onVolumeChanged(volume); }
        @Override public void onIJKNeedRetry(int reason) { for (IjkVideoViewListener l : mCallbacks) l.onIJKNeedRetry(reason); }
        @Override public void onAudioRenderingStart() { for (IjkVideoViewListener l : mCallbacks) l.onAudioRenderingStart(); }
        @Override public void onViewChangeEnd(Integer view) { for (IjkVideoViewListener l : mCallbacks) l.onViewChangeEnd(view); }
        @Override public void onRenderingStart() { for (IjkVideoViewListener l : mCallbacks) l.onRenderingStart(); }
        @Override public void onIjkplayerCompleted() { for (IjkVideoViewListener l : mCallbacks) l.onIjkplayerCompleted(); }
        @Override public void onBufferingUpdate(int percent) { for (IjkVideoViewListener l : mCallbacks) l.onBufferingUpdate(percent); }
        @Override public void onBufferingStart() { for (IjkVideoViewListener l : mCallbacks) l.onBufferingStart(); }
        @Override public void onBufferingEnd() { for (IjkVideoViewListener l : mCallbacks) l.onBufferingEnd(); }
        @Override public void onClosed() { for (IjkVideoViewListener l : mCallbacks) l.onClosed(); }
    }
}
