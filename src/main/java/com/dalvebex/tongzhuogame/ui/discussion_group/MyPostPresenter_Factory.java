/*
 * Builds a MyPostPresenter from providers for the event bus, context and API, then runs the
 * members injector over the new instance. Each get() call reads the providers again and returns a
 * new presenter. The static create method is a shortcut for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyPostPresenter_Factory implements Factory<MyPostPresenter> {
    private final MembersInjector<MyPostPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DiscussionGroupApi> apiProvider;

    public MyPostPresenter_Factory(
            MembersInjector<MyPostPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<DiscussionGroupApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MyPostPresenter get() {
        // Constructor injection happens first; injectMembers then applies any field injection to
        // the built presenter and returns it.
        return MembersInjectors.injectMembers(membersInjector,
                new MyPostPresenter(
                        eventBusProvider.get(), contextProvider.get(), apiProvider.get()));
    }

    public static Factory<MyPostPresenter> create(
            MembersInjector<MyPostPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<DiscussionGroupApi> apiProvider) {
        // Only stores the four providers; nothing is read from them until get() is called.
        return new MyPostPresenter_Factory(membersInjector, eventBusProvider, contextProvider, apiProvider);
    }
}
