/*
 * Sharing operations used by presenters: share to a platform by type, share captured views, or
 * copy a link.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import android.content.Context;
import android.view.View;

public interface ShareHandler {
    void shareToPlatform(Context context, String type, boolean isVoice);

    void shareView(View shareView, View logoView, View shareLayout);

    void copyLink(String url);
}
