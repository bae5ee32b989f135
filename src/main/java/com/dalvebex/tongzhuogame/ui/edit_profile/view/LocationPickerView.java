/*
 * Presenter contract for a LocationListView that loads the regions for a code and submits a chosen
 * region.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

public interface LocationPickerView extends MvpPresenter<LocationListView> {

    void loadLocations(String code, RegionItem region);

    void updateLocation(RegionItem item);
}
