/*
 * Binds the ConversationListPresenter type to the AIConversationListPresenter implementation, with
 * one instance kept per component because of the @PerActivity scope.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class AiConversationModule {

    @Provides
    @PerActivity
    ConversationListPresenter provideConversation(AIConversationListPresenter presenter) {
        return presenter;
    }

}
