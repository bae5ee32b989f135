package net.ixnefen.videoview;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.ixnefen.player.IMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PIVideoViewTest {

  @Test
  public void playerInfoReachesEveryListener() {
    PIVideoView view = new PIVideoView(RuntimeEnvironment.getApplication());
    List<String> first = new ArrayList<>();
    List<String> second = new ArrayList<>();
    view.addPIVideoViewListener(new Recorder(first));
    view.addPIVideoViewListener(new Recorder(second));

    view.dispatchInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_START);
    view.dispatchInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START);

    assertEquals("[bufferingStart, videoRenderingStart]", first.toString());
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
