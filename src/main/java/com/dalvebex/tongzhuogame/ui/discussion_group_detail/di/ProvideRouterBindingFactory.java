/*
 * Adapts the module's RewardPresenter binding to the Factory interface, so the component can wrap
 * it in DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RewardPresenter over the reward member presenter. The component wraps it in
 * DoubleCheck, so a presenter is resolved once per component.
 */
public final class ProvideRouterBindingFactory implements Factory<RewardPresenter> {
    private final DiscussionGroupModule module;
    private final Provider<DiscussionRewardMemberPresenter> discussionRewardMemberPresenterProvider;

    /**
     * Stores its arguments unchecked. A null provider would only surface when get runs.
     */
    public ProvideRouterBindingFactory(DiscussionGroupModule module, Provider<DiscussionRewardMemberPresenter> discussionRewardMemberPresenterProvider) {
        this.module = module;
        this.discussionRewardMemberPresenterProvider = discussionRewardMemberPresenterProvider;
    }

    /**
     * Gets the reward member presenter, passes it through the module unchanged, and rejects null
     * with NullPointerException.
     */
    @Override
    public RewardPresenter get() {
        return Preconditions.checkNotNull(module.provideRouterBinding(discussionRewardMemberPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates an unscoped factory on each call.
     */
    public static Factory<RewardPresenter> create(DiscussionGroupModule module, Provider<DiscussionRewardMemberPresenter> discussionRewardMemberPresenterProvider) {
        return new ProvideRouterBindingFactory(module, discussionRewardMemberPresenterProvider);
    }

    /**
     * Proxies {@link DiscussionGroupModule#provideRouterBinding(DiscussionRewardMemberPresenter)}.
     */
    public static RewardPresenter provideRouterBinding(DiscussionGroupModule instance, DiscussionRewardMemberPresenter provider) {
        // A static call into the module with no null check, for callers that hold both objects.
        return instance.provideRouterBinding(provider);
    }
}
