/*
 * Provides PartyGameService to the graph. It pulls a PartyGamePresenter from its provider and
 * passes it through ImModule.providePresenter. create builds the factory, and
 * proxyProvidePresenter calls the module method directly without a provider.
 */
package com.dalvebex.tongzhuogame.ui.party_game.di;

import com.dalvebex.tongzhuogame.ui.party_game.PartyGamePresenter;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartyGameServiceFactory implements Factory<PartyGameService> {
    private final ImModule module;

    private final Provider<PartyGamePresenter> partyGamePresenterProvider;

    public PartyGameServiceFactory(ImModule module, Provider<PartyGamePresenter> partyGamePresenterProvider) {
        this.module = module;
        this.partyGamePresenterProvider = partyGamePresenterProvider;
    }

    @Override
    public PartyGameService get() {
        // get caches nothing and asks the provider again on every call, so any reuse comes from
        // whatever wraps this factory. A null result from the module throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.providePresenter(partyGamePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PartyGameService> create(ImModule module, Provider<PartyGamePresenter> partyGamePresenterProvider) {
        return new PartyGameServiceFactory(module, partyGamePresenterProvider);
    }

    public static PartyGameService proxyProvidePresenter(ImModule instance, PartyGamePresenter partyGamePresenter) {
        return instance.providePresenter(partyGamePresenter);
    }
}
