/*
 * Supplies PartyThemeView by asking its provider for a PartyThemePresenter and passing it to
 * providePartyTheme on ViewerPartyBindingModule. This happens once per get() call, and nothing is
 * cached.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemePresenter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartyThemeProviderFactory implements Factory<PartyThemeView> {
    private final ViewerPartyBindingModule module;

    private final Provider<PartyThemePresenter> partyThemePresenterProvider;

    public PartyThemeProviderFactory(ViewerPartyBindingModule module, Provider<PartyThemePresenter> partyThemePresenterProvider) {
        this.module = module;
        this.partyThemePresenterProvider = partyThemePresenterProvider;
    }

    @Override
    public PartyThemeView get() {
        // Because providePartyTheme returns its input, this check fails only when the presenter
        // provider yields null, and it then throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                proxyProvidePartyTheme(module, partyThemePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PartyThemeView> create(
            ViewerPartyBindingModule module, Provider<PartyThemePresenter> partyThemePresenterProvider) {
        return new PartyThemeProviderFactory(module, partyThemePresenterProvider);
    }

    /**
     * Forwards the presenter to providePartyTheme on the given module and returns the same object
     * typed as PartyThemeView.
     */
    public static PartyThemeView proxyProvidePartyTheme(
            ViewerPartyBindingModule instance, PartyThemePresenter partyThemeView) {
        return instance.providePartyTheme(partyThemeView);
    }
}
