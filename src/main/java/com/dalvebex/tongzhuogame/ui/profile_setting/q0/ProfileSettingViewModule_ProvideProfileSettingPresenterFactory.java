/*
 * Adapts ProfileSettingViewModule.provideProfileSettingPresenter to Dagger's Factory interface.
 * get() fetches a presenter from presenterProvider, hands it to the module, and throws a
 * NullPointerException with a fixed message if the result is null. create is the static
 * constructor shortcut used by DaggerProfileSettingComponent.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.q0;

import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSettingViewModule_ProvideProfileSettingPresenterFactory implements Factory<ProfileSettingPresenterContract> {
    private final ProfileSettingViewModule module;

    private final Provider<ProfileSettingPresenter> presenterProvider;

    public ProfileSettingViewModule_ProvideProfileSettingPresenterFactory(ProfileSettingViewModule module, Provider<ProfileSettingPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProfileSettingPresenterContract get() {
        // The module returns its argument, so the result is whatever presenterProvider yields. In
        // the component that provider is DoubleCheck-wrapped, so repeated calls give the same
        // presenter.
        return Preconditions.checkNotNull(module.provideProfileSettingPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileSettingPresenterContract> create(ProfileSettingViewModule module, Provider<ProfileSettingPresenter> presenterProvider) {
        return new ProfileSettingViewModule_ProvideProfileSettingPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link ProfileSettingViewModule#provideProfileSettingPresenter(ProfileSettingPresenter)}.
     */
    public static ProfileSettingPresenterContract proxyProvideProfileSettingPresenter(ProfileSettingViewModule instance, ProfileSettingPresenter presenter) {
        // Calls the module method directly and skips the null check that get() applies.
        return instance.provideProfileSettingPresenter(presenter);
    }
}
