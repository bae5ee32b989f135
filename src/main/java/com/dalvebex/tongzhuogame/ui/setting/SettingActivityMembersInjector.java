package com.dalvebex.tongzhuogame.ui.setting;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the fields of a SettingActivity from providers, with the three base-activity fields filled
 * through BaseActivityInjector.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<UserDataManager> sessionManager;

    private final Provider<Gson> gson;

    private final Provider<IMNotifier> imNotifier;

    private final Provider<EventBus> eventBus;

    public SettingActivityMembersInjector(Provider<UserDataManager> sessionManager, Provider<Gson> gson, Provider<IMNotifier> imNotifier, Provider<EventBus> eventBus) {
        this.sessionManager = sessionManager;
        this.gson = gson;
        this.imNotifier = imNotifier;
        this.eventBus = eventBus;
    }

    public static MembersInjector<SettingActivity> create(Provider<UserDataManager> sessionManager, Provider<Gson> gson, Provider<IMNotifier> imNotifier, Provider<EventBus> eventBus) {
        return new SettingActivityMembersInjector(sessionManager, gson, imNotifier, eventBus);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // A null target fails fast with an NPE instead of failing later on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity fields go first, then the subclass's own eventBus.
        BaseActivityInjector.injectUserDataManager(instance, sessionManager);
        BaseActivityInjector.injectGson(instance, gson);
        BaseActivityInjector.injectAppTracker(instance, imNotifier);
        // get() runs once per injection, so the activity holds one EventBus instance from that
        // moment on.
        instance.eventBus = eventBus.get();
    }

    /**
     * Sets only eventBus, for callers that inject fields one at a time.
     */
    public static void injectEventBus(SettingActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
