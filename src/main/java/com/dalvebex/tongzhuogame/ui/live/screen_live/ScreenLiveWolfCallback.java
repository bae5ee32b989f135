/*
 * Calls the host activity makes into the wolf live fragment: pausing or releasing the head view,
 * setting or opening a red envelope, and signalling live readiness.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;

public interface ScreenLiveWolfCallback {
    void pauseHeadView();

    void setRedEnvelope(RedEnvelopesDetailInfo redEnvelope);

    void openRedEnvelope();

    void onLiveReady();

    void releaseHeadView();
}
