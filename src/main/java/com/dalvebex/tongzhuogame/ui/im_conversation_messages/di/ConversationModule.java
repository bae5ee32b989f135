/*
 * Carries the values an activity passes in when it builds the conversation graph: the conversation
 * id, peer name, peer avatar and a boolean flag. It exposes these as named bindings and also binds
 * the presenter interfaces to concrete presenters. Every @Provides method is @PerActivity, so one
 * component instance returns the same value for each binding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.ImConversationPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatImPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ConversationModule {

    public static final String CONVERSATION_ID_KEY = "conversationId";

    /**
     * These values are fixed at construction and have no setters, so another conversation needs a
     * new module and component.
     */
    private final String conversationId, toName, toAvatar;
    private final boolean flag;

    public static final String TO_NAME_KEY = "toname";
    public static final String TO_AVATAR_KEY = "toavatar";

    public ConversationModule(String id, String name, String avatar, boolean flag) {
        this.conversationId = id;
        this.toName = name;
        this.toAvatar = avatar;
        this.flag = flag;
    }

    @PerActivity
    @Provides
    @Named(CONVERSATION_ID_KEY)
    String provideConversationId() {
        return conversationId;
    }

    /**
     * The flag is bound without a qualifier, so any unqualified boolean injected in this graph
     * receives it.
     */
    @PerActivity
    @Provides
    boolean getFlag() {
        return flag;
    }

    @PerActivity
    @Provides
    @Named(TO_AVATAR_KEY)
    String provideToAvatar() {
        return toAvatar;
    }

    @PerActivity
    @Provides
    @Named(TO_NAME_KEY)
    String provideToName() {
        return toName;
    }

    /**
     * Binding the interface to the ai_conversation ConversationPresenter makes injections of ConversationPresenter
     * qualified with this name receive that class.
     */
    @PerActivity
    @Provides
    @Named("aiConversation")
    ConversationPresenter provideAIConversationHandler(com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter aiConversationPresenter) {
        return aiConversationPresenter;
    }

    /**
     * This is the unqualified ConversationPresenter binding; it can coexist with the
     * aiConversation one only because the qualifier gives the two different keys.
     */
    @PerActivity
    @Provides
    ConversationPresenter provideIMConversationHandler(ImConversationPresenter conversationPresenter) {
        return conversationPresenter;
    }

    @PerActivity
    @Provides
    ChatConversationPresenter provideChatIMConversationHandler(ChatImPresenter conversationPresenter) {
        return conversationPresenter;
    }

}
