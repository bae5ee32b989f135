/*
 * Dagger members injector that fills an AIListActivity after construction: the three base-activity
 * fields go through BaseActivityInjector helpers, then the activity's own eventBus field is set
 * directly.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AIListActivity_MembersInjector implements MembersInjector<AIListActivity> {
    /**
     * Providers are stored rather than values, so every injectMembers call asks each one afresh.
     */
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public AIListActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<AIListActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new AIListActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(AIListActivity instance) {
        // A null instance fails at once with a NullPointerException, before any provider is
        // queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        // Direct assignment works because eventBus in AIListActivity has no access modifier and
        // this class shares its package.
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only eventBus and leaves the base-activity fields as they are.
     */
    public static void injectEventBus(AIListActivity instance,
            Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
