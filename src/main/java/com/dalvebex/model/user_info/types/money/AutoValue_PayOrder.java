/*
 * Concrete PayOrder and the Gson adapter that converts it to and from a JSON object with the keys
 * id, status and charge. The charge value goes through whatever adapter the supplied Gson returns
 * for PingXXCharge, looked up once in the constructor. Reading seeds each field from its default,
 * replaces it when the matching key appears and skips unknown keys. It then calls the constructor,
 * which rejects a null charge.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.pingxx.PingXXCharge;

import java.io.IOException;

final class AutoValue_PayOrder extends $AutoValue_PayOrder {

  AutoValue_PayOrder(
      final long id,
      final int status,
      final PingXXCharge charge) {
    super(id, status, charge);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PayOrder> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<PingXXCharge> chargeAdapter;
    private long defaultId = 0L;
    private int defaultStatus = 0;
    /**
     * Starts as null, so unless a default is set, JSON without a charge key makes read throw
     * NullPointerException("Null charge") from the constructor.
     */
    private PingXXCharge defaultCharge = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.chargeAdapter = gson.getAdapter(PingXXCharge.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultCharge(PingXXCharge defaultCharge) {
      this.defaultCharge = defaultCharge;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PayOrder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in the fixed order id, status, charge, but read does not depend on that
      // order.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("charge");
      chargeAdapter.write(jsonWriter, object.charge());
      jsonWriter.endObject();
    }

    @Override
    public PayOrder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      int status = defaultStatus;
      PingXXCharge charge = defaultCharge;
      // For example, {"status":2,"id":7,"charge":{...}} fills in id 7 and status 2 whatever the
      // key order, and a later duplicate key overwrites an earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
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
      return new AutoValue_PayOrder(
          id,
          status,
          charge);
    }
  }

}
