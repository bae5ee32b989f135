/*
 * Builds the ChallengeListContractPresenter binding. get() takes a ChallengeListPresenter from its
 * provider, routes it through HomeModule.provideChallengeListPresenter, and null-checks the result
 * before returning it. Nothing is kept between calls apart from the module and provider given to
 * the constructor.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChallengeListPresenterFactory implements Factory<ChallengeListContractPresenter> {

    private final HomeModule module;
    /**
     * Source of the concrete ChallengeListPresenter, queried afresh on every get().
     */
    private final Provider<ChallengeListPresenter> challengeListPresenterProvider;

    public ProvideChallengeListPresenterFactory(HomeModule module, Provider<ChallengeListPresenter> challengeListPresenterProvider) {
        this.module = module;
        this.challengeListPresenterProvider = challengeListPresenterProvider;
    }

    @Override
    public ChallengeListContractPresenter get() {
        // A null result raises a NullPointerException with the message below, so the injection
        // site never receives null from here.
        return Preconditions.checkNotNull(
                module.provideChallengeListPresenter(challengeListPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor; the result is typed as Factory.
     */
    public static Factory<ChallengeListContractPresenter> create(HomeModule module, Provider<ChallengeListPresenter> challengeListPresenterProvider) {
        return new ProvideChallengeListPresenterFactory(module, challengeListPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideChallengeListPresenter(ChallengeListPresenter)}.
     */
    public static ChallengeListContractPresenter proxyProvideChallengeListPresenter(HomeModule instance, ChallengeListPresenter presenter) {
        // Invokes the module method directly on a presenter the caller already holds.
        return instance.provideChallengeListPresenter(presenter);
    }
}
