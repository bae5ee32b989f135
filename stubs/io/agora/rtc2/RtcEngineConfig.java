// Stand-in for Agora RTC SDK 4.x io.agora.rtc2.RtcEngineConfig (not served by any registry).
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
