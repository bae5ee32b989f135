/*
 * Supplies GroupRenamePresenter by asking the GroupNameEditPresenter provider for its instance and
 * passing it through GroupSettingModule.provideSettingAction. Since that module method returns its
 * argument unchanged, the result is the same GroupNameEditPresenter object. The component obtains
 * instances through create(); the static proxy runs the module method on a given presenter without
 * any provider.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.tongzhuogame.ui.group_setting.GroupNameEditPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupSettingModule_ProvideFirstPresenterFactory implements Factory<GroupRenamePresenter> {
    private final GroupSettingModule module;

    private final Provider<GroupNameEditPresenter> groupNameEditPresenterProvider;

    public GroupSettingModule_ProvideFirstPresenterFactory(
            GroupSettingModule module, Provider<GroupNameEditPresenter> groupNameEditPresenterProvider) {
        this.module = module;
        this.groupNameEditPresenterProvider = groupNameEditPresenterProvider;
    }

    /**
     * Calls the inner provider on each get() and does no caching itself; the component wraps this
     * factory in DoubleCheck. A null from the module throws NullPointerException with this
     * message.
     */
    @Override
    public GroupRenamePresenter get() {
        return Preconditions.checkNotNull(
                module.provideSettingAction(groupNameEditPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<GroupRenamePresenter> create(
            GroupSettingModule module, Provider<GroupNameEditPresenter> groupNameEditPresenterProvider) {
        return new GroupSettingModule_ProvideFirstPresenterFactory(module, groupNameEditPresenterProvider);
    }

    /**
     * Proxies {@link GroupSettingModule#provideSettingAction(GroupNameEditPresenter)}.
     */
    public static GroupRenamePresenter proxyProvideSettingAction(
            GroupSettingModule instance, GroupNameEditPresenter presenter) {
        // Skips the null check that get() applies.
        return instance.provideSettingAction(presenter);
    }
}
