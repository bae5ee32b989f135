/*
 * Builds AdminAccountPresenterImpl instances for Dagger. Each of the five constructor dependencies
 * comes from its own Provider, and every provider is read again on each get() call. The finished
 * object is then handed to the MembersInjector for field and method injection. The static create
 * method only wraps the constructor, so callers receive the factory through the Factory interface.
 */
package com.dalvebex.tongzhuogame.ui.admin_account;

import android.content.Context;

import app.chat.call.ImConversationApi;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AdminAccountPresenterFactory implements Factory<AdminAccountPresenterImpl> {
    private final MembersInjector<AdminAccountPresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<String> accountIdProvider;
    private final Provider<MessageMapper> mapperProvider;
    private final Provider<Context> contextProvider;

    public AdminAccountPresenterFactory(MembersInjector<AdminAccountPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<String> accountIdProvider, Provider<MessageMapper> mapperProvider, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.accountIdProvider = accountIdProvider;
        this.mapperProvider = mapperProvider;
        this.contextProvider = contextProvider;
    }

    public static Factory<AdminAccountPresenterImpl> create(MembersInjector<AdminAccountPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<String> accountIdProvider, Provider<MessageMapper> mapperProvider, Provider<Context> contextProvider) {
        return new AdminAccountPresenterFactory(membersInjector, eventBusProvider, imConversationApiProvider, accountIdProvider, mapperProvider, contextProvider);
    }

    @Override // javax.inject.Provider
    public AdminAccountPresenterImpl get() {
        // Nothing is cached here, so every call builds a new presenter. Providers are read in
        // constructor-argument order. Member injection runs only after the constructor returns, so
        // injected members are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new AdminAccountPresenterImpl(this.eventBusProvider.get(), this.imConversationApiProvider.get(), this.accountIdProvider.get(), this.mapperProvider.get(), this.contextProvider.get()));
    }
}
