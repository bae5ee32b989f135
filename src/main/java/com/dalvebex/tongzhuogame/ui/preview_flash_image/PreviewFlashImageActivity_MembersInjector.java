package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the fields inherited from the base class through BaseActivityInjector, then sets this
 * class's eventBus.
 */
public final class PreviewFlashImageActivity_MembersInjector implements MembersInjector<PreviewFlashImageActivity> {

    private final Provider<UserDataManager> userDataManager;
    private final Provider<Gson> gson;
    private final Provider<IMNotifier> imNotifier;
    private final Provider<EventBus> eventBus;

    public PreviewFlashImageActivity_MembersInjector(
            Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider,
            Provider<EventBus> eventBusProvider
    ) {
        this.userDataManager = userDataManagerProvider;
        this.gson = gsonProvider;
        this.imNotifier = imNotifierProvider;
        this.eventBus = eventBusProvider;
    }

    public static MembersInjector<PreviewFlashImageActivity> create(
            Provider<UserDataManager> userDataManager,
            Provider<Gson> gson,
            Provider<IMNotifier> imNotifier,
            Provider<EventBus> eventBus
    ) {
        return new PreviewFlashImageActivity_MembersInjector(
                userDataManager,
                gson,
                imNotifier,
                eventBus
        );
    }

    @Override
    public void injectMembers(PreviewFlashImageActivity instance) {
        // A null instance fails at once instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManager);
        BaseActivityInjector.injectGson(instance, gson);
        // The IMNotifier provider is handed to injectAppTracker as it stands.
        BaseActivityInjector.injectAppTracker(instance, imNotifier);
        // eventBus is the only field set directly on this class.
        instance.eventBus = eventBus.get();
    }

    /**
     * Sets only eventBus and leaves the base fields untouched.
     */
    public static void injectEventBus(PreviewFlashImageActivity instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }
}
