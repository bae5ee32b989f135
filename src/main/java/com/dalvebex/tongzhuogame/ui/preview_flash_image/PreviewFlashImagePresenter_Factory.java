/*
 * Builds a PreviewFlashImagePresenterImpl for Dagger. get() takes an EventBus, a Gson and an
 * ImConversationApi from their providers, calls the constructor, and runs the members injector on
 * the new object before returning it. Each get() call constructs a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import com.google.gson.Gson;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreviewFlashImagePresenter_Factory implements Factory<PreviewFlashImagePresenterImpl> {

    private final MembersInjector<PreviewFlashImagePresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;

    public PreviewFlashImagePresenter_Factory(
            MembersInjector<PreviewFlashImagePresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        // The members injector is kept next to the three providers because the constructor alone
        // does not run field or method injection.
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    public static Factory<PreviewFlashImagePresenterImpl> create(
            MembersInjector<PreviewFlashImagePresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<ImConversationApi> imConversationApiProvider
    ) {
        return new PreviewFlashImagePresenter_Factory(
                membersInjector, eventBusProvider, gsonProvider, imConversationApiProvider);
    }

    @Override
    public PreviewFlashImagePresenterImpl get() {
        // The constructor arguments are resolved first. MembersInjectors.injectMembers then
        // injects into the new presenter and returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PreviewFlashImagePresenterImpl(eventBusProvider.get(), gsonProvider.get(), imConversationApiProvider.get())
        );
    }

}
