/*
 * Fills the four dependency fields of a YzhDialog — common API, user repository, deep-link router
 * and EventBus — from javax.inject Providers kept by one injector instance. injectMembers takes
 * one value from each provider per call and writes it into the dialog's fields. The static inject
 * methods set one field each and need no injector. The DeepLinkRouter provider feeds the field
 * named pageNavigator, so the type name and the field name differ.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class YzhDialogInjector implements MembersInjector<YzhDialog> {
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<EventBus> eventBusProvider;

    public YzhDialogInjector(Provider<CommonApi> commonApiProvider, Provider<UserRepo> userRepoProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<EventBus> eventBusProvider) {
        this.commonApiProvider = commonApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<YzhDialog> create(Provider<CommonApi> commonApiProvider, Provider<UserRepo> userRepoProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<EventBus> eventBusProvider) {
        return new YzhDialogInjector(commonApiProvider, userRepoProvider, deepLinkRouterProvider, eventBusProvider);
    }

    /**
     * A null dialog throws NullPointerException before any provider is asked. Otherwise the four
     * fields are set in order, and a provider that throws leaves the earlier fields set and the
     * later ones untouched.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(YzhDialog yzhDialog) {
        if (yzhDialog != null) {
            yzhDialog.commonApi = this.commonApiProvider.get();
            yzhDialog.userRepo = this.userRepoProvider.get();
            yzhDialog.pageNavigator = this.deepLinkRouterProvider.get();
            yzhDialog.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectCommonApi(YzhDialog yzhDialog, Provider<CommonApi> commonApiProvider) {
        yzhDialog.commonApi = commonApiProvider.get();
    }

    public static void injectUserRepo(YzhDialog yzhDialog, Provider<UserRepo> userRepoProvider) {
        yzhDialog.userRepo = userRepoProvider.get();
    }

    /**
     * Named after the target field rather than the provider type: the DeepLinkRouter value lands
     * in pageNavigator. As with the other static setters, there is no null check on the dialog.
     */
    public static void injectPageNavigator(YzhDialog yzhDialog, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        yzhDialog.pageNavigator = deepLinkRouterProvider.get();
    }

    public static void injectEventBus(YzhDialog yzhDialog, Provider<EventBus> eventBusProvider) {
        yzhDialog.eventBus = eventBusProvider.get();
    }
}
