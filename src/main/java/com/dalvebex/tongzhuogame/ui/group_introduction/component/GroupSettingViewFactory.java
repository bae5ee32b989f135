/*
 * Supplies a GroupSettingPresenter by taking a GroupMembersPresenter from its provider and passing
 * it through GroupIntroductionModule.provideGroupSettingView. The component wraps this factory in
 * DoubleCheck, so get() runs at most once per component.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.component;

import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupSettingViewFactory implements Factory<GroupSettingPresenter> {
    private final GroupIntroductionModule module;
    private final Provider<GroupMembersPresenter> groupMembersPresenterProvider;

    /**
     * Stores both arguments as given; a null module or provider fails only when get() runs.
     */
    public GroupSettingViewFactory(GroupIntroductionModule module,
                                   Provider<GroupMembersPresenter> groupMembersPresenterProvider) {
        this.module = module;
        this.groupMembersPresenterProvider = groupMembersPresenterProvider;
    }

    public static Factory<GroupSettingPresenter> create(GroupIntroductionModule module,
                                                        Provider<GroupMembersPresenter>
                                                                groupMembersPresenterProvider) {
        return new GroupSettingViewFactory(module, groupMembersPresenterProvider);
    }

    /**
     * Proxies {@link GroupIntroductionModule#provideGroupSettingView
     * (GroupMembersPresenter)}.
     */
    public static GroupSettingPresenter provideGroupSettingView(
            GroupIntroductionModule instance, GroupMembersPresenter presenter) {
        // Unlike get(), this skips the null check and takes a ready presenter instead of a
        // provider.
        return instance.provideGroupSettingView(presenter);
    }

    @Override
    public GroupSettingPresenter get(){
        // Pulls the presenter from its provider on every call, then throws NullPointerException
        // with this message if the module method returns null.
        return Preconditions.checkNotNull(
                module.provideGroupSettingView(groupMembersPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
