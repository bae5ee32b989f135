/*
 * Concrete PayOnceOrder and its Gson adapter, which maps the object to and from
 * {"can_buy_one_time_product": bool}. write emits exactly that key, or JSON null for a null
 * object. read accepts null, an object with the key, or an object without it; in the last case the
 * configurable default, initially false, is used. Unknown keys are skipped, so extra fields sent
 * alongside do not break parsing.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PayOnceOrder extends $AutoValue_PayOnceOrder {

  AutoValue_PayOnceOrder(
      final boolean can_buy_one_time_product) {
    super(can_buy_one_time_product);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PayOnceOrder> {
    private final TypeAdapter<Boolean> can_buy_one_time_productAdapter;
    private boolean defaultCan_buy_one_time_product = false;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once at construction and reused for every read and write.
      this.can_buy_one_time_productAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultCan_buy_one_time_product(boolean defaultCan_buy_one_time_product) {
      this.defaultCan_buy_one_time_product = defaultCan_buy_one_time_product;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PayOnceOrder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("can_buy_one_time_product");
      can_buy_one_time_productAdapter.write(jsonWriter, object.can_buy_one_time_product());
      jsonWriter.endObject();
    }

    @Override
    public PayOnceOrder read(JsonReader jsonReader) throws IOException {
      // A bare JSON null is consumed and returned as a null PayOnceOrder, not as an instance
      // holding the default flag.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeded from the default, so {} yields false unless setDefaultCan_buy_one_time_product
      // changed it beforehand.
      boolean can_buy_one_time_product = defaultCan_buy_one_time_product;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "can_buy_one_time_product": {
            can_buy_one_time_product = can_buy_one_time_productAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PayOnceOrder(
          can_buy_one_time_product);
    }
  }

}
