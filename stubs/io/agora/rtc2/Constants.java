// Stand-in for Agora RTC SDK 4.x io.agora.rtc2.Constants (not served by any registry).
package io.agora.rtc2;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int RAW_AUDIO_FRAME_OP_MODE_READ_WRITE = 2;

    public enum AudioProfile {
        DEFAULT(0),
        MUSIC_HIGH_QUALITY_STEREO(5);

        private final int value;

        AudioProfile(int value) {
            this.value = value;
        }

        public static int getValue(AudioProfile profile) {
            return profile.value;
        }
    }

    public enum VideoSourceType {
        VIDEO_SOURCE_CAMERA_PRIMARY,
        VIDEO_SOURCE_SCREEN_PRIMARY
    }
}
