/*
 * Fills the injectable members of PreviewFlashImageActivity: first the three base-activity
 * dependencies through BaseActivityInjector, then the eventBus field. Each provider is asked once
 * per injectMembers call, so the providers decide whether the activity gets a shared object or a
 * new one.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreviewFlashImageActivity_MembersInjector implements MembersInjector<PreviewFlashImageActivity> {

    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;

    public PreviewFlashImageActivity_MembersInjector(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider
    ) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PreviewFlashImageActivity> create(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider
    ) {
        return new PreviewFlashImageActivity_MembersInjector(
                userDataManagerProvider,
                gsonProvider,
                imNotifierProvider,
                eventBusProvider
        );
    }

    @Override
    public void injectMembers(PreviewFlashImageActivity instance) {
        // Injecting into null fails with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, in the order UserDataManager, Gson, IMNotifier, and
        // only then the activity's own eventBus.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only eventBus and leaves the base-class fields alone. It writes the package-private
     * field directly, so it has to sit in the activity's package.
     */
    public static void injectEventBus(PreviewFlashImageActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
