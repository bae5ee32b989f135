/*
 * Holds a primary room id and the list of all room ids, both as strings. The String constructor
 * stores both as given, and a deprecated constructor converts numeric ids.
 */
package com.ixnefen.pi_iroom.data;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

public class MergeInfo {
    private String       primary_sroom;
    private List<String> srooms;

    public MergeInfo() {
    }

    @Deprecated
    @ObjectiveCName("initWithPrimaryRoom:andAllRooms:")
    public MergeInfo(long primaryRoomId, List<Long> allRooms) {
        // Numeric ids become decimal text: 7 with [7, 9] gives "7" and ["7", "9"]. A null list
        // yields an empty list, and a null element becomes the text null.
        this.primary_sroom = String.valueOf(primaryRoomId);
        final List<String> roomIds = new ArrayList<>();
        if (allRooms != null) { // safe protection
            for (Long allRoom : allRooms) {
                roomIds.add(String.valueOf(allRoom));
            }
        }
        this.srooms = roomIds;
    }

    @ObjectiveCName("initWithPrimaryRoom2:andAllRooms:")
    public MergeInfo(String primaryRoomId, List<String> allRooms) {
        this.primary_sroom = primaryRoomId;
        // The list is kept by reference and a null list stays null, unlike in the numeric
        // constructor.
        this.srooms = allRooms;
    }

    public String getPrimary_sroom() {
        return primary_sroom;
    }

    public void setPrimary_sroom(String primary_sroom) {
        this.primary_sroom = primary_sroom;
    }

    public List<String> getSrooms() {
        return srooms;
    }

    public void setSrooms(List<String> srooms) {
        this.srooms = srooms;
    }

    @Override
    public String toString() {
        return "MergeInfo{" +
                "primary_sroom=" + primary_sroom +
                ", srooms=" + srooms +
                '}';
    }
}
