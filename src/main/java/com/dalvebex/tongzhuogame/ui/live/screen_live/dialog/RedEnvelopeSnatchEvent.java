/*
 * Carries one RedEnvelopesDetailInfo, set at construction and read back through getDetailInfo.
 * There is no setter, so the reference never changes afterwards.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;

public class RedEnvelopeSnatchEvent {
    private RedEnvelopesDetailInfo detailInfo;

    public RedEnvelopeSnatchEvent(RedEnvelopesDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    public RedEnvelopesDetailInfo getDetailInfo() {
        return detailInfo;
    }
}
