package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter of the exclusive (owned) party themes.
 */
public interface PartyThemeView extends MvpPresenter<PartyLivePresenter> {

    void loadThemes();
}
