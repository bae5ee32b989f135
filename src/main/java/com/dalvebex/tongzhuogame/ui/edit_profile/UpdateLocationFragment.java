/*
 * A screen that lists the regions of one level of a location tree and lets the user go deeper or
 * pick one. The host activity must implement EditProfileController, which opens a child level,
 * returns to the parent level and closes the flow. bindViews reads the prefix and GPS flag from
 * the arguments, builds the list adapter and asks the presenter to load regions, which come back
 * through showLocations. Picking a region with children opens its level; picking one without
 * children goes to presenter.updateLocation, and onLocationUpdated then posts the user's location
 * on the event bus.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;
import com.dalvebex.tongzhuogame.ui.edit_profile.location.EmptyLocation;
import com.dalvebex.tongzhuogame.ui.edit_profile.location.LocationListAdapter;
import com.dalvebex.tongzhuogame.ui.edit_profile.location.SelectedLocation;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationListView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpdateLocationFragment extends BaseFragment<LocationListView, LocationPickerView>
        implements LocationListView {

    @Inject
    EventBus eventBus;
    /**
     * Taken from the arguments and passed unchanged to presenter.loadLocations.
     */
    String prefix;
    boolean showGps;

    private EditProfileController profileController;
    private ImageView backView;
    private RecyclerView locationList;
    /**
     * Set by the caller through setLocation. It is passed to loadLocations and to leafOfLocation
     * when the user opens a child level.
     */
    RegionItem location;
    private LocationListAdapter adapter;

    /**
     * The values go into the argument Bundle, so they survive the fragment being recreated;
     * bindViews reads them back.
     */
    public static UpdateLocationFragment newInstance(String prefix, boolean showGps) {
        UpdateLocationFragment fragment = new UpdateLocationFragment();
        Bundle args = new Bundle();
        args.putString("prefix", prefix);
        args.putBoolean("showGps", showGps);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateLocationCode(RegionItem item) {
        String code = item.getCode();
        // code format: country[_province[_city]]
        String packet[] = code.split("_");
        String country = "";
        String province = "";
        String city = "";

        switch (packet.length) {
            case 1: {
                country = packet[0];
                break;
            }
            case 2: {
                country = packet[0];
                province = packet[1];
                break;
            }
            case 3: {
                country = packet[0];
                province = packet[1];
                city = packet[2];
                break;
            }
            default: {
                throw new IllegalArgumentException("Bad location code: " + code);
            }
        }

        eventBus.post(SelfUpdateParamEvent.builder()
                .setUpdateType(3)
                .setUpdateParam(SelfUpdateParam.updateLocation(country, province, city)).build());
        profileController.finishUpdateLocation();
    }

    @Override
    public void showLocations(List<RegionItem> locations, SelectedLocation selected) {
        adapter.setLocations(locations, selected);
    }

    public void setLocation(RegionItem location) {
        this.location = location;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        EditProfileComponent editProfileComponent = getComponent(EditProfileComponent.class);
        editProfileComponent.injectUpdateLocationFragment(this);
        // Injection fills eventBus; the presenter is taken from the component's
        // getSignaturePresenter.
        presenter = editProfileComponent.getSignaturePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_location;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        backView = null;
        locationList = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached, rather than at the first tap, if the host cannot
        // handle moving between location levels.
        if (activity instanceof EditProfileController) {
            this.profileController = (EditProfileController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed fragment no longer holds the activity.
        profileController = null;
    }

    @Override
    public void onLocationUpdateFailed() {

    }

    /**
     * After a saved location change, the user's country, province and city are posted and the
     * screen closes.
     */
    @Override
    public void onLocationUpdated() {
        // Country, province and city are read from AppLike.selfInfo at the time of the call, and
        // the update type is 3.
        eventBus.post(SelfUpdateParamEvent.builder()
                .setUpdateParam(SelfUpdateParam.updateLocation(AppLike.selfInfo().country(),
                        AppLike.selfInfo().province(), AppLike.selfInfo().city()))
                .setUpdateType(3).build());
        profileController.finishUpdateLocation();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        prefix = getArguments().getString("prefix");
        showGps = getArguments().getBoolean("showGps");
        backView = (ImageView) view.findViewById(R.id.mBack);
        locationList = (RecyclerView) view.findViewById(R.id.mRvLocation);
        // The adapter gets EmptyLocation.parseDerivedFields() as its first argument only when
        // showGps is true; otherwise it gets null.
        adapter = new LocationListAdapter(showGps ? EmptyLocation.parseDerivedFields() : null, item -> {
            timber.log.Timber.d(item.getName() + "；hasLeaf = " + item.hasChildren() + "； " + this.location);
            // A region with children opens the next level through the controller. A region without
            // children goes to presenter.updateLocation, and a success reaches onLocationUpdated.
            if (item.hasChildren()) {
                profileController.leafOfLocation(item, this.location);
            } else {
                presenter.updateLocation(item);
            }
        });
        locationList.setLayoutManager(new LinearLayoutManager(getContext()));
        locationList.setAdapter(adapter);
        // Back goes to the controller's parentOfLocation rather than finishing this fragment
        // directly.
        addClickListener(backView, (v) -> profileController.parentOfLocation());
        // Loading starts only after the adapter exists, because showLocations writes the results
        // into it.
        presenter.loadLocations(prefix, this.location);
    }
}
