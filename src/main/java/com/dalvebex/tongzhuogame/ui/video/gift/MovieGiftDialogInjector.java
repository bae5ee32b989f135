/*
 * Dagger members injector that fills the selfInfoApi, userRepo and giftRepo fields of a
 * MovieGiftDialog from three providers it keeps from construction. Each injectMembers call calls
 * get() on every provider once. The static inject methods let a caller set one field from a
 * provider of its own.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

import app.chat.call.ImConversationApi;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieGiftDialogInjector implements MembersInjector<MovieGiftDialog> {
    /**
     * Kept for the injector's lifetime and queried again on every injectMembers call.
     */
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;

    public MovieGiftDialogInjector(Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }


    /**
     * Returns the same injector the constructor would build, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<MovieGiftDialog> create(Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
        return new MovieGiftDialogInjector(selfInfoApiProvider, userRepoProvider, imConversationApiProvider);
    }


    public static void injectSelfInfoApi(MovieGiftDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
        instance.selfInfoApi = selfInfoApiProvider.get();
    }

    public static void injectUserRepo(MovieGiftDialog instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    @Override
    public void injectMembers(MovieGiftDialog instance) {
        // A null target is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in this order: selfInfoApi, userRepo, then giftRepo. The third goes
            // through the static helper, so changing that helper changes both injection paths.
            instance.selfInfoApi = this.selfInfoApiProvider.get();  instance.userRepo = this.userRepoProvider.get();  MovieGiftDialogInjector.injectImConversationApi(instance, this.imConversationApiProvider);

        }
    }

    /**
     * The ImConversationApi from imConversationApiProvider is stored in the giftRepo field.
     */
    public static void injectImConversationApi(MovieGiftDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.giftRepo = imConversationApiProvider.get();
    }
}
