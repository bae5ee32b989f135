/*
 * Adapts LogoutAccountModule.providePresenter to Dagger's Factory. Each get pulls a
 * LogoutReasonPresenterImpl from the given provider and passes it through the module, with no
 * caching of its own. Scoping is added by the component, which wraps this factory in DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.logout_account.di;

import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonPresenterImpl;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<LogoutAccountPresenter> {
    private final LogoutAccountModule module;
    private final Provider<LogoutReasonPresenterImpl> presenterProvider;

    public ProvidePresenterFactory(
            LogoutAccountModule module, Provider<LogoutReasonPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public LogoutAccountPresenter get() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoutAccountPresenter> create(
            LogoutAccountModule module, Provider<LogoutReasonPresenterImpl> presenterProvider) {
        return new ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link LogoutAccountModule#providePresenter(LogoutReasonPresenterImpl)}.
     */
    public static LogoutAccountPresenter providePresenter(
            LogoutAccountModule instance, LogoutReasonPresenterImpl logoutAccountPresenter) {
        // Unlike get, this path applies no null check to the module's result.
        return instance.providePresenter(logoutAccountPresenter);
    }
}
