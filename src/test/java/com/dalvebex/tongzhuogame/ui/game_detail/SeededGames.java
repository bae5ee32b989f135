package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

/** The seed has more than one single game: a lobby test opens the lobby on the one it plays, as the backend lists it. */
public final class SeededGames {

    private SeededGames() {
    }

    public static GameInfo single(String id) throws Exception {
        List<GameInfo> games = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "games/single_list").openStream()),
                new TypeToken<List<GameInfo>>() { }.getType());
        return games.stream().filter(game -> game.id().equals(id)).findFirst().get();
    }
}
