package com.dalvebex.tongzhuogame.ui.user_invite;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

/**
 * Dagger members injector for UserInviteActivity. Only base-class fields are set, all through
 * BaseActivityInjector.
 */
public final class UserInviteActivity_MembersInjector implements MembersInjector<UserInviteActivity> {
    private final Provider<UserDataManager> tokenUtilsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotificationManagerProvider;

    public UserInviteActivity_MembersInjector(
            Provider<UserDataManager> tokenUtilsProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotificationManagerProvider) {
        this.tokenUtilsProvider = tokenUtilsProvider;
        this.gsonProvider = gsonProvider;
        this.imNotificationManagerProvider = imNotificationManagerProvider;
    }

    public static MembersInjector<UserInviteActivity> create(
            Provider<UserDataManager> tokenUtilsProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotificationManagerProvider) {
        return new UserInviteActivity_MembersInjector(
                tokenUtilsProvider, gsonProvider, imNotificationManagerProvider);
    }

    @Override
    public void injectMembers(UserInviteActivity instance) {
        // A null instance fails fast instead of reaching the base injectors.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, tokenUtilsProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        // imNotificationManagerProvider supplies the IMNotifier that injectAppTracker receives.
        BaseActivityInjector.injectAppTracker(instance, imNotificationManagerProvider);
    }
}
