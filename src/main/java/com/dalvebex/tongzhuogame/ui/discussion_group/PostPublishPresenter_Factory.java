/*
 * Builds a PostPublishPresenter from providers for the event bus, context and API, then passes the
 * new instance through the members injector. Every get() call reads all three providers and
 * creates a separate presenter. The static create method returns a factory that holds the same
 * four arguments.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PostPublishPresenter_Factory implements Factory<PostPublishPresenter> {
    private final MembersInjector<PostPublishPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DiscussionGroupApi> apiProvider;

    public PostPublishPresenter_Factory(
            MembersInjector<PostPublishPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<DiscussionGroupApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PostPublishPresenter get() {
        // The constructor arguments are supplied first, and field injection follows on the
        // finished object, which is then returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PostPublishPresenter(
                        eventBusProvider.get(), contextProvider.get(), apiProvider.get()));
    }

    public static Factory<PostPublishPresenter> create(
            MembersInjector<PostPublishPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<DiscussionGroupApi> apiProvider) {
        // Nothing is resolved here; the providers are stored and first read by get().
        return new PostPublishPresenter_Factory(
                membersInjector, eventBusProvider, contextProvider, apiProvider);
    }
}
