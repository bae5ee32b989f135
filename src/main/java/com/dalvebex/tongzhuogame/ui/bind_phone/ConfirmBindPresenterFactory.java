/*
 * Supplies ConfirmBindPresenterImpl instances for dependency injection. Each get takes an EventBus
 * and a CommonApi from its providers, constructs the presenter, and applies the members injector
 * to it before returning it.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import com.dalvebex.model.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmBindPresenterFactory implements Factory<ConfirmBindPresenterImpl> {
    private final MembersInjector<ConfirmBindPresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CommonApi> commonApiProvider;

    public ConfirmBindPresenterFactory(MembersInjector<ConfirmBindPresenterImpl> membersInjector,
                                       Provider<EventBus> eventBusProvider,
                                       Provider<CommonApi> commonApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public ConfirmBindPresenterImpl get() {
        // Each call to get builds a new presenter object.
        return MembersInjectors.injectMembers(membersInjector,
                new ConfirmBindPresenterImpl(eventBusProvider.get(), commonApiProvider.get()));
    }

    /**
     * Only stores the providers; none of them is queried until get is called.
     */
    public static Factory<ConfirmBindPresenterImpl> create(MembersInjector<ConfirmBindPresenterImpl> membersInjector,
                                                           Provider<EventBus> eventBusProvider,
                                                           Provider<CommonApi> commonApiProvider) {
        return new ConfirmBindPresenterFactory(membersInjector, eventBusProvider, commonApiProvider);
    }


}
