package com.dalvebex.tongzhuogame.ui.play_game;

public class MallGameFragment extends DoubleGameFragment {

    /**
     * Always uses openGameWithSource, unlike the parent's choice based on the domain.
     */
    @Override
    protected void newInstance() {
        presenter.openGameWithSource(gameInfo, fromPage, gameServerDomain, getGameUrl());
    }
}
