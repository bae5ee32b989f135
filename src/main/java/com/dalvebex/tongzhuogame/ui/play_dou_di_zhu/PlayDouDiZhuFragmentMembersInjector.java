/*
 * Sets a PlayDouDiZhuFragment's eventBus and gson from their providers; the fragment's component
 * applies it when initView calls injectFragment. injectMembers rejects null with
 * NullPointerException and fills both fields, while the two static helpers each fill one field.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayDouDiZhuFragmentMembersInjector implements MembersInjector<PlayDouDiZhuFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Holds the providers only; fresh values are fetched on every injection.
     */
    public PlayDouDiZhuFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<PlayDouDiZhuFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
        return new PlayDouDiZhuFragmentMembersInjector(eventBusProvider, gsonProvider);
    }

    @Override
    public void injectMembers(PlayDouDiZhuFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.gson = gsonProvider.get();
    }

    public static void injectEventBus(PlayDouDiZhuFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectGson(PlayDouDiZhuFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
