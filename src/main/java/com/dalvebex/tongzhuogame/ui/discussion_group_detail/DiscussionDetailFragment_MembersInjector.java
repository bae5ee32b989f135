/*
 * Fills a DiscussionDetailFragment's injected fields from two providers: an EventBus into
 * mEventBus and a Resources object into mResources. injectMembers sets both fields at once, while
 * the static helpers each set one field.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionDetailFragment_MembersInjector
        implements MembersInjector<DiscussionDetailFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public DiscussionDetailFragment_MembersInjector(
            Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<DiscussionDetailFragment> create(
            Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new DiscussionDetailFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(DiscussionDetailFragment instance) {
        // A null fragment fails fast with NullPointerException before either provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on each injection, so whether fragments share one bus or one Resources
        // object depends on how the providers were built.
        instance.mEventBus = eventBusProvider.get();
        instance.mResources = resourcesProvider.get();
    }

    /**
     * The static variants set a single field without an injector instance and, unlike
     * injectMembers, do no null check on the fragment.
     */
    public static void injectEventBus(DiscussionDetailFragment instance,
                                      Provider<EventBus> eventBusProvider) {
        instance.mEventBus = eventBusProvider.get();
    }

    public static void injectResources(DiscussionDetailFragment instance,
                                       Provider<Resources> resourcesProvider) {
        instance.mResources = resourcesProvider.get();
    }
}
