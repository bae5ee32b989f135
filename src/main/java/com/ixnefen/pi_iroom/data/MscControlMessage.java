/*
 * Immutable message that holds a list of MscPeer entries and an optional bg string; it is built
 * through the Builder and serialized with the generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class MscControlMessage {

    public abstract List<MscPeer> p();
    @Nullable
    public abstract String bg();

    public static TypeAdapter<MscControlMessage> typeAdapter(Gson gson) {
        return new AutoValue_MscControlMessage.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // p must be set to a non-null list before build() or AutoValue throws; bg may stay null.
        return new $AutoValue_MscControlMessage.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @ObjectiveCName("p:")
        public abstract Builder p(List<MscPeer> value);

        @ObjectiveCName("bg:")
        public abstract Builder bg(String value);

        public abstract MscControlMessage build();
    }
}
