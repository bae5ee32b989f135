/*
 * Adapts the module's DiscussionPresenter binding to Dagger's Factory interface, so the component
 * can wrap it in DoubleCheck and pass it on as a Provider.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for DiscussionPresenter. It makes no object itself and returns whatever DiscussionDetailPresenterImpl the
 * provider gives, after a null check.
 */
public final class ProvideAdapterBindingFactory implements Factory<DiscussionPresenter> {
    private final DiscussionGroupModule module;
    private final Provider<DiscussionDetailPresenterImpl> discussionDetailPresenterImplProvider;

    /**
     * Stores both references without checks. The component passes the builder's module, which
     * build has already defaulted.
     */
    public ProvideAdapterBindingFactory(DiscussionGroupModule module, Provider<DiscussionDetailPresenterImpl> discussionDetailPresenterImplProvider) {
        this.module = module;
        this.discussionDetailPresenterImplProvider = discussionDetailPresenterImplProvider;
    }

    /**
     * Resolves the implementation first, so that provider's scope applies, then runs the module
     * method. A null result throws NullPointerException with this message.
     */
    @Override
    public DiscussionPresenter get() {
        return Preconditions.checkNotNull(module.provideAdapterBinding(discussionDetailPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a fresh, unscoped factory and leaves caching to the caller.
     */
    public static Factory<DiscussionPresenter> create(DiscussionGroupModule module, Provider<DiscussionDetailPresenterImpl> discussionDetailPresenterImplProvider) {
        return new ProvideAdapterBindingFactory(module, discussionDetailPresenterImplProvider);
    }

    /**
     * Proxies {@link DiscussionGroupModule#provideAdapterBinding(DiscussionDetailPresenterImpl)}.
     */
    public static DiscussionPresenter provideAdapterBinding(DiscussionGroupModule instance, DiscussionDetailPresenterImpl provider) {
        // A static path to the module method with no null check, for callers that already hold
        // both objects.
        return instance.provideAdapterBinding(provider);
    }
}
