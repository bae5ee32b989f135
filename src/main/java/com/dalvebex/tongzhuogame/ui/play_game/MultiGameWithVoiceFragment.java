package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameMultiResult;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;

import javax.inject.Inject;

/**
 * Game of more than two players with voice: the voice part is the double game's; the game's
 * result is the round's per-player results, sent to the server as a multi result.
 */
public class MultiGameWithVoiceFragment extends DoubleGameWithVoiceFragment {

    @Inject
    Gson gson5;

    @Inject
    CommonApi commonApi;

    @Override
    protected void initView() {
        PlayGameComponent component = getComponent(PlayGameComponent.class);
        component.injectMultiGameWithVoiceFragment(this);
        presenter = component.getPlayGameView();
    }

    @Override
    protected void onGameResult(String gameResult) {
        presenter.submitMultiResult(gson5.fromJson(gameResult, GameMultiResult.class));
    }
}
