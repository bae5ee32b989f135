/*
 * Immutable, Gson-serializable split description: the old primary room id as a string and a list
 * of MergeInfoSpec entries. The overloads convert numeric ids to decimal strings and funnel into
 * create(String, ArrayList), the one place that builds an instance. getDiscreteSplitInfo2 makes
 * one MergeInfoSpec per room id, passing null as the second argument.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class SplitInfoSpec {

  public static SplitInfoSpec create(long old_primary_sroom, ArrayList<MergeInfoSpec> split) {
    return create(String.valueOf(old_primary_sroom), split);
  }

  @ObjectiveCName("getDiscreteSplitInfo:roomIds:")
  public static SplitInfoSpec getDiscreteSplitInfo(long primaryRoomId, List<Long> roomIds) {
    List<String> roomIds2 = new ArrayList<>();
    for (Long rid : roomIds) {
      roomIds2.add(String.valueOf(rid));
    }
    return getDiscreteSplitInfo2(String.valueOf(primaryRoomId), roomIds2);
  }

  @ObjectiveCName("getDiscreteSplitInfo2:roomIds:")
  public static SplitInfoSpec getDiscreteSplitInfo2(String primaryRoomId, List<String> roomIds) {
    ArrayList<MergeInfoSpec> split = new ArrayList<>();
    for (String rid: roomIds) {
      split.add(MergeInfoSpec.create(rid, null));
    }
    return create(primaryRoomId, split);
  }

  public abstract String old_primary_sroom();

  public abstract ArrayList<MergeInfoSpec> split();

  @ObjectiveCName("createSplitInfoSpecWithOldPrimaryRoom:withSplit:")
  public static SplitInfoSpec create(String old_primary_sroom, ArrayList<MergeInfoSpec> split) {
    return new AutoValue_SplitInfoSpec(old_primary_sroom, split);
  }

  public static TypeAdapter<SplitInfoSpec> typeAdapter(Gson gson) {
    return new AutoValue_SplitInfoSpec.GsonTypeAdapter(gson);
  }
}
