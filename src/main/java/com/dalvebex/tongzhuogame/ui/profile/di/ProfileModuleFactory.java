/*
 * Adapts ProfileModule's provideGroupListView to Dagger's Factory interface. get() pulls a
 * GroupListPresenterImpl from the given provider, passes it to the module, and throws
 * NullPointerException if the result is null. Nothing is cached here, so any per-activity reuse
 * must come from a scoping wrapper around this factory.
 */
package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModuleFactory implements Factory<GroupListPresenter> {
    private final ProfileModule module;

    private final Provider<GroupListPresenterImpl> groupListPresenterImplProvider;

    public ProfileModuleFactory(ProfileModule module, Provider<GroupListPresenterImpl> groupListPresenterImplProvider) {
        this.module = module;
        this.groupListPresenterImplProvider = groupListPresenterImplProvider;
    }

    public static Factory<GroupListPresenter> create(ProfileModule module, Provider<GroupListPresenterImpl> groupListPresenterImplProvider) {
        return new ProfileModuleFactory(module, groupListPresenterImplProvider);
    }

    /**
     * Calls the module method directly with a ready instance, skipping both the provider and the
     * null check.
     */
    public static GroupListPresenter proxyProvideGroupListView(ProfileModule instance, GroupListPresenterImpl provider) {
        return instance.provideGroupListView(provider);
    }

    @Override
    public GroupListPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGroupListView(groupListPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
