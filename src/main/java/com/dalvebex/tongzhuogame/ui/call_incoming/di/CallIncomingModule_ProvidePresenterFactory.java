/*
 * Supplies a CallPresenter by passing a CallIncomingPresenter from its provider into
 * CallIncomingModule.providePresenter. get turns a null result into a NullPointerException with
 * the given message. The static proxy calls the module method directly, without that check.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.di;

import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingPresenter;
import com.dalvebex.tongzhuogame.ui.call_incoming.mvp.CallPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallIncomingModule_ProvidePresenterFactory implements Factory<CallPresenter> {
    private final CallIncomingModule module;

    private final Provider<CallIncomingPresenter> presenterProvider;

    public CallIncomingModule_ProvidePresenterFactory(CallIncomingModule module, Provider<CallIncomingPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CallPresenter get() {
        // No caching happens here; DaggerCallIncomingComponent wraps this factory in DoubleCheck
        // to keep one presenter.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallPresenter> create(CallIncomingModule module, Provider<CallIncomingPresenter> presenterProvider) {
        return new CallIncomingModule_ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link CallIncomingModule#providePresenter(CallIncomingPresenter)}.
     */
    public static CallPresenter providePresenterProxy(CallIncomingModule instance, CallIncomingPresenter presenter) {
        return instance.providePresenter(presenter);
    }
}
