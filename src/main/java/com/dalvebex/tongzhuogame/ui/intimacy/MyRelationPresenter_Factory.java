package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.Context;

import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.ai.AiApi;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyRelationPresenter_Factory implements Factory<MyRelationPresenter> {
    private final MembersInjector<MyRelationPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<AiApi> aiApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    public MyRelationPresenter_Factory(MembersInjector<MyRelationPresenter> membersInjector, Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider, Provider<UserInfoApi> userInfoApiProvider,
            Provider<AiApi> aiApiProvider, Provider<ImConversationApi> imConversationApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.aiApiProvider = aiApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    @Override
    public MyRelationPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MyRelationPresenter(eventBusProvider.get(),
                contextProvider.get(), userInfoApiProvider.get(), aiApiProvider.get(), imConversationApiProvider.get()));
    }

    public static Factory<MyRelationPresenter> create(MembersInjector<MyRelationPresenter> membersInjector,
            Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
            Provider<UserInfoApi> userInfoApiProvider, Provider<AiApi> aiApiProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        return new MyRelationPresenter_Factory(membersInjector, eventBusProvider, contextProvider, userInfoApiProvider,
                aiApiProvider, imConversationApiProvider);
    }
}
