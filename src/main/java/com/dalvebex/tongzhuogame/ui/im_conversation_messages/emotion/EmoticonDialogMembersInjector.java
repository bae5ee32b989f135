/*
 * Dagger members injector that fills EmoticonDialog's three @Inject fields from providers.
 * injectMembers sets all three and throws NullPointerException for a null target, and each static
 * method sets a single field. It can write the fields directly because they are package-private
 * and this class shares their package.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmoticonDialogMembersInjector implements MembersInjector<EmoticonDialog> {

    private final Provider<EmoticonRepo> emoticonRepoProvider;

    private final Provider<EmoticonRepository> emoticonRepositoryProvider;

    private final Provider<CustomEmoticonStore> customEmoticonStoreProvider;

    public EmoticonDialogMembersInjector(Provider<EmoticonRepo> emoticonRepoProvider, Provider<EmoticonRepository> emoticonRepositoryProvider,
                                         Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
        this.emoticonRepoProvider = emoticonRepoProvider;
        this.emoticonRepositoryProvider = emoticonRepositoryProvider;
        this.customEmoticonStoreProvider = customEmoticonStoreProvider;
    }

    public static MembersInjector<EmoticonDialog> create(Provider<EmoticonRepo> emoticonRepoProvider, Provider<EmoticonRepository>
            emoticonRepositoryProvider, Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
        return new EmoticonDialogMembersInjector(emoticonRepoProvider, emoticonRepositoryProvider, customEmoticonStoreProvider);
    }

    @Override
    public void injectMembers(EmoticonDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.emoticonRepo = emoticonRepoProvider.get();
            instance.emoticonConfig = emoticonRepositoryProvider.get();
            instance.customEmoticonStore = customEmoticonStoreProvider.get();
        }
    }

    /**
     * These static helpers set one field each and, unlike injectMembers, do not check for a null
     * instance.
     */
    public static void injectEmoticonRepo(EmoticonDialog instance, Provider<EmoticonRepo> emoticonRepoProvider) {
        instance.emoticonRepo = emoticonRepoProvider.get();
    }

    public static void injectEmoticonConfig(EmoticonDialog instance, Provider<EmoticonRepository> emoticonRepositoryProvider) {
        instance.emoticonConfig = emoticonRepositoryProvider.get();
    }

    public static void injectCustomEmoticonStore(EmoticonDialog instance,
                                                 Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
        instance.customEmoticonStore = customEmoticonStoreProvider.get();
    }
}
