/*
 * Supplies BattleChatContract. get() takes a BattleChatPresenter from its provider, returns it
 * through BloodyBattleModule.provideBattleRoomManager and fails fast on null. create builds the
 * factory, and the static proxy calls the module method with a presenter the caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleChatPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BloodyBattleGamePresenterModule implements Factory<BattleChatContract> {

    private final BloodyBattleModule module;

    private final Provider<BattleChatPresenter> battleChatPresenterProvider;

    public BloodyBattleGamePresenterModule(BloodyBattleModule module,
                                           Provider<BattleChatPresenter> battleChatPresenterProvider) {
        this.module = module;
        this.battleChatPresenterProvider = battleChatPresenterProvider;
    }

    public static Factory<BattleChatContract> create(BloodyBattleModule module,
                                                     Provider<BattleChatPresenter> battleChatPresenterProvider) {
        return new BloodyBattleGamePresenterModule(module, battleChatPresenterProvider);
    }

    /**
     * No null check here: the caller gets whatever the module method returns, which is the
     * presenter passed in.
     */
    public static BattleChatContract proxyProvideBattleRoomManager(BloodyBattleModule instance, BattleChatPresenter presenter) {
        return instance.provideBattleRoomManager(presenter);
    }

    @Override
    public BattleChatContract get() {
        // The provider is queried on every get(), so this factory adds no caching of its own; a
        // null presenter throws NullPointerException.
        return Preconditions.checkNotNull(module.provideBattleRoomManager(battleChatPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
