/*
 * Builds GreetConversationPresenterImpl instances for dependency injection. Each get() asks every
 * provider for a value, passes the values to the presenter's constructor in its parameter order,
 * and then runs the members injector on the new object before returning it. create is a static
 * shorthand for the constructor that hands callers the Factory interface instead of the concrete
 * class.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import com.google.gson.Gson;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GreetConversationPresenter_Factory implements Factory<GreetConversationPresenterImpl> {
    /**
     * Applied after construction to fill any injected fields or methods of the presenter.
     */
    private final MembersInjector<GreetConversationPresenterImpl> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<VipRepo> vipRepoProvider;

    private final Provider<ConversationItemMapper> conversationItemMapperProvider;

    private final Provider<LocationRepo> locationRepoProvider;

    private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public GreetConversationPresenter_Factory(
            MembersInjector<GreetConversationPresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<VipRepo> vipRepoProvider,
            Provider<ConversationItemMapper> conversationItemMapperProvider,
            Provider<LocationRepo> locationRepoProvider,
            Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.vipRepoProvider = vipRepoProvider;
        this.conversationItemMapperProvider = conversationItemMapperProvider;
        this.locationRepoProvider = locationRepoProvider;
        this.colorfulNameRepoProvider = colorfulNameRepoProvider;
    }

    @Override
    public GreetConversationPresenterImpl get() {
        // Providers are read on every call, so each get yields a new presenter. Arguments follow
        // the constructor's order, with VipRepo before ConversationItemMapper; because all eight
        // types differ, a wrong order fails to compile.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GreetConversationPresenterImpl(
                        eventBusProvider.get(),
                        gsonProvider.get(),
                        imConversationApiProvider.get(),
                        userRepoProvider.get(),
                        vipRepoProvider.get(),
                        conversationItemMapperProvider.get(),
                        locationRepoProvider.get(),
                        colorfulNameRepoProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same arguments; the result is typed as the
     * Factory interface.
     */
    public static Factory<GreetConversationPresenterImpl> create(
            MembersInjector<GreetConversationPresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<VipRepo> vipRepoProvider,
            Provider<ConversationItemMapper> conversationItemMapperProvider,
            Provider<LocationRepo> locationRepoProvider,
            Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
        return new GreetConversationPresenter_Factory(
                membersInjector,
                eventBusProvider,
                gsonProvider,
                imConversationApiProvider,
                userRepoProvider,
                vipRepoProvider,
                conversationItemMapperProvider,
                locationRepoProvider,
                colorfulNameRepoProvider);
    }
}
