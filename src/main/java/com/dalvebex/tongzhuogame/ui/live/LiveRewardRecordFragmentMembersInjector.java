/*
 * A Dagger members injector that sets the event bus and Resources fields of a
 * LiveRewardRecordFragment from providers held since construction. injectMembers sets both fields,
 * and the static helpers set one field each.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveRewardRecordFragmentMembersInjector implements MembersInjector<LiveRewardRecordFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public LiveRewardRecordFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(LiveRewardRecordFragment instance) {
        // A null target is rejected with an NPE before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    /**
     * Does the same as calling the constructor.
     */
    public static MembersInjector<LiveRewardRecordFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new LiveRewardRecordFragmentMembersInjector(eventBusProvider, resourcesProvider);
    }

    public static void injectEventBus(LiveRewardRecordFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Queries the provider on every call, so the Resources object set here is whatever that
     * provider returns at that moment.
     */
    public static void injectResources(LiveRewardRecordFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
