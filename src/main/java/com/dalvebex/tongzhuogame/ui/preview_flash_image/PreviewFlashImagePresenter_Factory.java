package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import com.google.gson.Gson;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds PreviewFlashImagePresenterImpl by passing the three providers to the constructor, then
 * letting membersInjector fill injected fields.
 */
public final class PreviewFlashImagePresenter_Factory implements Factory<PreviewFlashImagePresenterImpl> {

    private final MembersInjector<PreviewFlashImagePresenterImpl> membersInjector;
    private final Provider<EventBus> eventBus;
    private final Provider<Gson> gson;
    private final Provider<ImConversationApi> chatManager;

    public PreviewFlashImagePresenter_Factory(
            MembersInjector<PreviewFlashImagePresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<ImConversationApi> chatManagerProvider) {
        this.membersInjector = membersInjector;
        this.eventBus = eventBusProvider;
        this.gson = gsonProvider;
        this.chatManager = chatManagerProvider;
    }

    public static Factory<PreviewFlashImagePresenterImpl> create(
            MembersInjector<PreviewFlashImagePresenterImpl> membersInjector,
            Provider<EventBus> eventBus,
            Provider<Gson> gson,
            Provider<ImConversationApi> chatManager
    ) {
        return new PreviewFlashImagePresenter_Factory(
                membersInjector, eventBus, gson, chatManager);
    }

    @Override
    public PreviewFlashImagePresenterImpl get() {
        // Construction comes before member injection. Each get() creates a new instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PreviewFlashImagePresenterImpl(eventBus.get(), gson.get(), chatManager.get())
        );
    }

}
