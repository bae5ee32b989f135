/*
 * Builds EditGroupApplicationPresenter instances for dependency injection. get() pulls an
 * EventBus, a GroupApi and a CommonApi from their providers and passes them to the constructor in
 * that order. It then lets the members injector fill any injectable fields before returning the
 * instance. The static create method only wraps the constructor, and the providers are stored as
 * given and queried again on each get() call.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditGroupApplicationPresenter_Factory implements Factory<EditGroupApplicationPresenter> {
    private final MembersInjector<EditGroupApplicationPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GroupApi> groupApiProvider;

    private final Provider<CommonApi> commonApiProvider;

    /**
     * Providers are stored without being queried, so no dependency is created until get() runs.
     */
    public EditGroupApplicationPresenter_Factory(
            MembersInjector<EditGroupApplicationPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<CommonApi> commonApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.groupApiProvider = groupApiProvider;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public EditGroupApplicationPresenter get() {
        // Constructor injection happens first and member injection second, so injected fields
        // can't be relied on inside the presenter's constructor. This factory caches nothing, and
        // each get() returns a new presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EditGroupApplicationPresenter(
                        eventBusProvider.get(),
                        groupApiProvider.get(),
                        commonApiProvider.get()));
    }

    public static Factory<EditGroupApplicationPresenter> create(
            MembersInjector<EditGroupApplicationPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<CommonApi> commonApiProvider) {
        return new EditGroupApplicationPresenter_Factory(
                membersInjector,
                eventBusProvider,
                groupApiProvider,
                commonApiProvider);
    }
}
