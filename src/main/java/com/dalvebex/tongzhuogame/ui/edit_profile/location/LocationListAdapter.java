/*
 * Holds the flat list of region items shown by the location picker and routes each item to one of
 * three row delegates by its type. setLocations rebuilds the whole list and redraws everything,
 * while updateLocation later replaces only the first row and redraws just that one.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import android.support.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends ListDelegationAdapter<List<RegionItem>> {

    private RegionItem location;

    public LocationListAdapter(RegionItem location, LocationClickListener itemClickListener) {

        // The three delegates match disjoint types (EmptyLocation, SelectedLocation, everything
        // else), so each item maps to exactly one row layout whatever the registration order.
        delegatesManager.addDelegate(new LocatingLocationDelegate());
        delegatesManager.addDelegate(new SelectedLocationDelegate(itemClickListener));
        delegatesManager.addDelegate(new NormalLocationDelegate(itemClickListener));

        this.location = location;
        setItems(new ArrayList<RegionItem>());
    }

    /**
     * A null selectedRegion is just left out; given one, it lands at position 0 ahead of the
     * normal regions, e.g. one selected plus three regions gives four rows. A null normalRegions
     * list makes ArrayList.addAll throw.
     */
    public void setLocations(List<RegionItem> normalRegions, SelectedLocation selectedRegion) {

        items.clear();

        if (selectedRegion != null) {
            items.add(selectedRegion);
        }

        items.addAll(normalRegions);

        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty list, since ArrayList.set on index 0 of an empty list throws
     * IndexOutOfBoundsException. It overwrites whatever row is first, which after setLocations
     * with a selected region is that region.
     */
    public void updateLocation(@NonNull RegionItem location) {
        this.location = location;
        items.set(0, this.location);
        notifyItemChanged(0);
    }
}
