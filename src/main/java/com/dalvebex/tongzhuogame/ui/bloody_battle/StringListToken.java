/*
 * Gson type token for a flat List<String>; BattleChatPresenter uses it to parse the fake user
 * names asset.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
    final BattleChatPresenter presenter;

    StringListToken(BattleChatPresenter presenter) {
        this.presenter = presenter;
    }
}
