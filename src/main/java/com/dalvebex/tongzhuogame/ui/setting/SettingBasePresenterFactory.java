/*
 * Builds a SettingBasePresenter in two steps. The constructor receives the EventBus taken from its
 * provider, then the held MembersInjector runs over the new instance before it is returned. Each
 * get() call constructs a new presenter object and queries the EventBus provider again.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingBasePresenterFactory implements Factory<SettingBasePresenter> {
    private final MembersInjector<SettingBasePresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    public SettingBasePresenterFactory(MembersInjector<SettingBasePresenter> membersInjector, Provider<EventBus> eventBusProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<SettingBasePresenter> create(MembersInjector<SettingBasePresenter> membersInjector, Provider<EventBus> eventBusProvider) {
        return new SettingBasePresenterFactory(membersInjector, eventBusProvider);
    }

    @Override
    public SettingBasePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SettingBasePresenter(eventBusProvider.get()));
    }
}
