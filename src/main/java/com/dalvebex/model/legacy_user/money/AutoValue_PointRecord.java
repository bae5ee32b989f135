/*
 * Adds Gson reading and writing to the point record value. In its constructor, GsonTypeAdapter
 * fetches one delegate adapter per field from the given Gson: Long for the three ids, Integer for
 * the counts, and whatever adapters that Gson holds for ZonedDateTime and PointRecordUser. write
 * emits all eight members as one JSON object. read starts from configurable defaults, overwrites
 * each member it recognises and skips the rest. It then builds the record through the
 * null-checking constructor.
 */
package com.dalvebex.model.legacy_user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_PointRecord extends $AutoValue_PointRecord {

  /**
   * Forwards to the parent, which rejects a null created_at and accepts a null user.
   */
  AutoValue_PointRecord(
      long id,
      long uid,
      long participant_uid,
      int type,
      int amount,
      int balance,
      ZonedDateTime created_at,
      PointRecord.PointRecordUser user) {
    super(id, uid, participant_uid, type, amount, balance, created_at, user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PointRecord> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> participant_uidAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> amountAdapter;
    private final TypeAdapter<Integer> balanceAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<PointRecord.PointRecordUser> userAdapter;
    private long defaultId = 0L;
    private long defaultUid = 0L;
    private long defaultParticipant_uid = 0L;
    private int defaultType = 0;
    private int defaultAmount = 0;
    private int defaultBalance = 0;
    /**
     * Both reference defaults start as null. A missing user is allowed, but a missing created_at
     * makes read fail in the constructor unless setDefaultCreated_at was called first.
     */
    private ZonedDateTime defaultCreated_at = null;
    private PointRecord.PointRecordUser defaultUser = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.participant_uidAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.amountAdapter = gson.getAdapter(Integer.class);
      this.balanceAdapter = gson.getAdapter(Integer.class);
      // Whatever adapter the given Gson holds for ZonedDateTime decides the JSON form of
      // created_at, both when reading and when writing.
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      // The nested user goes through the Gson instance's PointRecordUser adapter, so its JSON
      // shape is decided there, not here.
      this.userAdapter = gson.getAdapter(PointRecord.PointRecordUser.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultParticipant_uid(long defaultParticipant_uid) {
      this.defaultParticipant_uid = defaultParticipant_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultType(int defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultBalance(int defaultBalance) {
      this.defaultBalance = defaultBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
      this.defaultCreated_at = defaultCreated_at;
      return this;
    }

    /**
     * Each setter returns this so several defaults can be chained; a setter changes only reads
     * made after it.
     */
    public GsonTypeAdapter setDefaultUser(PointRecord.PointRecordUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PointRecord object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("participant_uid");
      participant_uidAdapter.write(jsonWriter, object.participant_uid());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("balance");
      balanceAdapter.write(jsonWriter, object.balance());
      jsonWriter.name("created_at");
      // created_at is never null on a constructed record, so its delegate always receives a value.
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("user");
      // A null user is handed to its delegate, which decides how to write it.
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

    @Override
    public PointRecord read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and yields a null record.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      long uid = defaultUid;
      long participant_uid = defaultParticipant_uid;
      int type = defaultType;
      int amount = defaultAmount;
      int balance = defaultBalance;
      ZonedDateTime created_at = defaultCreated_at;
      PointRecord.PointRecordUser user = defaultUser;
      // Each recognised name overwrites its local variable: a name seen twice keeps the later
      // value, and a name that never appears keeps the default.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The delegate returns a boxed Long, which is unboxed into the primitive local.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "participant_uid": {
            participant_uid = participant_uidAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "amount": {
            amount = amountAdapter.read(jsonReader);
            break;
          }
          case "balance": {
            balance = balanceAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other member is skipped whole, nested objects and arrays included, so the reader
            // lands on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // {"id":7} reaches here with id 7, zero counts and a null user and created_at, so it throws
      // on created_at unless a default was set.
      return new AutoValue_PointRecord(id, uid, participant_uid, type, amount, balance, created_at, user);
    }
  }
}
