/*
 * Sets the gson and eventBus fields of a PostPublishFragment from two providers. injectMembers
 * checks for null and then sets both fields in that order. The static injectGson and
 * injectEventBus methods each set one field from a provider passed in.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PostPublishFragment_MembersInjector implements MembersInjector<PostPublishFragment> {

    private final Provider<Gson> gsonProvider;
    private final Provider<EventBus> eventBusProvider;

    public PostPublishFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PostPublishFragment> create(Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        return new PostPublishFragment_MembersInjector(gsonProvider, eventBusProvider);
    }

    public static void injectGson(PostPublishFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    @Override
    public void injectMembers(PostPublishFragment instance) {
        // A null instance is rejected before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.gson = this.gsonProvider.get();
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    public static void injectEventBus(PostPublishFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
