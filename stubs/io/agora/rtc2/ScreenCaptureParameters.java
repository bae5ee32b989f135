// Stand-in for Agora RTC SDK 4.x io.agora.rtc2.ScreenCaptureParameters (not served by any registry).
package io.agora.rtc2;

public class ScreenCaptureParameters {
    public boolean captureAudio;
    public VideoCaptureParameters videoCaptureParameters = new VideoCaptureParameters();

    public static class VideoCaptureParameters {
        public int width;
        public int height;
        public int framerate;
    }
}
