/*
 * Dagger factory that supplies a BlacklistPresenter by handing a SameVoterPresenter from its
 * provider to DiscussionGroupModule.provideListBinding. The instance method get serves injection,
 * while the static provideDiscussionPresenter makes the same module call for a presenter that is
 * already in hand.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPresenterFactory implements Factory<BlacklistPresenter> {
    private final DiscussionGroupModule module;
    private final Provider<SameVoterPresenter> presenterProvider;

    public DetailPresenterFactory(DiscussionGroupModule module, Provider<SameVoterPresenter>
            presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override public BlacklistPresenter get() {
        // Each get pulls a fresh value from presenterProvider, so whether presenters are shared
        // depends on that provider's scope; a null result from the module throws
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(module.provideListBinding(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides " +
                "method");
    }

    public static Factory<BlacklistPresenter> create(DiscussionGroupModule module, Provider<SameVoterPresenter>
            presenterProvider) {
        return new DetailPresenterFactory(module, presenterProvider);
    }

    /**
     * Unlike get, this path skips the null check and returns whatever the module gives back.
     */
    public static BlacklistPresenter provideDiscussionPresenter(DiscussionGroupModule instance, SameVoterPresenter
            presenter) {
        return instance.provideListBinding(presenter);
    }
}
