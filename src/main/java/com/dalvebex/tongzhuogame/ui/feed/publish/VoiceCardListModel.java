/*
 * Dagger Factory that builds a FeedPublishPresenter from four Providers and then runs member
 * injection on it. Each get() call invokes get() on every provider, calls the constructor, and
 * returns the instance produced by MembersInjectors.injectMembers, so member injection always
 * follows construction. Callers obtain the factory through the static create method.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoiceCardListModel implements Factory<FeedPublishPresenter> {

    /**
     * Injects FeedPublishPresenter's members after the constructor has run.
     */
    private final MembersInjector<FeedPublishPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<FeedApi> feedApiProvider;

    private final Provider<SelfInfoApi> selfInfoApiProvider;

    private final Provider<Gson> gsonProvider;

    public VoiceCardListModel(MembersInjector<FeedPublishPresenter> membersInjector,
                              Provider<Context> contextProvider,
                              Provider<FeedApi> feedApiProvider,
                              Provider<SelfInfoApi> selfInfoApiProvider,
                              Provider<Gson> gsonProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.feedApiProvider = feedApiProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public FeedPublishPresenter get() {
        // Provider values are passed in constructor order: context, feed API, self-info API, then
        // Gson.
        return MembersInjectors.injectMembers(membersInjector,
                new FeedPublishPresenter(contextProvider.get(), feedApiProvider.get(),
                        selfInfoApiProvider.get(), gsonProvider.get()));
    }

    /**
     * Static entry point that returns the factory typed as Factory, wrapping the five arguments in
     * a new instance.
     */
    public static Factory<FeedPublishPresenter> create(MembersInjector<FeedPublishPresenter> membersInjector,
                                                       Provider<Context> contextProvider,
                                                       Provider<FeedApi> feedApiProvider,
                                                       Provider<SelfInfoApi> selfInfoApiProvider,
                                                       Provider<Gson> gsonProvider) {
        return new VoiceCardListModel(membersInjector, contextProvider,
                feedApiProvider, selfInfoApiProvider, gsonProvider);
    }
}
