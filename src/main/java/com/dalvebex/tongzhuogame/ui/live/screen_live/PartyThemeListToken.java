/*
 * Captures the generic type ArrayList<LivePartyThemeInfo> as a Gson TypeToken, so a JSON array can
 * be read into that exact list type despite erasure.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.game_live.LivePartyThemeInfo;

import java.util.ArrayList;

class PartyThemeListToken extends TypeToken<ArrayList<LivePartyThemeInfo>> {

    private final ScreenLiveCreateFragment fragment;

    PartyThemeListToken(ScreenLiveCreateFragment fragment) {
        this.fragment = fragment;
    }
}
