/*
 * Drives a region picker: it loads the regions for a code for the attached LocationListView, and
 * saves a chosen region as the user's province, city and district. Loading reads from
 * RegionRepository on the io scheduler. If the current region is known, it looks up the selected
 * parent region and removes it from the list, then hands the list and the selection to the view on
 * the main thread. Saving splits the region code on underscores, sends the parts through UserRepo,
 * stores the returned Self in AppLike and tells the view. Both pipelines are registered with
 * addSubscription, and view calls are guarded by isViewAttached.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.location.SelectedLocation;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationListView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditLocationPresenter extends BasePresenter<LocationListView> implements LocationPickerView {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final RegionRepository regionRepository;

    @Inject
    EditLocationPresenter(EventBus eventBus, UserRepo userRepo, RegionRepository regionRepository) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.regionRepository = regionRepository;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void updateLocation(RegionItem region) {
        // defer moves the code parsing into the subscription, so it runs on the io thread and an
        // IllegalArgumentException for a bad code reaches the error handler below instead of being
        // thrown to the caller.
        addSubscription(Observable.defer((Func0<Observable<Self>>) () -> {
            String[] codes = region.getCode().split("_");
            String province;
            String city;
            String district;
            // A code holds one to three underscore-separated parts, and missing levels are sent as
            // empty strings; for example "A_B" gives province "A", city "B" and an empty district,
            // while four or more parts fail.
            switch (codes.length) {
                case 1:
                    province = codes[0];
                    city = district = "";
                    break;
                case 2:
                    province = codes[0];
                    city = codes[1];
                    district = "";
                    break;
                case 3:
                    province = codes[0];
                    city = codes[1];
                    district = codes[2];
                    break;
                default:
                    throw new IllegalArgumentException("Bad location code: " + region.getCode());
            }

            return userRepo.updateLocation(AppLike.selfUid(), province, city, district, SmAntiFraud.getDeviceId());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> {
                    // The app-wide record is updated before the attachment check, so the new
                    // location is kept even if the view has gone.
                    AppLike.getInstance().updateBasicInfo(self);
                    if (isViewAttached()) {
                        getView().onLocationUpdated();
                    }
                }, e -> {
                    // onLocationUpdateFailed runs only on failure; the success path calls
                    // onLocationUpdated instead.
                    if (isViewAttached()) {
                        getView().onLocationUpdateFailed();
                    }
                    // The error is reported whether or not a view is attached.
                    RxUtils.NetErrorProcessor.call(e);
                })
        );
    }

    @Override
    public void loadLocations(String code, RegionItem item) {
        // The first map pairs the found list with a selected parent region, or null; the second
        // map removes that parent from the list.
        addSubscription(regionRepository.searchByPrefix(code)
                .map(new Func1<List<RegionItem>, Pair<List<RegionItem>, SelectedLocation>>() { // pairs the locations with the selected parent region, if any
                    @Override
                    public Pair<List<RegionItem>, SelectedLocation> call(List<RegionItem> locations) {
                        if (item != null && !locations.isEmpty()) {
                            Timber.d("getLocations, not null", new Object[0]);
                            // The level count of the first entry decides the case for the whole
                            // list, so the list is taken to hold regions of one level.
                            int depth = locations.get(0).getLevelCount();
                            switch (depth) {
                                case 1: {
                                    // At depth 1 the parent is the first segment of item's code,
                                    // for example "A_B_C" gives "A"; unlike depth 2, no prefix
                                    // check is made.
                                    String parentCode = item.getCode().split("_")[0];

                                    // toBlocking().first() waits on the io thread and throws if
                                    // the lookup emits nothing, which ends the whole load through
                                    // IgnoreErrorProcessor.
                                    RegionItem parentItem = regionRepository.getRegion(parentCode)
                                            .toBlocking()
                                            .first();

                                    return Pair.create(locations, SelectedLocation.copyOf(parentItem));
                                }
                                case 2: {
                                    // Depth 2 needs item to start with code and to have at least
                                    // two levels, so temp[1] exists; the parent is then the first
                                    // two segments, for example "A_B_C" gives "A_B".
                                    if (item.getCode().startsWith(code) && item.getLevelCount() >= 2) {
                                        String[] temp = item.getCode().split("_");
                                        String parentCode = temp[0] + "_" + temp[1];

                                        RegionItem parentItem = regionRepository.getRegion(parentCode)
                                                .toBlocking()
                                                .first();
                                        return Pair.create(locations, SelectedLocation.copyOf(parentItem));
                                    } else {
                                        return Pair.create(locations, null);
                                    }
                                }
                                // Any other depth marks no parent as selected.
                                default:
                                    return Pair.create(locations, null);
                            }
                        } else {
                            Timber.d("getLocations, null; locations.isEmpty =" + locations.isEmpty(), new Object[0]);
                            return Pair.create(locations, null);
                        }
                    }
                })
                .map(locationData -> {
                    // With nothing selected the list passes through unchanged.
                    if (locationData.second == null) {
                        return locationData;
                    } else {
                        // Keeps every entry whose code differs from the selected parent's code;
                        // the blocking collect runs on the io thread chosen below.
                        List<RegionItem> list = Observable.from(locationData.first)
                                .filter(regionItem -> !TextUtils.equals(regionItem.getCode(), locationData.second.getCode()))
                                .toList()
                                .toBlocking()
                                .first();
                        return Pair.create(list, locationData.second);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationData -> {
                    if (isViewAttached()) {
                        getView().showLocations(locationData.first, locationData.second);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
