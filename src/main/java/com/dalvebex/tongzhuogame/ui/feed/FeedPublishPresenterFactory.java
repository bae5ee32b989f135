/*
 * Dagger factory that builds FeedPublishPresenter: it keeps one provider per constructor argument
 * plus a members injector. Each get call asks every provider for a value, builds a new presenter
 * with them in constructor order, then runs the members injector on the result before returning
 * it. Any reuse of presenter instances therefore comes from how this factory is wrapped or scoped,
 * not from this class.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.feed.FeedApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FeedPublishPresenterFactory implements Factory<FeedPublishPresenter> {
    private final MembersInjector<FeedPublishPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FeedApi> feedApiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<AiApi> aiApiProvider;
    private final Provider<Gson> gsonProvider;


    public FeedPublishPresenterFactory(MembersInjector<FeedPublishPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider, Provider<Context> contextProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<AiApi> aiApiProvider, Provider<Gson> gsonProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.feedApiProvider = feedApiProvider;
        this.contextProvider = contextProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.aiApiProvider = aiApiProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<FeedPublishPresenter> create(MembersInjector<FeedPublishPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider, Provider<Context> contextProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<AiApi> aiApiProvider, Provider<Gson> gsonProvider) {
        return new FeedPublishPresenterFactory(membersInjector, eventBusProvider, feedApiProvider, contextProvider, imConversationApiProvider, aiApiProvider, gsonProvider);
    }

    @Override
    public FeedPublishPresenter get() {
        // Construction comes first and member injection second, so the constructor arguments are
        // set before any injected fields are filled.
        return MembersInjectors.injectMembers(membersInjector, new FeedPublishPresenter(eventBusProvider.get(), feedApiProvider.get(), contextProvider.get(), imConversationApiProvider.get(), aiApiProvider.get(), gsonProvider.get()));
    }
}
