/*
 * Concrete WxMonthCharge with a Gson adapter for the flat object with the string keys appid,
 * mch_id, nonce_str, sign and prepay_id. write emits the five keys in that fixed order and writes
 * JSON null for a null charge. read starts each field from its configurable default, fills in
 * whichever keys are present in any order and skips all other keys. It then hands the values to
 * the constructor, which refuses any null field. Because each default begins as null, a payload
 * missing any of the five keys fails unless a default was set for that key first.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WxMonthCharge extends $AutoValue_WxMonthCharge {

  AutoValue_WxMonthCharge(
      final String appid,
      final String mch_id,
      final String nonce_str,
      final String sign,
      final String prepay_id) {
    super(appid, mch_id, nonce_str, sign, prepay_id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WxMonthCharge> {
    private final TypeAdapter<String> appidAdapter;
    private final TypeAdapter<String> mch_idAdapter;
    private final TypeAdapter<String> nonce_strAdapter;
    private final TypeAdapter<String> signAdapter;
    private final TypeAdapter<String> prepay_idAdapter;
    private String defaultAppid = null;
    private String defaultMch_id = null;
    private String defaultNonce_str = null;
    private String defaultSign = null;
    private String defaultPrepay_id = null;

    /**
     * All five adapters are requested for String.class, so they behave the same; one is kept per
     * key.
     */
    public GsonTypeAdapter(Gson gson) {
      this.appidAdapter = gson.getAdapter(String.class);
      this.mch_idAdapter = gson.getAdapter(String.class);
      this.nonce_strAdapter = gson.getAdapter(String.class);
      this.signAdapter = gson.getAdapter(String.class);
      this.prepay_idAdapter = gson.getAdapter(String.class);
    }

    /**
     * Defaults are copied at the start of each read call, so set them before parsing; each setter
     * returns this for chaining.
     */
    public GsonTypeAdapter setDefaultAppid(String defaultAppid) {
      this.defaultAppid = defaultAppid;
      return this;
    }

    public GsonTypeAdapter setDefaultMch_id(String defaultMch_id) {
      this.defaultMch_id = defaultMch_id;
      return this;
    }

    public GsonTypeAdapter setDefaultNonce_str(String defaultNonce_str) {
      this.defaultNonce_str = defaultNonce_str;
      return this;
    }

    public GsonTypeAdapter setDefaultSign(String defaultSign) {
      this.defaultSign = defaultSign;
      return this;
    }

    public GsonTypeAdapter setDefaultPrepay_id(String defaultPrepay_id) {
      this.defaultPrepay_id = defaultPrepay_id;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WxMonthCharge object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("appid");
      appidAdapter.write(jsonWriter, object.appid());
      jsonWriter.name("mch_id");
      mch_idAdapter.write(jsonWriter, object.mch_id());
      jsonWriter.name("nonce_str");
      nonce_strAdapter.write(jsonWriter, object.nonce_str());
      jsonWriter.name("sign");
      signAdapter.write(jsonWriter, object.sign());
      jsonWriter.name("prepay_id");
      prepay_idAdapter.write(jsonWriter, object.prepay_id());
      jsonWriter.endObject();
    }

    @Override
    public WxMonthCharge read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as a null WxMonthCharge without reaching
      // the constructor's null checks.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String appid = defaultAppid;
      String mch_id = defaultMch_id;
      String nonce_str = defaultNonce_str;
      String sign = defaultSign;
      String prepay_id = defaultPrepay_id;
      // For example,
      // {"prepay_id":"p","appid":"a","mch_id":"m","nonce_str":"n","sign":"s","extra":1} sets all
      // five fields and skips extra.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "appid": {
            appid = appidAdapter.read(jsonReader);
            break;
          }
          case "mch_id": {
            mch_id = mch_idAdapter.read(jsonReader);
            break;
          }
          case "nonce_str": {
            nonce_str = nonce_strAdapter.read(jsonReader);
            break;
          }
          case "sign": {
            sign = signAdapter.read(jsonReader);
            break;
          }
          case "prepay_id": {
            prepay_id = prepay_idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any field still null here, such as sign when its key was absent and defaultSign was unset,
      // makes the constructor throw a NullPointerException naming the first such field.
      return new AutoValue_WxMonthCharge(
          appid,
          mch_id,
          nonce_str,
          sign,
          prepay_id);
    }
  }

}
