/*
 * Concrete WxMonthOrder with a Gson adapter that maps it to and from an object with the keys id,
 * created_at and charge. The timestamp and the nested charge go through whatever adapters the
 * given Gson supplies for ZonedDateTime and WxMonthCharge, fetched once in the constructor, so
 * that Gson must handle both types in the expected JSON form. read seeds each field from a
 * default, overwrites it from matching keys and skips unknown ones. It then builds through the
 * constructor, which rejects a null created_at or charge.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_WxMonthOrder extends $AutoValue_WxMonthOrder {

  AutoValue_WxMonthOrder(
      final long id,
      final ZonedDateTime created_at,
      final WxMonthCharge charge) {
    super(id, created_at, charge);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WxMonthOrder> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<WxMonthCharge> chargeAdapter;
    private long defaultId = 0L;
    /**
     * Both object defaults start as null, so JSON missing created_at or charge fails in the
     * constructor unless the matching setter was called first.
     */
    private ZonedDateTime defaultCreated_at = null;
    private WxMonthCharge defaultCharge = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.chargeAdapter = gson.getAdapter(WxMonthCharge.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
      this.defaultCreated_at = defaultCreated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultCharge(WxMonthCharge defaultCharge) {
      this.defaultCharge = defaultCharge;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WxMonthOrder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("charge");
      chargeAdapter.write(jsonWriter, object.charge());
      jsonWriter.endObject();
    }

    @Override
    public WxMonthOrder read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null order before any field default is consulted.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      ZonedDateTime created_at = defaultCreated_at;
      WxMonthCharge charge = defaultCharge;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "charge": {
            charge = chargeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The id default of 0L applies when the key is absent, so an object with only created_at and
      // charge produces an order with id 0.
      return new AutoValue_WxMonthOrder(
          id,
          created_at,
          charge);
    }
  }

}
