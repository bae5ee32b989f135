/*
 * Gives an EmojiSearchDialog its CommonApi. injectMembers reads the provider and assigns the
 * dialog's field, and the static helper does the same for a caller that already holds both a
 * dialog and a provider.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import com.dalvebex.model.common.CommonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiSearchDialogMembersInjector implements MembersInjector<EmojiSearchDialog> {
    private final Provider<CommonApi> commonApiProvider;

    public EmojiSearchDialogMembersInjector(Provider<CommonApi> commonApiProvider) {
        this.commonApiProvider = commonApiProvider;
    }

    public static MembersInjector<EmojiSearchDialog> create(Provider<CommonApi> commonApiProvider) {
        return new EmojiSearchDialogMembersInjector(commonApiProvider);
    }

    @Override
    public void injectMembers(EmojiSearchDialog instance) {
        // A null target is rejected before the provider is consulted.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.commonApi = commonApiProvider.get();
    }

    public static void injectCommonApi(EmojiSearchDialog instance, Provider<CommonApi> commonApiProvider) {
        instance.commonApi = commonApiProvider.get();
    }
}
