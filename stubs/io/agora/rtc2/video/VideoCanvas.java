// Stand-in for Agora RTC SDK 4.x io.agora.rtc2.video.VideoCanvas (not served by any registry).
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.uid = uid;
    }
}
