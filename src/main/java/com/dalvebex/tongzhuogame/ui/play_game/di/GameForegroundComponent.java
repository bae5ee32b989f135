package com.dalvebex.tongzhuogame.ui.play_game.di;

import com.dalvebex.tongzhuogame.ui.play_game.CocosGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.GameForegroundFragment;
import com.dalvebex.tongzhuogame.ui.play_game.GameService;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameForegroundPresenter;

/**
 * Injection for the Cocos game activity, its foreground overlay and the GameService it binds.
 */
public interface GameForegroundComponent {

    void inject(CocosGameActivity activity);

    void inject(GameForegroundFragment fragment);

    void inject(GameService service);

    GameForegroundPresenter gameForegroundPresenter();
}
