/*
 * Converts rename-card records (an id, a description, an integer price and a price text) between
 * JSON and RenameCardInfo through the nested Gson adapter. write emits card_id, desc, price and
 * price_info in that fixed order. read takes them in any order, skips unknown keys and fills
 * missing ones from per-adapter defaults (null for the strings, 0 for price) before constructing
 * an AutoValue_RenameCardInfo.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RenameCardInfo extends $$AutoValue_RenameCardInfo {
  /**
   * card_id, desc and price_info are all Strings, so the argument order here and in the call at
   * the end of read must match the superclass constructor, because a swap would still compile.
   */
  $AutoValue_RenameCardInfo(
      String card_id,
      String desc,
      int price,
      String price_info) {
    super(card_id, desc, price, price_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RenameCardInfo> {
    private final TypeAdapter<String> card_idAdapter;
    private final TypeAdapter<String> descAdapter;
    private final TypeAdapter<Integer> priceAdapter;
    private final TypeAdapter<String> price_infoAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.card_idAdapter = gson.getAdapter(String.class);
      this.descAdapter = gson.getAdapter(String.class);
      this.priceAdapter = gson.getAdapter(Integer.class);
      this.price_infoAdapter = gson.getAdapter(String.class);
    }

    private String defaultCard_id = null;
    private String defaultDesc = null;
    /**
     * price is a primitive, so an absent "price" reads as 0 rather than null. setDefaultPrice
     * changes that fallback for later reads.
     */
    private int defaultPrice = 0;
    private String defaultPrice_info = null;

    public GsonTypeAdapter setDefaultCard_id(String defaultCard_id) {
      this.defaultCard_id = defaultCard_id;
      return this;
    }

    public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
      this.defaultDesc = defaultDesc;
      return this;
    }

    public GsonTypeAdapter setDefaultPrice(int defaultPrice) {
      this.defaultPrice = defaultPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultPrice_info(String defaultPrice_info) {
      this.defaultPrice_info = defaultPrice_info;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RenameCardInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("card_id");
      card_idAdapter.write(jsonWriter, object.card_id());
      jsonWriter.name("desc");
      descAdapter.write(jsonWriter, object.desc());
      jsonWriter.name("price");
      // price is boxed for the Integer delegate and always written as a number, while the String
      // properties may be written as null.
      priceAdapter.write(jsonWriter, object.price());
      jsonWriter.name("price_info");
      price_infoAdapter.write(jsonWriter, object.price_info());
      jsonWriter.endObject();
    }

    @Override
    public RenameCardInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String card_id = defaultCard_id;
      String desc = defaultDesc;
      int price = defaultPrice;
      String price_info = defaultPrice_info;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "card_id":
            card_id = card_idAdapter.read(jsonReader);
            continue;
          case "desc":
            desc = descAdapter.read(jsonReader);
            continue;
          case "price":
            // Unboxing the delegate's Integer means "price": null throws a NullPointerException,
            // whereas "desc": null just leaves desc null. For example, {"card_id":"c1","price":30}
            // gives price 30 and leaves desc and price_info null.
            price = priceAdapter.read(jsonReader);
            continue;
          case "price_info":
            price_info = price_infoAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RenameCardInfo(card_id, desc, price, price_info);
    }
  }

}
