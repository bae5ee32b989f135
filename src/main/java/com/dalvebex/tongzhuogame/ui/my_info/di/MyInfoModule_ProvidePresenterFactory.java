/*
 * Supplies the MyInfoPresenter interface binding by taking a concrete presenter from its provider
 * on each get() and passing it through MyInfoModule.providePresenter, which returns it unchanged.
 * create() builds the factory from the module and the provider. proxyProvidePresenter calls the
 * module method with an already built presenter and no provider.
 */
package com.dalvebex.tongzhuogame.ui.my_info.di;

import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInfoModule_ProvidePresenterFactory implements Factory<MyInfoPresenter> {
    private final MyInfoModule module;

    private final Provider<com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter> presenterProvider;

    public MyInfoModule_ProvidePresenterFactory(
            MyInfoModule module, Provider<com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MyInfoPresenter get() {
        // Every call pulls a presenter from the provider, so any reuse depends on that provider. A
        // null from the module throws a NullPointerException with this message, since the binding
        // is not @Nullable.
        return Preconditions.checkNotNull(
            module.providePresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyInfoPresenter> create(
            MyInfoModule module, Provider<com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter> presenterProvider) {
        return new MyInfoModule_ProvidePresenterFactory(module, presenterProvider);
    }

    /** This method simply returns the proxied argument of this factory method. */
    public static MyInfoPresenter proxyProvidePresenter(
            MyInfoModule instance, com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter presenter) {
        // Unlike get(), this path does no null check on the result.
        return instance.providePresenter(presenter);
    }
}
