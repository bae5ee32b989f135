/*
 * Supplies the unqualified ConversationPresenter. get() takes an ImConversationPresenter from the
 * provider, routes it through ConversationModule.provideIMConversationHandler, which returns it as
 * the chat interface, and throws if that yields null. create wraps construction, and the static
 * proxy runs the module method for callers that already have both the module and a presenter.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.ImConversationPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that maps ConversationPresenter to the ImConversationPresenter instance produced by the
 * supplied provider.
 */
public final class IMConversationFactory implements Factory<ConversationPresenter> {
    private final ConversationModule module;
    private final Provider<ImConversationPresenter> imConversationPresenterProvider;

    public IMConversationFactory(ConversationModule module, Provider<ImConversationPresenter> imConversationPresenterProvider) {
        this.module = module;
        this.imConversationPresenterProvider = imConversationPresenterProvider;
    }

    @Override
    public ConversationPresenter get() {
        // The provider is called on every get(), so this factory holds no instance; the module
        // only receives the call, and its binding method passes the argument back unchanged.
        return Preconditions.checkNotNull(module.provideIMConversationHandler(imConversationPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConversationPresenter> create(ConversationModule module,
            Provider<ImConversationPresenter> imConversationPresenterProvider) {
        return new IMConversationFactory(module, imConversationPresenterProvider);
    }

    /**
     * Proxies {@link ConversationModule#provideIMConversationHandler(ImConversationPresenter)}.
     */
    public static ConversationPresenter provideIMConversationHandler(ConversationModule instance,
            ImConversationPresenter handler) {
        return instance.provideIMConversationHandler(handler);
    }
}
