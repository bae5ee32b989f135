package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.hannesdorfmann.mosby.mvp.e_2;

public interface PartyLiveView extends e_2<PartyLivePresenter> {
    /**
     * Called when the party live has been closed.
     */
    void showPartyClosed();

}
