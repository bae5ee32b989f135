/*
 * A RegionItem subtype whose type marks the currently chosen region, so the adapter draws it with
 * the selected-row delegate.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

public final class SelectedLocation extends RegionItem {

    public SelectedLocation(String code, String name, boolean hasSub) {
        super(code, name, hasSub);
    }

    /**
     * Copies code, name and children flag, turning any region into a selected one.
     */
    public static SelectedLocation copyOf(RegionItem item) {
        return new SelectedLocation(item.getCode(), item.getName(), item.hasChildren());
    }
}
