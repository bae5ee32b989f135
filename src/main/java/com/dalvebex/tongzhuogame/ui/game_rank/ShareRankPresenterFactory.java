/*
 * Injects five dependencies into a ShareRankFragment: userRepo, imConversationApi, eventBus,
 * rankSource and groupRepo. The ConversationItemMapper provider fills the field named rankSource.
 * injectMembers does all five assignments after a null check. The static helpers each set one
 * field and skip the check. create returns an injector that holds the five providers.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareRankPresenterFactory implements MembersInjector<ShareRankFragment> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Supplies the value stored in the fragment's rankSource field, not a field named after the
     * mapper.
     */
    private final Provider<ConversationItemMapper> conversationItemMapperProvider;

    private final Provider<GroupRepo> groupRepoProvider;

    /**
     * Keeps the providers unresolved; get is called only when a fragment is injected.
     */
    public ShareRankPresenterFactory(Provider<UserRepo> userRepoProvider,
                                     Provider<ImConversationApi> imConversationApiProvider,
                                     Provider<EventBus> eventBusProvider,
                                     Provider<ConversationItemMapper> conversationItemMapperProvider,
                                     Provider<GroupRepo> groupRepoProvider) {
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.eventBusProvider = eventBusProvider;
        this.conversationItemMapperProvider = conversationItemMapperProvider;
        this.groupRepoProvider = groupRepoProvider;
    }

    @Override
    public void injectMembers(ShareRankFragment instance) {
        // Rejects a null fragment before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is read once per injection.
        instance.userRepo = userRepoProvider.get();
        instance.imConversationApi = imConversationApiProvider.get();
        instance.eventBus = eventBusProvider.get();
        // ConversationItemMapper is assigned to rankSource, so the fragment sees the mapper under
        // that name.
        instance.rankSource = conversationItemMapperProvider.get();
        instance.groupRepo = groupRepoProvider.get();
    }

    public static MembersInjector<ShareRankFragment> create(Provider<UserRepo> userRepoProvider,
                                                            Provider<ImConversationApi> imConversationApiProvider,
                                                            Provider<EventBus> eventBusProvider,
                                                            Provider<ConversationItemMapper> conversationItemMapperProvider,
                                                            Provider<GroupRepo> groupRepoProvider) {
        return new ShareRankPresenterFactory(userRepoProvider, imConversationApiProvider, eventBusProvider, conversationItemMapperProvider, groupRepoProvider);
    }

    public static void injectUserRepo(ShareRankFragment instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    public static void injectImConversationApi(ShareRankFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.imConversationApi = imConversationApiProvider.get();
    }

    public static void injectEventBus(ShareRankFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Writes rankSource, matching the mapping that injectMembers uses.
     */
    public static void injectConversationItemMapper(ShareRankFragment instance, Provider<ConversationItemMapper> conversationItemMapperProvider) {
        instance.rankSource = conversationItemMapperProvider.get();
    }

    /**
     * Like the other helpers, this skips the null check, so a null fragment throws only when the
     * field is assigned.
     */
    public static void injectGroupRepo(ShareRankFragment instance, Provider<GroupRepo> groupRepoProvider) {
        instance.groupRepo = groupRepoProvider.get();
    }
}
