/*
 * Immutable, Gson-serializable signalling message with a type, a string payload, sender and
 * receiver, a registration id, and current and previous room id lists. Every property is @Nullable
 * and builder() sets no defaults, so builder().build() succeeds and returns a message whose fields
 * are all null. toBuilder() copies a message for field-by-field changes.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class SigMessage {

  @Nullable
  public abstract String type();
  @Nullable
  public abstract String data();
  @Nullable
  public abstract User from();
  @Nullable
  public abstract User to();
  @Nullable
  public abstract String register_uniq_id();
  /**
   * Both lists are kept as the references passed to the builder.
   */
  @Nullable
  public abstract List<String> rids();
  @Nullable
  public abstract List<String> old_rids();

  public static Builder builder() {
    return new AutoValue_SigMessage.Builder();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder type(String type);
    public abstract Builder data(String data);
    public abstract Builder from(User from);
    public abstract Builder to(User to);
    public abstract Builder register_uniq_id(String register_uniq_id);
    public abstract Builder rids(List<String> rids);
    public abstract Builder old_rids(List<String> old_rids);

    public abstract SigMessage build();
  }

  public static TypeAdapter<SigMessage> typeAdapter(Gson gson) {
    return new AutoValue_SigMessage.GsonTypeAdapter(gson);
  }
}
