package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ProfileModule.provideGroupListView. It adds no scoping of its own, so any caching
 * must come from a wrapping provider.
 */
public final class ProfileModuleFactory implements Factory<GroupListView> {
    private final ProfileModule module;

    private final Provider<GroupListPresenter> providerProvider;

    public ProfileModuleFactory(ProfileModule module, Provider<GroupListPresenter> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static Factory<GroupListView> create(ProfileModule module, Provider<GroupListPresenter> providerProvider) {
        return new ProfileModuleFactory(module, providerProvider);
    }

    /**
     * Static entry point that calls the module method directly, without the null check done in
     * get().
     */
    public static GroupListView proxyProvideGroupListView(ProfileModule instance, GroupListPresenter provider) {
        return instance.provideGroupListView(provider);
    }

    @Override
    public GroupListView get() {
        return Preconditions.checkNotNull(
                module.provideGroupListView(providerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
