/*
 * Extends the package record with a Gson TypeAdapter that converts it to and from a JSON object
 * with keys has_first_recharge_package, price and days. The adapter fetches one typed adapter per
 * field from Gson at construction and reuses them for every read and write. Reading seeds each
 * field from its default, overwrites it as keys arrive in any order, skips unknown keys, then
 * builds the object.
 */
package com.dalvebex.model.vip;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_VipFirstPackage extends $$AutoValue_VipFirstPackage {

  $AutoValue_VipFirstPackage(
      boolean has_first_recharge_package,
      String price,
      int days) {
    super(has_first_recharge_package, price, days);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VipFirstPackage> {
    private final TypeAdapter<Boolean> has_first_recharge_packageAdapter;
    private final TypeAdapter<String> priceAdapter;
    private final TypeAdapter<Integer> daysAdapter;
    /**
     * The defaults apply when a key is absent from the input, and for the boolean and int fields
     * also when its value is JSON null. The setters return this so
     * calls can be chained, and they change every later read made by this adapter.
     */
    private boolean defaultHas_first_recharge_package = false;
    private String defaultPrice = null;
    private int defaultDays = 0;
    public GsonTypeAdapter(Gson gson) {
      this.has_first_recharge_packageAdapter = gson.getAdapter(Boolean.class);
      this.priceAdapter = gson.getAdapter(String.class);
      this.daysAdapter = gson.getAdapter(Integer.class);
    }
    public GsonTypeAdapter setDefaultHas_first_recharge_package(boolean defaultValue) {
      this.defaultHas_first_recharge_package = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultPrice(String defaultValue) {
      this.defaultPrice = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultDays(int defaultValue) {
      this.defaultDays = defaultValue;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, VipFirstPackage object) throws IOException {
      // A null object becomes JSON null, the counterpart of read returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The three keys are written in a fixed order, but read does not depend on that order.
      jsonWriter.name("has_first_recharge_package");
      has_first_recharge_packageAdapter.write(jsonWriter, object.has_first_recharge_package());
      jsonWriter.name("price");
      priceAdapter.write(jsonWriter, object.price());
      jsonWriter.name("days");
      daysAdapter.write(jsonWriter, object.days());
      jsonWriter.endObject();
    }
    @Override
    public VipFirstPackage read(JsonReader jsonReader) throws IOException {
      // The null token is consumed before returning so the reader is left positioned after this
      // value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean has_first_recharge_package = defaultHas_first_recharge_package;
      String price = defaultPrice;
      int days = defaultDays;
      // If a key repeats, the last occurrence wins because each case simply reassigns its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "has_first_recharge_package": {
            Boolean _value = has_first_recharge_packageAdapter.read(jsonReader);
            // A JSON null leaves the default in place, since unboxing null into the primitive
            // would throw.
            if (_value != null) {
              has_first_recharge_package = _value;
            }
            break;
          }
          case "price": {
            // Unlike the other two fields, a JSON null here overwrites the default with null; any
            // null price that reaches the $$AutoValue_VipFirstPackage constructor makes it throw
            // NullPointerException, which also covers a missing key while defaultPrice is still
            // null.
            price = priceAdapter.read(jsonReader);
            break;
          }
          case "days": {
            Integer _value = daysAdapter.read(jsonReader);
            if (_value != null) {
              days = _value;
            }
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested or not, so the loop stays aligned
            // on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_VipFirstPackage(
          has_first_recharge_package,
          price,
          days);
    }
  }
}
