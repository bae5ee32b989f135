/*
 * Fills the injectable fields of a PostPublishActivity from four providers. injectMembers sets the
 * base-activity fields through the BaseActivityInjector helpers and then the activity's own bus
 * field. The static injectEventBus sets only that bus field, and create builds the injector from
 * the same providers.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PostPublishActivity_MembersInjector  implements MembersInjector<PostPublishActivity> {

    private final Provider<UserDataManager> managerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;

    public PostPublishActivity_MembersInjector(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.managerProvider = managerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PostPublishActivity> create(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new PostPublishActivity_MembersInjector(managerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(PostPublishActivity instance) {
        // A null instance throws NullPointerException before any provider is touched, so no
        // partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base fields are set first, then eventBus16. The IMNotifier provider is handed to
            // injectAppTracker as it stands.
            BaseActivityInjector.injectUserDataManager(instance, this.managerProvider);
            BaseActivityInjector.injectGson(instance, this.gsonProvider);
            BaseActivityInjector.injectAppTracker(instance, this.imNotifierProvider);
            // This field gets a value from get(), while the three base helpers above are given the
            // providers themselves.
            instance.eventBus16 = this.eventBusProvider.get();
        }
    }

    /**
     * Sets only eventBus16 and has no null check, so a null instance fails on the field write.
     */
    public static void injectEventBus(PostPublishActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus16 = eventBusProvider.get();
    }
}
