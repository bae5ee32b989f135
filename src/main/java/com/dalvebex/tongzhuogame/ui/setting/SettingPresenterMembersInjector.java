/*
 * Fills SettingPresenter's field-injected selfInfoApi from its provider after the presenter has
 * been constructed. injectMembers rejects a null presenter before it queries the provider. The
 * static injectSelfInfoApi sets the same field from a provider passed on that call, and it has no
 * null check of its own.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
    private final Provider<SelfInfoApi> selfInfoApiProvider;

    public SettingPresenterMembersInjector(Provider<SelfInfoApi> selfInfoApiProvider) {
        this.selfInfoApiProvider = selfInfoApiProvider;
    }

    public static MembersInjector<SettingPresenter> create(Provider<SelfInfoApi> selfInfoApiProvider) {
        return new SettingPresenterMembersInjector(selfInfoApiProvider);
    }

    @Override
    public void injectMembers(SettingPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.selfInfoApi = selfInfoApiProvider.get();
    }

    public static void injectSelfInfoApi(SettingPresenter instance, Provider<SelfInfoApi> selfInfoApiProvider) {
        instance.selfInfoApi = selfInfoApiProvider.get();
    }
}
