/*
 * Fills a GroupListActivity's injected fields from four providers. The three base-activity fields
 * go through BaseActivityInjector, and eventBus is set directly. injectMembers takes a fresh value
 * from each provider on every call. The static injectEventBus sets only the event bus, for callers
 * that fill that field alone.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupListActivity_MembersInjector
        implements MembersInjector<GroupListActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public GroupListActivity_MembersInjector(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GroupListActivity> create(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider) {
        return new GroupListActivity_MembersInjector(
                userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(GroupListActivity instance) {
        // Fails fast so that a null activity never reaches the field writes below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled before the subclass's own eventBus, following the class
        // hierarchy; imNotifierProvider feeds injectAppTracker as written.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectEventBus(GroupListActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
