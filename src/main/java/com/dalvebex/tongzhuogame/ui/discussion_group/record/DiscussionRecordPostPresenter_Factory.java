/*
 * Dagger factory that builds a DiscussionRecordPostPresenter. It resolves the event bus, context
 * and API providers, calls the constructor, and then runs the members injector on the new object.
 * Every get() call produces a separate presenter.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.content.Context;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionRecordPostPresenter_Factory implements Factory<DiscussionRecordPostPresenter> {

    /**
     * Stores the members injector and the three constructor providers. None are resolved here.
     */
    public DiscussionRecordPostPresenter_Factory(MembersInjector<DiscussionRecordPostPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DiscussionGroupApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public DiscussionRecordPostPresenter get() {
        // Constructor dependencies are resolved first, then MembersInjectors.injectMembers runs on
        // the finished instance and returns it.
        return MembersInjectors.injectMembers(membersInjector, new DiscussionRecordPostPresenter(eventBusProvider.get(), contextProvider.get(), apiProvider.get()));
    }

    /**
     * Static entry point that wraps the four arguments in a new factory.
     */
    public static Factory<DiscussionRecordPostPresenter> create(MembersInjector<DiscussionRecordPostPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DiscussionGroupApi> apiProvider) {
        return new DiscussionRecordPostPresenter_Factory(membersInjector, eventBusProvider, contextProvider, apiProvider);
    }

    private final MembersInjector<DiscussionRecordPostPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DiscussionGroupApi> apiProvider;
}
