/*
 * Immutable keep-alive request carrying a uid, client SDK version, device, group id and optional
 * room ids, serialized through the generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ixnefen.pi_iroom.utils.IdGenerator;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class ReportAliveRequest {

  public static ReportAliveRequest create(String uid, String client_sdk_version, String device,
      String group_id, List<String> srids) {
    return new AutoValue_ReportAliveRequest(uid, client_sdk_version, device, group_id, srids,
        IdGenerator.generate());
  }

  @Nullable
  public abstract String uid();

  public abstract String client_sdk_version();

  public abstract String device();

  public abstract String group_id();

  @Nullable
  public abstract List<String> srids();

  public abstract int os();

  public static TypeAdapter<ReportAliveRequest> typeAdapter(Gson gson) {
    return new AutoValue_ReportAliveRequest.GsonTypeAdapter(gson);
  }
}
