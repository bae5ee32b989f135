/*
 * Gson type token for List<List<String>>; BattleChatPresenter uses it to parse the grouped chat
 * lines asset.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NestedStringListToken extends TypeToken<List<List<String>>> {
    final BattleChatPresenter presenter;

    NestedStringListToken(BattleChatPresenter presenter) {
        this.presenter = presenter;
    }
}
