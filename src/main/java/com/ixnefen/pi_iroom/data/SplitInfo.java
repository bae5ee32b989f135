/*
 * Describes splitting a merged room: the former primary room id plus one MergeInfo per resulting
 * room. The static factories build this from a list of ids, and the long-based one converts each
 * id to a string and delegates to the string-based one. The annotations give each factory a fixed
 * Objective-C selector name for j2objc.
 */
package com.ixnefen.pi_iroom.data;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

public class SplitInfo {
    private String old_primary_sroom;
    private List<MergeInfo> split;

    public SplitInfo ( ) {
    }

    /**
     * The old_primary_room argument is stored in old_primary_sroom.
     */
    public SplitInfo ( String old_primary_room, List<MergeInfo> split ) {
        this.old_primary_sroom = old_primary_room;
        this.split = split;
    }

    @Deprecated
    @ObjectiveCName("getDiscreteSplitInfo:roomIds:")
    public static SplitInfo getDiscreteSplitInfo (long primaryRoom, List<Long> roomIds ) {
        List<String> rids = new ArrayList<>();
        for (Long rid : roomIds)
            rids.add(String.valueOf(rid));
        return getDiscreteSplitInfo2(String.valueOf(primaryRoom) , rids );
    }

    @ObjectiveCName("getDiscreteSplitInfo2:roomIds:")
    public static SplitInfo getDiscreteSplitInfo2 (String primaryRoom, List<String> roomIds ) {

        SplitInfo splitInfo = new SplitInfo( );

        splitInfo.setOld_primary_sroom( primaryRoom );

        List<MergeInfo> infos = new ArrayList<>();

        for (String id : roomIds) {
            MergeInfo mergeInfo = new MergeInfo();
            mergeInfo.setPrimary_sroom( id );
            infos.add( mergeInfo );
        }

        splitInfo.setSplit( infos );
        return splitInfo;
    }

    public String getOld_primary_sroom() {
        return old_primary_sroom;
    }

    public void setOld_primary_sroom(String old_primary_sroom) {
        this.old_primary_sroom = old_primary_sroom;
    }

    public List<MergeInfo> getSplit() {
        return split;
    }

    public void setSplit(List<MergeInfo> split) {
        this.split = split;
    }

    @Override
    public String toString() {
        return "SplitInfo{" +
                "old_primary_sroom=" + old_primary_sroom +
                ", split=" + split +
                '}';
    }
}
