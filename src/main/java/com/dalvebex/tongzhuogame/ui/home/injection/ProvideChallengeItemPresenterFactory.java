/*
 * Each get() asks the held provider for a ChallengePresenter, passes it to
 * HomeModule.provideChallengeItemPresenter, and returns that same object once checkNotNull
 * confirms it is not null. The factory keeps no instance between calls, so any sharing under
 * @PerActivity has to come from outside this class.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory binding ChallengePresenter to the nested ChallengeFilterEntry contract of
 * ChallengeContract.
 */
public final class ProvideChallengeItemPresenterFactory implements Factory<ChallengeContract.ChallengeFilterEntry> {

    /**
     * The module instance whose provideChallengeItemPresenter does the actual binding. It is set
     * once in the constructor and used by get().
     */
    private final HomeModule module;
    private final Provider<ChallengePresenter> challengePresenterProvider;

    public ProvideChallengeItemPresenterFactory(HomeModule module, Provider<ChallengePresenter> challengePresenterProvider) {
        this.module = module;
        this.challengePresenterProvider = challengePresenterProvider;
    }

    @Override
    public ChallengeContract.ChallengeFilterEntry get() {
        // A null ChallengePresenter would surface here as a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideChallengeItemPresenter(challengePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChallengeContract.ChallengeFilterEntry> create(HomeModule module, Provider<ChallengePresenter> challengePresenterProvider) {
        return new ProvideChallengeItemPresenterFactory(module, challengePresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideChallengeItemPresenter(ChallengePresenter)}.
     */
    public static ChallengeContract.ChallengeFilterEntry proxyProvideChallengeItemPresenter(HomeModule instance, ChallengePresenter presenter) {
        // Takes the presenter from the caller and skips both the provider and the null check.
        return instance.provideChallengeItemPresenter(presenter);
    }
}
