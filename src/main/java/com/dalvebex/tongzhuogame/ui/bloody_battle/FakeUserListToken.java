/*
 * Gson type token describing List<String>, holding the BloodyBattlePresenter instance passed at
 * construction.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FakeUserListToken extends TypeToken<List<String>> {
    final BloodyBattlePresenter owner;

    FakeUserListToken(BloodyBattlePresenter owner) {
        this.owner = owner;
    }
}
