/*
 * View side of the location picker: receives a region list with an optional selected region, and
 * hears whether a location update succeeded or failed.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;
import com.dalvebex.tongzhuogame.ui.edit_profile.location.SelectedLocation;

import java.util.List;

public interface LocationListView extends MvpView {

    void showLocations(List<RegionItem> regions, SelectedLocation selectedRegion);

    void onLocationUpdateFailed();

    void onLocationUpdated();
}
