/*
 * Fills the base-activity fields of a UserInviteActivity from three providers. The providers are
 * stored at construction and handed to BaseActivityInjector helpers on every injectMembers call.
 */
package com.dalvebex.tongzhuogame.ui.user_invite;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class UserInviteActivity_MembersInjector implements MembersInjector<UserInviteActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    public UserInviteActivity_MembersInjector(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
    }

    /**
     * Static entry point for the component, equivalent to calling the constructor.
     */
    public static MembersInjector<UserInviteActivity> create(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider) {
        return new UserInviteActivity_MembersInjector(
                userDataManagerProvider, gsonProvider, imNotifierProvider);
    }

    @Override
    public void injectMembers(UserInviteActivity instance) {
        if (instance == null) {
            // A null target is rejected before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        // The IM notifier provider fills the injectAppTracker slot.
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    }
}
