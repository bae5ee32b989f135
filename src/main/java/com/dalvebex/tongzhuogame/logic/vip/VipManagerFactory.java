/*
 * Dagger factory that builds a VipManager from VipApi and UserRepo providers. Each get call pulls
 * both dependencies and constructs a new VipManager, so the factory itself caches nothing.
 */
package com.dalvebex.tongzhuogame.logic.vip;

import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipManagerFactory implements Factory<VipManager> {
    private final Provider<VipApi> vipApiProvider;

    private final Provider<UserRepo> userRepoProvider;

    public VipManagerFactory(Provider<VipApi> vipApiProvider, Provider<UserRepo> userRepoProvider) {
        this.vipApiProvider = vipApiProvider;
        this.userRepoProvider = userRepoProvider;
    }

    @Override
    public VipManager get() {
        return new VipManager(vipApiProvider.get(), userRepoProvider.get());
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static Factory<VipManager> create(Provider<VipApi> vipApiProvider, Provider<UserRepo> userRepoProvider) {
        return new VipManagerFactory(vipApiProvider, userRepoProvider);
    }
}
