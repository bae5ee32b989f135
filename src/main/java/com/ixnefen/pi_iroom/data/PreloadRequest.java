/*
 * Immutable AutoValue preload request body holding client SDK version, device, group id, uid and a
 * nested list of CmdSpec entries.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class PreloadRequest {

  public static PreloadRequest create(
      String clientSdkVersion, String device, String groupId, String uid, List<List<CmdSpec>> rooms) {
    return new AutoValue_PreloadRequest(clientSdkVersion, device, groupId, uid, rooms);
  }

  public static TypeAdapter<PreloadRequest> typeAdapter(Gson gson) {
    return new AutoValue_PreloadRequest.GsonTypeAdapter(gson);
  }

  public abstract String client_sdk_version();

  public abstract String device();

  public abstract String group_id();

  public abstract String uid();

  public abstract List<List<CmdSpec>> rooms();
}
