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

/**
 * Builds a SettingPresenter with its five constructor dependencies, then fills its field-injected
 * members.
 */
public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;

    private final Provider<EventBus> eventBus;

    private final Provider<AuthRepo> authRepo;

    private final Provider<UserDataManager> sessionManager;

    private final Provider<IMNotifier> imNotifier;

    private final Provider<CommonApi> commonApi;

    public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector, Provider<EventBus> eventBus, Provider<AuthRepo> authRepo, Provider<UserDataManager> sessionManager, Provider<IMNotifier> imNotifier, Provider<CommonApi> commonApi) {
        this.membersInjector = membersInjector;
        this.eventBus = eventBus;
        this.authRepo = authRepo;
        this.sessionManager = sessionManager;
        this.imNotifier = imNotifier;
        this.commonApi = commonApi;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<EventBus> eventBus, Provider<AuthRepo> authRepo, Provider<UserDataManager> sessionManager, Provider<IMNotifier> imNotifier, Provider<CommonApi> commonApi) {
        return new SettingPresenterFactory(membersInjector, eventBus, authRepo, sessionManager, imNotifier, commonApi);
    }

    /**
     * Each call creates a new presenter and pulls every provider again; scoping is left to whoever
     * holds this factory.
     */
    @Override
    public SettingPresenter get() {
        // The constructor runs first, and selfInfoApi is set only afterwards by the members
        // injector. Code in the constructor therefore sees it as null.
        return MembersInjectors.injectMembers(membersInjector, new SettingPresenter(eventBus.get(), authRepo.get(), sessionManager.get(), imNotifier.get(), commonApi.get()));
    }
}
