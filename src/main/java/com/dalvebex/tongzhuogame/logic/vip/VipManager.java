/*
 * Keeps the signed-in user's VIP state in memory and broadcasts it. fetchVipInfo starts three
 * separate requests: VIP info, a refresh of the user's basic profile, and the first-recharge
 * package. Their results arrive on the main thread and update the cached fields, which the getters
 * read with defaults of false, 0 or null while nothing is cached. Each VIP info change goes
 * through setVipInfo, which also emits on a BehaviorSubject so late subscribers get the latest
 * value. reset clears the cached info and allows fetchVipInfo to run again.
 */
package com.dalvebex.tongzhuogame.logic.vip;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipFirstPackage;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.app.AppLike;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

import rx.schedulers.Schedulers;

@Singleton
public class VipManager {

    /**
     * Set by the first fetchVipInfo and cleared only by reset, so fetchVipInfo runs once per
     * reset, not once per finished request.
     */
    private boolean fetching = false;
    private final VipApi vipApi;
    private final UserRepo userRepo;
    private VipInfo vipInfo;
    private VipFirstPackage firstPackage;
    /**
     * BehaviorSubject replays the last value to new subscribers; toSerialized delivers onNext
     * calls from different threads one at a time.
     */
    private Subject<VipInfo, VipInfo> vipInfoSubject = BehaviorSubject.<VipInfo>create().toSerialized();

    @Inject
    public VipManager(VipApi vipApi, UserRepo userRepo) {
        this.vipApi = vipApi;
        this.userRepo = userRepo;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public boolean hasFirstRechargePackage() {
        return firstPackage != null && firstPackage.has_first_recharge_package();
    }

    public void fetchVipInfo() {
        if (fetching) {
            return;
        }
        fetching = true;
        vipApi.getVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    setVipInfo(info);
                }, t -> {
                    // A failed request clears the cached info and emits null, so isVip becomes
                    // false.
                    setVipInfo(null);
                    RxUtils.IgnoreErrorProcessor.call(t);
                });
        userRepo.refreshSelf(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(self -> {
                    // The refreshed profile goes to AppLike.updateBasicInfo and is not stored
                    // here.
                    AppLike.getInstance().updateBasicInfo(self);
                }, RxUtils.NetErrorProcessor);
        vipApi.getFirstVipPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipFirstPackage -> {
                    // On error firstPackage keeps its previous value.
                    firstPackage = vipFirstPackage;
                }, RxUtils.IgnoreErrorProcessor);
    }

    public boolean isVip() {
        return vipInfo != null && vipInfo.is_vip();
    }

    public Observable<VipInfo> getVipInfoSubject() {
        return vipInfoSubject;
    }

    /**
     * Not gated by fetching, so each call starts a new request; errors clear the info without
     * passing through the error processor.
     */
    public void refreshVipInfo() {
        vipApi.getVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    setVipInfo(info);
                }, t -> {
                    setVipInfo(null);
                });
    }

    public boolean isUsernameCool() {
        if (vipInfo != null) {
            return vipInfo.username_cool();
        }
        return false;
    }

    public boolean isUsernameGold() {
        if (vipInfo != null) {
            return vipInfo.username_gold();
        }
        return false;
    }

    public float getVipIconScale() {
        return vipInfo != null ? vipInfo.vip_icon_scale() : 0f;
    }

    public String getVipIconUrl() {
        return vipInfo != null ? vipInfo.vip_icon_url() : null;
    }

    public int getVipLevel() {
        return vipInfo != null ? vipInfo.vip_level() : 0;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
        // Emits even when the value is unchanged or null, so subscribers must handle null.
        vipInfoSubject.onNext(vipInfo);
    }

    public VipFirstPackage getFirstVipPackage() {
        return firstPackage;
    }

    /**
     * Keeps firstPackage and emits nothing, so subscribers still hold the last info until the next
     * setVipInfo.
     */
    public void reset() {
        vipInfo = null;
        fetching = false;
    }

    /**
     * Holds one VipInfo, possibly null, fixed at construction.
     */
    public static class VipInfoHolder {

        private VipInfo vipInfo;

        VipInfoHolder(VipInfo vipInfo) {
            this.vipInfo = vipInfo;
        }

        public VipInfo getVipInfo() {
            return vipInfo;
        }
    }
}
