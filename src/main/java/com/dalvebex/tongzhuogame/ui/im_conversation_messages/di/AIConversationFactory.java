/*
 * Supplies the ConversationPresenter bound under the "aiConversation" name. get() pulls an
 * ai_conversation ConversationPresenter from the provider, passes it through
 * ConversationModule.provideAIConversationHandler, and rejects a null result. The static create
 * and proxy methods let callers build the factory, or run the module method without holding a
 * factory instance.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that maps ConversationPresenter to the ai_conversation ConversationPresenter instance produced by the
 * supplied provider.
 */
public final class AIConversationFactory implements Factory<ConversationPresenter> {

    private final ConversationModule module;
    /**
     * This is fully qualified because the imported ConversationPresenter is the chat interface;
     * this provider yields the concrete ai_conversation class that has the same simple name.
     */
    private final Provider<com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter> conversationPresenterProvider;

    public AIConversationFactory(ConversationModule module,
            Provider<com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter> conversationPresenterProvider) {
        this.module = module;
        this.conversationPresenterProvider = conversationPresenterProvider;
    }

    @Override
    public ConversationPresenter get() {
        // Nothing is cached here: each call asks the provider again, then throws
        // NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideAIConversationHandler(conversationPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConversationPresenter> create(ConversationModule module,
            Provider<com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter> conversationPresenterProvider) {
        return new AIConversationFactory(module, conversationPresenterProvider);
    }

    /**
     * Proxies {@link ConversationModule#provideAIConversationHandler(com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter)}.
     */
    public static ConversationPresenter provideAIConversationHandler(ConversationModule instance,
            com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter handler) {
        return instance.provideAIConversationHandler(handler);
    }
}
