/*
 * Backs the PartyLiveView binding of ViewerPartyBindingModule. The module and the presenter
 * provider are fixed at construction. Each get() call reads a fresh value from the provider before
 * converting it, since the factory keeps no result.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyLiveView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PartyLiveView by passing the PartyThemeListPresenter from the given provider through
 * providePartyMember.
 */
public final class PartyMemberProviderFactory implements Factory<PartyLiveView> {
    private final ViewerPartyBindingModule module;

    private final Provider<PartyThemeListPresenter> partyThemeListPresenterProvider;

    public PartyMemberProviderFactory(ViewerPartyBindingModule module, Provider<PartyThemeListPresenter> partyThemeListPresenterProvider) {
        this.module = module;
        this.partyThemeListPresenterProvider = partyThemeListPresenterProvider;
    }

    @Override
    public PartyLiveView get() {
        // providePartyMember returns its argument as is, so a null here would mean the provider
        // returned null; the check then throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                proxyProvidePartyMember(module, partyThemeListPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PartyLiveView> create(
            ViewerPartyBindingModule module, Provider<PartyThemeListPresenter> partyThemeListPresenterProvider) {
        return new PartyMemberProviderFactory(module, partyThemeListPresenterProvider);
    }

    /**
     * Static form for a caller that already holds both the module and the presenter.
     */
    public static PartyLiveView proxyProvidePartyMember(
            ViewerPartyBindingModule instance, PartyThemeListPresenter partyThemeListPresenter) {
        return instance.providePartyMember(partyThemeListPresenter);
    }
}
