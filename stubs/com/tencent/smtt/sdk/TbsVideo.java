// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.TbsVideo (not served by any registry).
// There is no TBS video player: callers take their own player path.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsVideo {
    public static boolean canUseTbsPlayer(Context context) {
        return false;
    }

    public static void openVideo(Context context, String videoUrl) {
    }
}
