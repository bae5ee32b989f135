package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.Context;

import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplyRelationPresenter_Factory implements Factory<ApplyRelationPresenter> {
    private final MembersInjector<ApplyRelationPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    public ApplyRelationPresenter_Factory(MembersInjector<ApplyRelationPresenter> membersInjector, Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider, Provider<UserInfoApi> userInfoApiProvider,
            Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    @Override
    public ApplyRelationPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ApplyRelationPresenter(eventBusProvider.get(),
                contextProvider.get(), userInfoApiProvider.get(), userRepoProvider.get(), imConversationApiProvider.get()));
    }

    public static Factory<ApplyRelationPresenter> create(MembersInjector<ApplyRelationPresenter> membersInjector,
            Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
            Provider<UserInfoApi> userInfoApiProvider, Provider<UserRepo> userRepoProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        return new ApplyRelationPresenter_Factory(membersInjector, eventBusProvider, contextProvider, userInfoApiProvider,
                userRepoProvider, imConversationApiProvider);
    }
}
