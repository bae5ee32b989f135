package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.res.Resources;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of CallIncomingActivity: the base-activity fields first, then its own.
 */
public final class CallActivityMembersInjector implements MembersInjector<CallIncomingActivity> {

    private final Provider<UserDataManager> tokenUtilsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotificationManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<ImConversationApi> imProviderProvider;

    private final Provider<Resources> resourcesProvider;

    public CallActivityMembersInjector(Provider<UserDataManager> tokenUtilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotificationManagerProvider, Provider<EventBus> eventBusProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<ImConversationApi> imProviderProvider, Provider<Resources> resourcesProvider) {
        this.tokenUtilsProvider = tokenUtilsProvider;
        this.gsonProvider = gsonProvider;
        this.imNotificationManagerProvider = imNotificationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.imProviderProvider = imProviderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<CallIncomingActivity> create(Provider<UserDataManager> tokenUtilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotificationManagerProvider, Provider<EventBus> eventBusProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<ImConversationApi> imProviderProvider, Provider<Resources> resourcesProvider) {
        return new CallActivityMembersInjector(tokenUtilsProvider, gsonProvider, imNotificationManagerProvider, eventBusProvider, userInfoApiProvider, imProviderProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(CallIncomingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, tokenUtilsProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotificationManagerProvider);
        instance.eventBus = eventBusProvider.get();
        instance.userInfoApi = userInfoApiProvider.get();
        instance.imProvider = imProviderProvider.get();
        instance.resources = resourcesProvider.get();
    }
}
