package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PartyLiveView extends MvpPresenter<PartyLivePresenter> {
    /**
     * Called when the party live has been closed.
     */
    void showPartyClosed();

    /**
     * Loads the party themes into the view.
     */
    void loadThemes();

}
