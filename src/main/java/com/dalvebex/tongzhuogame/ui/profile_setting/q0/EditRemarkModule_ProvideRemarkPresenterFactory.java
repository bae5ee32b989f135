/*
 * Adapts EditRemarkModule.provideRemarkPresenter to Dagger's Factory interface. get() takes a
 * presenter from presenterProvider, hands it to the module, and throws a NullPointerException with
 * a fixed message if the module returns null. create is a static constructor shortcut.
 * proxyProvideRemarkPresenter calls the module method directly, without the null check.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.q0;

import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkPresenter;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.EditRemarkPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditRemarkModule_ProvideRemarkPresenterFactory implements Factory<EditRemarkPresenterContract> {
    private final EditRemarkModule module;

    private final Provider<EditRemarkPresenter> presenterProvider;

    public EditRemarkModule_ProvideRemarkPresenterFactory(EditRemarkModule module, Provider<EditRemarkPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EditRemarkPresenterContract get() {
        // Each call asks presenterProvider again. DaggerProfileSettingComponent wraps this factory
        // in DoubleCheck, so there it runs only once per component.
        return Preconditions.checkNotNull(module.provideRemarkPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditRemarkPresenterContract> create(EditRemarkModule module, Provider<EditRemarkPresenter> presenterProvider) {
        return new EditRemarkModule_ProvideRemarkPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link EditRemarkModule#provideRemarkPresenter(EditRemarkPresenter)}.
     */
    public static EditRemarkPresenterContract proxyProvideRemarkPresenter(EditRemarkModule instance, EditRemarkPresenter presenter) {
        return instance.provideRemarkPresenter(presenter);
    }
}
