package com.dalvebex.tongzhuogame.ui.relationship;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector that sets FollowerFragment.eventBus. Every injection calls
 * provider.get() again.
 */
public final class FollowerPresenterFactory implements MembersInjector<FollowerFragment> {

    private final Provider<EventBus> provider;

    public FollowerPresenterFactory(Provider<EventBus> provider) {
        this.provider = provider;
    }

    public static MembersInjector<FollowerFragment> create(Provider<EventBus> provider) {
        return new FollowerPresenterFactory(provider);
    }

    @Override
    public void injectMembers(FollowerFragment instance) {
        // Only injectMembers checks for null. The static injectFollowerFragment does not.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = provider.get();
    }

    public static void injectFollowerFragment(FollowerFragment instance, Provider<EventBus> provider) {
        instance.eventBus = provider.get();
    }
}
