package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import javax.annotation.Nullable;

@AutoValue
public abstract class AliyunDNSResponse {

  public abstract int port();

  @Nullable
  public abstract List<DnsResult> dns();

  public static TypeAdapter<AliyunDNSResponse> typeAdapter(Gson gson) {
    return new AutoValue_AliyunDNSResponse.GsonTypeAdapter(gson);
  }

  @AutoValue
  public abstract static class DnsResult {

    @Nullable
    public abstract String host();

    public abstract int ttl();

    public abstract int port();

    @Nullable
    public abstract List<IPAddress> ips();

    public static TypeAdapter<DnsResult> typeAdapter(Gson gson) {
      return new AutoValue_AliyunDNSResponse_DnsResult.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class IPAddress {

    @Nullable
    public abstract String ip();

    public abstract int spdy();

    public static TypeAdapter<IPAddress> typeAdapter(Gson gson) {
      return new AutoValue_AliyunDNSResponse_IPAddress.GsonTypeAdapter(gson);
    }
  }
}
