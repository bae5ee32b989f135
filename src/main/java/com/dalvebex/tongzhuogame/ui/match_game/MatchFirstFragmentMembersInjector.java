/*
 * Copies a PrivilegeApi, a Gson and an EventBus from three providers into the matching fields of a
 * MatchFirstFragment. injectMembers rejects a null target and then fills all three fields at once.
 * Each static inject method sets one field, for callers that wire fields one at a time.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import com.google.gson.Gson;
import com.dalvebex.model.privilege.PrivilegeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchFirstFragmentMembersInjector implements MembersInjector<MatchFirstFragment> {
    /**
     * The providers are kept instead of their values, so get() runs again on every injection.
     */
    private final Provider<PrivilegeApi> privilegeApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<EventBus> eventBusProvider;

    public MatchFirstFragmentMembersInjector(Provider<PrivilegeApi> privilegeApiProvider, Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        this.privilegeApiProvider = privilegeApiProvider;
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MatchFirstFragment> create(Provider<PrivilegeApi> privilegeApiProvider, Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        return new MatchFirstFragmentMembersInjector(privilegeApiProvider, gsonProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(MatchFirstFragment instance) {
        // The explicit check throws a descriptive NullPointerException before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.privilegeApi = this.privilegeApiProvider.get();
            instance.gson = this.gsonProvider.get();
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these setters have no null check; a null instance fails with a plain
     * NullPointerException from the field write.
     */
    public static void injectGson(MatchFirstFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectPrivilegeApi(MatchFirstFragment instance, Provider<PrivilegeApi> privilegeApiProvider) {
        instance.privilegeApi = privilegeApiProvider.get();
    }

    public static void injectEventBus(MatchFirstFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
