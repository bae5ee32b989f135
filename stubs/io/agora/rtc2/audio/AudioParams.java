// Stand-in for Agora RTC SDK 4.x io.agora.rtc2.audio.AudioParams (not served by any registry).
package io.agora.rtc2.audio;

public class AudioParams {
}
