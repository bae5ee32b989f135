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

    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<Resources> resourcesProvider;

    public CallActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Resources> resourcesProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<CallIncomingActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Resources> resourcesProvider) {
        return new CallActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, userInfoApiProvider, imConversationApiProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(CallIncomingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
        instance.userInfoApi = userInfoApiProvider.get();
        instance.imProvider = imConversationApiProvider.get();
        instance.resources = resourcesProvider.get();
    }
}
