package com.dalvebex.tongzhuogame.utils.widget;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills YzhDialog's four injected fields from the providers given at construction.
 */
public final class YzhDialogInjector implements MembersInjector<YzhDialog> {
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<UserRepo> userRepoProvider;
    /**
     * The DeepLinkRouter provider fills the field named pageNavigator.
     */
    private final Provider<DeepLinkRouter> pageNavigatorProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The providers are taken positionally: commonApi, userRepo, pageNavigator, then eventBus.
     */
    public YzhDialogInjector(Provider<CommonApi> provider, Provider<UserRepo> provider2, Provider<DeepLinkRouter> provider3, Provider<EventBus> provider4) {
        this.commonApiProvider = provider;
        this.userRepoProvider = provider2;
        this.pageNavigatorProvider = provider3;
        this.eventBusProvider = provider4;
    }

    public static MembersInjector<YzhDialog> create(Provider<CommonApi> provider, Provider<UserRepo> provider2, Provider<DeepLinkRouter> provider3, Provider<EventBus> provider4) {
        return new YzhDialogInjector(provider, provider2, provider3, provider4);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(YzhDialog yzhDialog) {
        // A null dialog throws NullPointerException before any provider is queried. Otherwise the
        // fields are set in order, and a provider that throws leaves the later fields unset.
        if (yzhDialog != null) {
            yzhDialog.commonApi = this.commonApiProvider.get();
            yzhDialog.userRepo = this.userRepoProvider.get();
            yzhDialog.pageNavigator = this.pageNavigatorProvider.get();
            yzhDialog.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * The single-field static injectors do not check the dialog for null.
     */
    public static void injectCommonApi(YzhDialog yzhDialog, Provider<CommonApi> provider) {
        yzhDialog.commonApi = provider.get();
    }

    public static void injectUserRepo(YzhDialog yzhDialog, Provider<UserRepo> provider) {
        yzhDialog.userRepo = provider.get();
    }

    public static void injectPageNavigator(YzhDialog yzhDialog, Provider<DeepLinkRouter> provider) {
        yzhDialog.pageNavigator = provider.get();
    }

    public static void injectEventBus(YzhDialog yzhDialog, Provider<EventBus> provider) {
        yzhDialog.eventBus = provider.get();
    }
}
