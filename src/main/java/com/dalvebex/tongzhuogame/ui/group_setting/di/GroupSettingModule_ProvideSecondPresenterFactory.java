/*
 * Supplies GroupMemberPresenter by asking the GroupInfoEditPresenter provider for its instance and
 * passing it through GroupSettingModule.provideSettingPresenter. Since that module method returns
 * its argument unchanged, the result is the same GroupInfoEditPresenter object. The component
 * obtains instances through create(); the static proxy runs the module method on a given presenter
 * without any provider.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.tongzhuogame.ui.group_setting.GroupInfoEditPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupSettingModule_ProvideSecondPresenterFactory implements Factory<GroupMemberPresenter> {
    private final GroupSettingModule module;

    private final Provider<GroupInfoEditPresenter> groupInfoEditPresenterProvider;

    public GroupSettingModule_ProvideSecondPresenterFactory(
            GroupSettingModule module, Provider<GroupInfoEditPresenter> groupInfoEditPresenterProvider) {
        this.module = module;
        this.groupInfoEditPresenterProvider = groupInfoEditPresenterProvider;
    }

    /**
     * Calls the inner provider on each get() and does no caching itself; the component wraps this
     * factory in DoubleCheck. A null from the module throws NullPointerException with this
     * message.
     */
    @Override
    public GroupMemberPresenter get() {
        return Preconditions.checkNotNull(
                module.provideSettingPresenter(groupInfoEditPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<GroupMemberPresenter> create(
            GroupSettingModule module, Provider<GroupInfoEditPresenter> groupInfoEditPresenterProvider) {
        return new GroupSettingModule_ProvideSecondPresenterFactory(module, groupInfoEditPresenterProvider);
    }

    /**
     * Proxies {@link GroupSettingModule#provideSettingPresenter(GroupInfoEditPresenter)}.
     */
    public static GroupMemberPresenter proxyProvideSettingPresenter(
            GroupSettingModule instance, GroupInfoEditPresenter presenter) {
        // Skips the null check that get() applies.
        return instance.provideSettingPresenter(presenter);
    }
}
