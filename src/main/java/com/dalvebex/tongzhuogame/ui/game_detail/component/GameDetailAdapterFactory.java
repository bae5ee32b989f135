/*
 * Supplies the CollaborationPresenter binding by taking a SelectCPPresenter from its provider and
 * passing it to GameDetailModule.provideAdapter, which returns that same object. The module and
 * provider are fixed at construction and are dereferenced on every get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the CollaborationPresenter binding; scoping is applied by the component wrapping this,
 * not here, so get() itself builds afresh each call.
 */
public final class GameDetailAdapterFactory implements Factory<CollaborationPresenter> {
    private final GameDetailModule module;
    private final Provider<SelectCPPresenter> selectCPPresenterProvider;

    public GameDetailAdapterFactory(GameDetailModule module, Provider<SelectCPPresenter> selectCPPresenterProvider) {
        this.module = module;
        this.selectCPPresenterProvider = selectCPPresenterProvider;
    }

    @Override
    public CollaborationPresenter get() {
        // If provideAdapter ever returned null, this throws NullPointerException with the message
        // rather than handing null to an injection site.
        return Preconditions.checkNotNull(module.provideAdapter(selectCPPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CollaborationPresenter> create(GameDetailModule module, Provider<SelectCPPresenter> selectCPPresenterProvider) {
        return new GameDetailAdapterFactory(module, selectCPPresenterProvider);
    }

    /**
     * Calls the module directly with a presenter the caller already has, so neither the provider
     * nor the null check in get() is involved.
     */
    public static CollaborationPresenter proxyProvideAdapter(GameDetailModule instance, SelectCPPresenter presenter) {
        return instance.provideAdapter(presenter);
    }
}
