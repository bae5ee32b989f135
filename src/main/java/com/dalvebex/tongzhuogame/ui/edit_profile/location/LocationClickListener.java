/*
 * Callback through which the list's clickable rows report the tapped region item.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

public interface LocationClickListener {
    void onLocationClick(RegionItem item);
}
