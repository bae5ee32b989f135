package net.ixnefen.videoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;

import com.dalvebex.tongzhuogame.Start;

import java.util.ArrayList;
import java.util.List;

import net.ixnefen.player.IMediaPlayer;
import net.ixnefen.player.ShadowPIMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A PIVideoView plays a path on the SDK's PIMediaPlayer; what the native player reports reaches
 * every listener added, and closing the player tells them too.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPIMediaPlayer.class, instrumentedPackages = "net.ixnefen.player")
public class PIVideoViewTest {

  private static final int MEDIA_INFO = 200;
  private static final int MEDIA_PLAYBACK_COMPLETE = 2;

  @Test
  public void playerInfoReachesEveryListener() {
    PIVideoView view = new PIVideoView(RuntimeEnvironment.getApplication());
    List<String> first = new ArrayList<>();
    List<String> second = new ArrayList<>();
    view.addPIVideoViewListener(new Recorder(first));
    view.addPIVideoViewListener(new Recorder(second));
    String path = System.getProperty("app.api_base_url") + "enc/mlinkm/42";
    view.setVideoPath(path);
    ShadowPIMediaPlayer player = ShadowPIMediaPlayer.players().get(ShadowPIMediaPlayer.players().size() - 1);
    assertEquals(path, player.dataSource());
    // the view's texture comes only after the path is set; the player draws on it then
    ((TextureView) view.getChildAt(0)).getSurfaceTextureListener()
        .onSurfaceTextureAvailable(new SurfaceTexture(false), 1, 1);
    assertNotNull(player.surface());

    player.report(MEDIA_INFO, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
    player.report(MEDIA_INFO, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    player.report(MEDIA_PLAYBACK_COMPLETE, 0, 0);
    shadowOf(Looper.getMainLooper()).idle();
    view.release();

    assertEquals("[bufferingStart, videoRenderingStart, completed, closed]", first.toString());
    assertEquals(first, second);
  }

  private static class Recorder implements PIVideoView.PIVideoViewListener {
    private final List<String> events;

    Recorder(List<String> events) {
      this.events = events;
    }

    @Override public void onAudioRenderingStart() { events.add("audioRenderingStart"); }
    @Override public void onBufferingEnd() { events.add("bufferingEnd"); }
    @Override public void onBufferingStart() { events.add("bufferingStart"); }
    @Override public void onBufferingUpdate(int percent) { events.add("bufferingUpdate"); }
    @Override public void onClosed() { events.add("closed"); }
    @Override public void onPlayerCompleted() { events.add("completed"); }
    @Override public void onVideoBufferingEnd() { events.add("videoBufferingEnd"); }
    @Override public void onVideoBufferingStart() { events.add("videoBufferingStart"); }
    @Override public void onVideoRenderingStart() { events.add("videoRenderingStart"); }
  }
}
