/*
 * Adapts the module's GroupPresenter binding to the Factory interface over the detail presenter
 * provider, so the component can scope it.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for GroupPresenter backed by the detail presenter provider. Scoping comes from the
 * DoubleCheck wrapper the component puts around it, not from this class.
 */
public final class ProvideControllerBindingFactory implements Factory<GroupPresenter> {
    private final DiscussionGroupModule module;
    private final Provider<DiscussionGroupDetailPresenter> discussionGroupDetailPresenterProvider;

    /**
     * Keeps the module and the presenter provider exactly as given, with no null checks.
     */
    public ProvideControllerBindingFactory(DiscussionGroupModule module, Provider<DiscussionGroupDetailPresenter> discussionGroupDetailPresenterProvider) {
        this.module = module;
        this.discussionGroupDetailPresenterProvider = discussionGroupDetailPresenterProvider;
    }

    /**
     * Asks the detail presenter provider for its instance, hands it to the module, and throws
     * NullPointerException if the module returns null.
     */
    @Override
    public GroupPresenter get() {
        return Preconditions.checkNotNull(module.provideControllerBinding(discussionGroupDetailPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on each call, so the component must wrap the result in DoubleCheck
     * itself.
     */
    public static Factory<GroupPresenter> create(DiscussionGroupModule module, Provider<DiscussionGroupDetailPresenter> discussionGroupDetailPresenterProvider) {
        return new ProvideControllerBindingFactory(module, discussionGroupDetailPresenterProvider);
    }

    /**
     * Proxies {@link DiscussionGroupModule#provideControllerBinding(DiscussionGroupDetailPresenter)}.
     */
    public static GroupPresenter provideControllerBinding(DiscussionGroupModule instance, DiscussionGroupDetailPresenter provider) {
        // Calls the module directly and skips the null check done in get.
        return instance.provideControllerBinding(provider);
    }
}
