package com.dalvebex.tongzhuogame.ui.group_manager;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of GroupManagerActivity: the base-activity fields first, then
 * eventBus.
 */
public final class GroupManagerActivity_MembersInjector implements MembersInjector<GroupManagerActivity> {

    private final Provider<UserDataManager> utilsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> trackerProvider;

    private final Provider<EventBus> eventBusProvider;

    public GroupManagerActivity_MembersInjector(Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> trackerProvider, Provider<EventBus> eventBusProvider) {
        this.utilsProvider = utilsProvider;
        this.gsonProvider = gsonProvider;
        this.trackerProvider = trackerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(GroupManagerActivity instance) {
        // A null instance fails fast instead of failing partway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, trackerProvider);
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<GroupManagerActivity> create(Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> trackerProvider, Provider<EventBus> eventBusProvider) {
        return new GroupManagerActivity_MembersInjector(utilsProvider, gsonProvider, trackerProvider, eventBusProvider);
    }

    /**
     * Sets only eventBus, so a subclass injector can reuse it.
     */
    public static void injectEventBus(GroupManagerActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
