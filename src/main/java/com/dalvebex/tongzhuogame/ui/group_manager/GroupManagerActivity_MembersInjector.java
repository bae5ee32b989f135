/*
 * Fills the injectable fields of a GroupManagerActivity from four providers held since
 * construction. The user data manager, Gson and notifier go through BaseActivityInjector's shared
 * setters, while the event bus is assigned straight to the activity's eventBus field. Each
 * injection calls get() on every provider, so the activity receives whatever instance each
 * provider hands out at that moment.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupManagerActivity_MembersInjector implements MembersInjector<GroupManagerActivity> {

    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public GroupManagerActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(GroupManagerActivity instance) {
        // Rejects a null activity before any provider is touched, so no provider is asked for a
        // value on this path.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<GroupManagerActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new GroupManagerActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    /**
     * Sets only the event bus, without the null check of injectMembers; a null instance fails on
     * the field assignment instead.
     */
    public static void injectEventBus(GroupManagerActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
