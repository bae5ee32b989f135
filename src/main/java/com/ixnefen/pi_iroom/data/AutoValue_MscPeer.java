/*
 * Converts MscPeer values to and from a JSON object with a nested "user" member and seven int
 * members keyed "s", "t", "l", "w", "h", "a" and "v". The nested adapter fetches the Integer and
 * User adapters from its Gson instance on first use and caches them in volatile fields. All seven
 * int members share that one Integer adapter. Reading starts every value at its default, lets each
 * known key with a non-null value overwrite it and skips everything else. Writing always emits all
 * eight keys in a fixed order, with user first.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * The constructor forwards user and the seven ints unchanged, in declaration order, to
 * $AutoValue_MscPeer; only user may be null.
 */
final class AutoValue_MscPeer extends $AutoValue_MscPeer {

  AutoValue_MscPeer(
      @Nullable final User user,
      final int s,
      final int t,
      final int l,
      final int w,
      final int h,
      final int a,
      final int v) {
    super(user, s, t, l, w, h, a, v);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MscPeer> {

    private final Gson gson;
    /**
     * Shared by all seven int members in both read and write; whichever access runs first looks it
     * up and stores it.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    /**
     * Holds the adapter Gson returns for User, so the nested user format is decided by that
     * adapter.
     */
    private volatile TypeAdapter<User> user_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public MscPeer read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as null rather than as an MscPeer.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      // Defaults are null for user and 0 for every int. For example, {"s":3,"user":null} reads as
      // s 3, the other ints 0 and user null.
      @Nullable User user = null;
      int s = 0;
      int t = 0;
      int l = 0;
      int w = 0;
      int h = 0;
      int a = 0;
      int v = 0;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and skipped, so the Integer reads below are never unboxed from
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched case-sensitively, so "S" or any other unlisted name falls to the
        // default branch; a repeated key keeps its last value.
        switch (_name) {
          case "user":
            TypeAdapter<User> user_adapter = this.user_adapter;
            if (user_adapter == null) {
              this.user_adapter = user_adapter = gson.getAdapter(User.class);
            }
            user = user_adapter.read(jsonReader);
            break;
          case "s":
            // Each branch copies the field into a local so that the null check and the read use
            // the same adapter instance.
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            s = int__adapter.read(jsonReader);
            break;
          case "t":
            TypeAdapter<Integer> int__adapter_ = this.int__adapter;
            if (int__adapter_ == null) {
              this.int__adapter = int__adapter_ = gson.getAdapter(Integer.class);
            }
            t = int__adapter_.read(jsonReader);
            break;
          case "l":
            TypeAdapter<Integer> int__adapter__ = this.int__adapter;
            if (int__adapter__ == null) {
              this.int__adapter = int__adapter__ = gson.getAdapter(Integer.class);
            }
            l = int__adapter__.read(jsonReader);
            break;
          case "w":
            TypeAdapter<Integer> int__adapter___ = this.int__adapter;
            if (int__adapter___ == null) {
              this.int__adapter = int__adapter___ = gson.getAdapter(Integer.class);
            }
            w = int__adapter___.read(jsonReader);
            break;
          case "h":
            TypeAdapter<Integer> int__adapter____ = this.int__adapter;
            if (int__adapter____ == null) {
              this.int__adapter = int__adapter____ = gson.getAdapter(Integer.class);
            }
            h = int__adapter____.read(jsonReader);
            break;
          case "a":
            TypeAdapter<Integer> int__adapter_____ = this.int__adapter;
            if (int__adapter_____ == null) {
              this.int__adapter = int__adapter_____ = gson.getAdapter(Integer.class);
            }
            a = int__adapter_____.read(jsonReader);
            break;
          case "v":
            TypeAdapter<Integer> int__adapter______ = this.int__adapter;
            if (int__adapter______ == null) {
              this.int__adapter = int__adapter______ = gson.getAdapter(Integer.class);
            }
            v = int__adapter______.read(jsonReader);
            break;
          // Unknown keys are skipped together with their entire value, including nested objects
          // and arrays.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // The loop has consumed every member, so the object can be closed. Arguments follow the
      // constructor order user, s, t, l, w, h, a, v.
      jsonReader.endObject();
      return new AutoValue_MscPeer(user, s, t, l, w, h, a, v);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final MscPeer object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A null user is written as an explicit null member, and read maps it back to null.
      if (object.user() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<User> user_adapter = this.user_adapter;
        if (user_adapter == null) {
          this.user_adapter = user_adapter = gson.getAdapter(User.class);
        }
        user_adapter.write(jsonWriter, object.user());
      }
      // The ints are always written, including zeros, so reading {} and writing the result gives
      // all seven int keys as 0 plus "user":null.
      jsonWriter.name("s");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.s());
      jsonWriter.name("t");
      TypeAdapter<Integer> int__adapter_ = this.int__adapter;
      if (int__adapter_ == null) {
        this.int__adapter = int__adapter_ = gson.getAdapter(Integer.class);
      }
      int__adapter_.write(jsonWriter, object.t());
      jsonWriter.name("l");
      TypeAdapter<Integer> int__adapter__ = this.int__adapter;
      if (int__adapter__ == null) {
        this.int__adapter = int__adapter__ = gson.getAdapter(Integer.class);
      }
      int__adapter__.write(jsonWriter, object.l());
      jsonWriter.name("w");
      TypeAdapter<Integer> int__adapter___ = this.int__adapter;
      if (int__adapter___ == null) {
        this.int__adapter = int__adapter___ = gson.getAdapter(Integer.class);
      }
      int__adapter___.write(jsonWriter, object.w());
      jsonWriter.name("h");
      TypeAdapter<Integer> int__adapter____ = this.int__adapter;
      if (int__adapter____ == null) {
        this.int__adapter = int__adapter____ = gson.getAdapter(Integer.class);
      }
      int__adapter____.write(jsonWriter, object.h());
      jsonWriter.name("a");
      TypeAdapter<Integer> int__adapter_____ = this.int__adapter;
      if (int__adapter_____ == null) {
        this.int__adapter = int__adapter_____ = gson.getAdapter(Integer.class);
      }
      int__adapter_____.write(jsonWriter, object.a());
      jsonWriter.name("v");
      TypeAdapter<Integer> int__adapter______ = this.int__adapter;
      if (int__adapter______ == null) {
        this.int__adapter = int__adapter______ = gson.getAdapter(Integer.class);
      }
      int__adapter______.write(jsonWriter, object.v());
      // Closes the object after all eight members, in the same order every time.
      jsonWriter.endObject();
    }
  }

}
