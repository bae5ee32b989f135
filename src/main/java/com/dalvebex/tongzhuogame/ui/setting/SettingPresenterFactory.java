/*
 * Creates SettingPresenter instances. get reads one value from each of the five constructor
 * providers and passes them in the order EventBus, AuthRepo, UserDataManager, IMNotifier,
 * CommonApi. It then runs the held MembersInjector so that field-injected members such as
 * selfInfoApi are set before the presenter is returned. Each get call builds a new presenter and
 * queries every provider again.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<AuthRepo> authRepoProvider;

    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<CommonApi> commonApiProvider;

    /**
     * The MembersInjector supplied here is what fills selfInfoApi; the constructor alone leaves
     * that field null.
     */
    public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<AuthRepo> authRepoProvider, Provider<UserDataManager> userDataManagerProvider, Provider<IMNotifier> imNotifierProvider, Provider<CommonApi> commonApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.authRepoProvider = authRepoProvider;
        this.userDataManagerProvider = userDataManagerProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.commonApiProvider = commonApiProvider;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<AuthRepo> authRepoProvider, Provider<UserDataManager> userDataManagerProvider, Provider<IMNotifier> imNotifierProvider, Provider<CommonApi> commonApiProvider) {
        return new SettingPresenterFactory(membersInjector, eventBusProvider, authRepoProvider, userDataManagerProvider, imNotifierProvider, commonApiProvider);
    }

    @Override
    public SettingPresenter get() {
        // The IMNotifier value becomes the presenter's cacheHelper field, and the UserDataManager
        // value becomes sessionManager.
        return MembersInjectors.injectMembers(membersInjector, new SettingPresenter(eventBusProvider.get(), authRepoProvider.get(), userDataManagerProvider.get(), imNotifierProvider.get(), commonApiProvider.get()));
    }
}
