/*
 * Builds BindPhonePresenterImpl instances for dependency injection. Each get pulls an EventBus, a
 * CommonApi and a SelfInfoApi from its providers and passes them to the constructor. It then runs
 * the members injector on the new object before returning it.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BindPhonePresenterFactory implements Factory<BindPhonePresenterImpl> {
    private final MembersInjector<BindPhonePresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;

    public BindPhonePresenterFactory(MembersInjector<BindPhonePresenterImpl> membersInjector,
                                       Provider<EventBus> eventBusProvider,
                                       Provider<CommonApi> commonApiProvider,
                                       Provider<SelfInfoApi> selfInfoApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.commonApiProvider = commonApiProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
    }

    @Override
    public BindPhonePresenterImpl get() {
        // Constructor injection happens first. MembersInjectors.injectMembers then fills any
        // injectable fields on that same instance and returns it.
        return MembersInjectors.injectMembers(membersInjector,
                new BindPhonePresenterImpl(eventBusProvider.get(), commonApiProvider.get(), selfInfoApiProvider.get()));
    }

    /**
     * Only stores the four arguments; no provider is queried until get is called.
     */
    public static Factory<BindPhonePresenterImpl> create(MembersInjector<BindPhonePresenterImpl> membersInjector,
                                                         Provider<EventBus> eventBusProvider,
                                                         Provider<CommonApi> commonApiProvider,
                                                         Provider<SelfInfoApi> selfInfoApiProvider) {
        return new BindPhonePresenterFactory(membersInjector, eventBusProvider, commonApiProvider, selfInfoApiProvider);
    }


}
