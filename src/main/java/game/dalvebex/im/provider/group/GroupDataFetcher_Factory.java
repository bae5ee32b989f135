/*
 * Supplies GroupDataFetcher instances for dependency injection. Each get() pulls a repository and
 * a conversation API from its two providers and builds a new fetcher, so nothing is cached here.
 * create() wraps the providers in a factory, while newGroupDataFetcher builds a fetcher directly
 * from ready values.
 */
package game.dalvebex.im.provider.group;

import com.dalvebex.model.group.GroupRepo;

import app.chat.call.ImConversationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDataFetcher_Factory implements Factory<GroupDataFetcher> {
    private final Provider<GroupRepo> repoProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    public GroupDataFetcher_Factory(
            Provider<GroupRepo> repoProvider, Provider<ImConversationApi> imConversationApiProvider) {
        this.repoProvider = repoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    @Override
    public GroupDataFetcher get() {
        // The repository provider is queried before the API provider, on every call.
        return new GroupDataFetcher(repoProvider.get(), imConversationApiProvider.get());
    }

    public static Factory<GroupDataFetcher> create(
            Provider<GroupRepo> repoProvider, Provider<ImConversationApi> imConversationApiProvider) {
        return new GroupDataFetcher_Factory(repoProvider, imConversationApiProvider);
    }

    /** Proxies {@link GroupDataFetcher#GroupDataFetcher(GroupRepo, ImConversationApi)}. */
    public static GroupDataFetcher newGroupDataFetcher(
            GroupRepo groupRepo, ImConversationApi client) {
        return new GroupDataFetcher(groupRepo, client);
    }
}
