/*
 * Fills the three dependency fields of an AIEmoticonDialog from Dagger providers. The create
 * factory builds the injector, and injectMembers pulls one value from each provider and writes it
 * straight into the dialog's fields. The static inject methods do the same for a single field, so
 * a caller can set one dependency without building the whole injector.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AIEmoticonDialogMembersInjector implements MembersInjector<AIEmoticonDialog> {
    private final Provider<EmoticonRepo> emoticonRepoProvider;
    private final Provider<EmoticonRepository> emoticonRepositoryProvider;
    private final Provider<CustomEmoticonStore> customEmoticonStoreProvider;

    /**
     * Only the providers are stored here; no value is fetched until injection, so each dependency
     * is resolved when a dialog is injected, not when the injector is built.
     */
    public AIEmoticonDialogMembersInjector(Provider<EmoticonRepo> emoticonRepoProvider,
                                           Provider<EmoticonRepository> emoticonRepositoryProvider,
                                           Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
        this.emoticonRepoProvider = emoticonRepoProvider;
        this.emoticonRepositoryProvider = emoticonRepositoryProvider;
        this.customEmoticonStoreProvider = customEmoticonStoreProvider;
    }

    public static MembersInjector<AIEmoticonDialog> create(Provider<EmoticonRepo> emoticonRepoProvider,
                                                           Provider<EmoticonRepository> emoticonRepositoryProvider,
                                                           Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
        return new AIEmoticonDialogMembersInjector(emoticonRepoProvider,
                emoticonRepositoryProvider,
                customEmoticonStoreProvider);
    }

    @Override
    public void injectMembers(AIEmoticonDialog instance) {
        // A null target fails before any provider is asked for a value.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.emoticonRepo = emoticonRepoProvider.get();
        instance.emoticonRepository = emoticonRepositoryProvider.get();
        instance.customStore = customEmoticonStoreProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do no null check. With a null instance the provider is
     * still called, and the NullPointerException comes only at the field write.
     */
    public static void injectEmoticonRepo(AIEmoticonDialog instance, Provider<EmoticonRepo> emoticonRepoProvider) {
        instance.emoticonRepo = emoticonRepoProvider.get();
    }

    public static void injectEmoticonRepository(AIEmoticonDialog instance, Provider<EmoticonRepository> emoticonRepositoryProvider) {
        instance.emoticonRepository = emoticonRepositoryProvider.get();
    }

    public static void injectCustomStore(AIEmoticonDialog instance, Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
        instance.customStore = customEmoticonStoreProvider.get();
    }
}
