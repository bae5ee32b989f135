package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatImPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that maps ChatConversationPresenter to the ChatImPresenter instance produced by the
 * supplied provider.
 */
public final class ChatIMConversationFactory implements Factory<ChatConversationPresenter> {

    private final ConversationModule module;
    private final Provider<ChatImPresenter> provider;

    public ChatIMConversationFactory(ConversationModule module,
            Provider<ChatImPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<ChatConversationPresenter> create(ConversationModule module,
            Provider<ChatImPresenter> provider) {
        return new ChatIMConversationFactory(module, provider);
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
        // Every call asks the provider for a presenter and passes it through the module method. A
        // null result throws instead of being returned.
        return Preconditions.checkNotNull(module.provideChatIMConversationHandler(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
