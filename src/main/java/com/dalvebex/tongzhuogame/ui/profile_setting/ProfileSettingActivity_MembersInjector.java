/*
 * Fills ProfileSettingActivity's injected fields. Three provider values are handed to
 * BaseActivityInjector's static helpers, and the activity's own eventBus is set directly.
 * injectMembers rejects a null target and then applies the helpers before eventBus.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileSettingActivity_MembersInjector implements MembersInjector<ProfileSettingActivity> {

    /**
     * Passed through to BaseActivityInjector.injectUserDataManager.
     */
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Handed to BaseActivityInjector.injectAppTracker as it stands.
     */
    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public ProfileSettingActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider,
                                                  Provider<Gson> gsonProvider,
                                                  Provider<IMNotifier> imNotifierProvider,
                                                  Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(ProfileSettingActivity instance) {
        // Rejects a null target before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers receive the providers themselves, not provided values, and each sets its own
        // field on the instance.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        // The only field declared by ProfileSettingActivity itself; it takes a value from its
        // provider on each call.
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Wraps the four providers; nothing is taken from them until injectMembers runs.
     */
    public static MembersInjector<ProfileSettingActivity> create(Provider<UserDataManager> userDataManagerProvider,
                                                                 Provider<Gson> gsonProvider,
                                                                 Provider<IMNotifier> imNotifierProvider,
                                                                 Provider<EventBus> eventBusProvider) {
        return new ProfileSettingActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    /**
     * Sets only eventBus, leaving the base-class fields untouched.
     */
    public static void injectEventBus(ProfileSettingActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
