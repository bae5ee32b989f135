/*
 * A RegionItem subtype with empty code and name and no expansion, whose type alone makes the list
 * adapter render it as the GPS-locating row.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

public final class EmptyLocation extends RegionItem {

    private EmptyLocation(String code, String name, boolean expandable) {
        super(code, name, expandable);
    }

    public static EmptyLocation parseDerivedFields() {
        return new EmptyLocation("", "", false);
    }

    public static EmptyLocation placeholder() {
        return new EmptyLocation("", "", false);
    }
}
