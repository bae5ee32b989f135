/*
 * Binds the presenter interface to GreetConversationPresenterImpl by returning the injected
 * implementation unchanged.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationPresenterImpl;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GreetConversationModule {

    @PerActivity
    @Provides
    GreetConversationPresenter providePresenter(GreetConversationPresenterImpl presenter) {
        return presenter;
    }
}
