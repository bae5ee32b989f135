/*
 * Injects a RelationshipActivity for Dagger. The user data manager, Gson and IMNotifier go in
 * through BaseActivityInjector's shared helpers, and the EventBus is assigned to the activity's
 * own field. injectMembers rejects a null activity before doing any of this. The static
 * injectEventBus helper sets only the bus.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RelationshipActivity_MembersInjector implements MembersInjector<RelationshipActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public RelationshipActivity_MembersInjector(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(RelationshipActivity instance) {
        // The null check comes before any helper call, so a null activity never reaches
        // BaseActivityInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are set first, then the field declared by RelationshipActivity
        // itself.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        // The IMNotifier provider is what this helper receives.
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        // Set last; the bus is the only field this class assigns directly.
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<RelationshipActivity> create(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider) {
        // Stores the four providers only; none is queried until injectMembers runs.
        return new RelationshipActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    /**
     * Sets only the bus field, with no null check on the activity.
     */
    public static void injectEventBus(RelationshipActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
