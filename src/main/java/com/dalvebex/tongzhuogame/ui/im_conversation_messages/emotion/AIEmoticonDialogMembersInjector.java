package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector filling the three injected fields of AIEmoticonDialog from their providers.
 */
public final class AIEmoticonDialogMembersInjector implements MembersInjector<AIEmoticonDialog> {
    private final Provider<EmoticonRepo> emoticonRepoProvider;
    private final Provider<EmoticonRepository> emojiManagerProvider;
    private final Provider<CustomEmoticonStore> settingsProvider;

    public AIEmoticonDialogMembersInjector(Provider<EmoticonRepo> emoticonRepoProvider,
                                           Provider<EmoticonRepository> emojiManagerProvider,
                                           Provider<CustomEmoticonStore> settingsProvider) {
        this.emoticonRepoProvider = emoticonRepoProvider;
        this.emojiManagerProvider = emojiManagerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<AIEmoticonDialog> create(Provider<EmoticonRepo> emoticonRepoProvider,
                                                           Provider<EmoticonRepository> emojiManagerProvider,
                                                           Provider<CustomEmoticonStore> settingsProvider) {
        return new AIEmoticonDialogMembersInjector(emoticonRepoProvider,
                emojiManagerProvider,
                settingsProvider);
    }

    @Override
    public void injectMembers(AIEmoticonDialog instance) {
        // Rejects null up front so injection never partly fills an instance.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Each call to get() may return a new or shared object, depending on the provider's scope.
        instance.emoticonRepo = emoticonRepoProvider.get();
        instance.emoticonRepository = emojiManagerProvider.get();
        instance.customStore = settingsProvider.get();
    }

    /**
     * Static helpers let a single field be injected on its own, e.g. from a subclass's injector.
     */
    public static void injectEmoticonRepo(AIEmoticonDialog instance, Provider<EmoticonRepo> emoticonRepoProvider) {
        instance.emoticonRepo = emoticonRepoProvider.get();
    }

    public static void injectEmojiManager(AIEmoticonDialog instance, Provider<EmoticonRepository> emojiManagerProvider) {
        instance.emoticonRepository = emojiManagerProvider.get();
    }

    public static void injectSettings(AIEmoticonDialog instance, Provider<CustomEmoticonStore> settingsProvider) {
        instance.customStore = settingsProvider.get();
    }
}
