/*
 * Sorts located items first, ordered by most recent location update, and puts items without a
 * location last, where they count as equal to each other.
 */
package com.dalvebex.tongzhuogame.ui.relationship.model;

import java.util.Comparator;

public class ItemComparator implements Comparator<FriendLocationItem> {

    @Override
    public int compare(FriendLocationItem o1, FriendLocationItem o2) {
        if (o1.getLocation() == null && o2.getLocation() == null) {
            return 0;
        } else if (o1.getLocation() == null) {
            return 1;
        } else if (o2.getLocation() == null) {
            return -1;
        }

        // Negating the natural order makes times descending, so an item updated later sorts ahead
        // of one updated earlier.
        return -o1.getLocation().updated_at().compareTo(o2.getLocation().updated_at());
    }
}
