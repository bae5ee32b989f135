/*
 * Names the Gson TypeToken type for an ArrayList of DanmuStyleInfo, so a JSON list can be read
 * into that generic type.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.game_live.DanmuStyleInfo;

import java.util.ArrayList;

class DanmuStyleListToken extends TypeToken<ArrayList<DanmuStyleInfo>> {

    final LiveRoomPresenter controller;

    DanmuStyleListToken(LiveRoomPresenter controller) {
        this.controller = controller;
    }
}
