package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.res.Resources;

import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of CallIncomingFragment.
 */
public final class CallFragmentMembersInjector implements MembersInjector<CallIncomingFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<PayCallApi> payCallApiProvider;

    public CallFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<PayCallApi> payCallApiProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.payCallApiProvider = payCallApiProvider;
    }

    public static MembersInjector<CallIncomingFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<PayCallApi> payCallApiProvider) {
        return new CallFragmentMembersInjector(eventBusProvider, resourcesProvider, gsonProvider, userInfoApiProvider, payCallApiProvider);
    }

    @Override
    public void injectMembers(CallIncomingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.gson = gsonProvider.get();
        instance.userInfoApi = userInfoApiProvider.get();
        instance.payCallApi = payCallApiProvider.get();
    }
}
