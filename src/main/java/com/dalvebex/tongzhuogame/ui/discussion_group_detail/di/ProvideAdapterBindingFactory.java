package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.tongzhuogame.ui.discussion_group_detail.MemberAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.AdapterBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AdapterBinding. It makes no object itself and returns whatever MemberAdapter the
 * provider gives, after a null check.
 */
public final class ProvideAdapterBindingFactory implements Factory<AdapterBinding> {
    private final DiscussionGroupModule module;
    private final Provider<MemberAdapter> providerProvider;

    public ProvideAdapterBindingFactory(DiscussionGroupModule module, Provider<MemberAdapter> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AdapterBinding get() {
        // A null from the module method throws here instead of being injected, since the binding
        // is not @Nullable.
        return Preconditions.checkNotNull(module.provideAdapterBinding(providerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdapterBinding> create(DiscussionGroupModule module, Provider<MemberAdapter> providerProvider) {
        return new ProvideAdapterBindingFactory(module, providerProvider);
    }

    /**
     * Proxies {@link DiscussionGroupModule#provideAdapterBinding(MemberAdapter)}.
     */
    public static AdapterBinding provideAdapterBinding(DiscussionGroupModule instance, MemberAdapter provider) {
        return instance.provideAdapterBinding(provider);
    }
}
