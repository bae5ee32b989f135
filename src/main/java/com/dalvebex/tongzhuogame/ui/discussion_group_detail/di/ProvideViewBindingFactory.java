package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for MemberPresenter over the member presenter. Each get calls the presenter provider and
 * then the module method, which returns the presenter as is.
 */
public final class ProvideViewBindingFactory implements Factory<MemberPresenter> {
    private final DiscussionGroupModule module;
    private final Provider<DiscussionGroupMemberPresenter> discussionGroupMemberPresenterProvider;

    public ProvideViewBindingFactory(DiscussionGroupModule module, Provider<DiscussionGroupMemberPresenter> discussionGroupMemberPresenterProvider) {
        this.module = module;
        this.discussionGroupMemberPresenterProvider = discussionGroupMemberPresenterProvider;
    }

    @Override
    public MemberPresenter get() {
        // Throws when the module returns null, because the MemberPresenter binding is declared
        // non-nullable.
        return Preconditions.checkNotNull(module.provideViewBinding(discussionGroupMemberPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberPresenter> create(DiscussionGroupModule module, Provider<DiscussionGroupMemberPresenter> discussionGroupMemberPresenterProvider) {
        return new ProvideViewBindingFactory(module, discussionGroupMemberPresenterProvider);
    }

    /**
     * Proxies {@link DiscussionGroupModule#provideViewBinding(DiscussionGroupMemberPresenter)}.
     */
    public static MemberPresenter provideViewBinding(DiscussionGroupModule instance, DiscussionGroupMemberPresenter provider) {
        return instance.provideViewBinding(provider);
    }
}
