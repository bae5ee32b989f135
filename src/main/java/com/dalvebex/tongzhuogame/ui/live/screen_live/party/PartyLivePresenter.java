package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The view of a party theme list.
 */
public interface PartyLivePresenter extends MvpView {

    void showThemes(List<LivePartyThemeInfo> themes);
}
