/*
 * Supplies the ChatConversationPresenter binding. It takes a ChatImPresenter from the provider and
 * hands it to ConversationModule.provideChatIMConversationHandler, which returns it as the
 * contract type. create builds the factory, and the static proxy calls the module method directly.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatImPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatIMConversationFactory implements Factory<ChatConversationPresenter> {

    private final ConversationModule module;
    private final Provider<ChatImPresenter> chatImPresenterProvider;

    public ChatIMConversationFactory(ConversationModule module,
            Provider<ChatImPresenter> chatImPresenterProvider) {
        this.module = module;
        this.chatImPresenterProvider = chatImPresenterProvider;
    }

    public static Factory<ChatConversationPresenter> create(ConversationModule module,
            Provider<ChatImPresenter> chatImPresenterProvider) {
        return new ChatIMConversationFactory(module, chatImPresenterProvider);
    }

    /**
     * Proxies {@link ConversationModule#provideChatIMConversationHandler(ChatImPresenter)}.
     */
    public static ChatConversationPresenter provideChatIMConversationHandler(ConversationModule instance,
            ChatImPresenter handler) {
        return instance.provideChatIMConversationHandler(handler);
    }

    @Override
    public ChatConversationPresenter get() {
        // Nothing is cached here, so each call takes a fresh value from the provider passed in; a
        // null from the module ends in NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideChatIMConversationHandler(chatImPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
