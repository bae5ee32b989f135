package com.dalvebex.tongzhuogame.ui.play_game;

public class MallGameFragment extends DoubleGameFragment {

    /**
     * Always uses showGameInvite, unlike the parent's choice based on the domain.
     */
    @Override
    protected void newInstance() {
        presenter.showGameInvite(gameInfo, fromPage, gameServerDomain, getGameUrl());
    }
}
