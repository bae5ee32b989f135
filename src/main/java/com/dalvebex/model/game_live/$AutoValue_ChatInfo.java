/*
 * Converts a JSON object with the keys seat_list, manager and gift_fight to and from a chat-state
 * holder. Each field has its own Gson adapter, fetched once in the constructor, and a default that
 * applies when its key is absent. read dispatches on key names with a switch and skips unknown
 * keys. write emits all three keys in a fixed order.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ChatInfo extends $$AutoValue_ChatInfo {

  $AutoValue_ChatInfo(
      final List<SeatInfo> seat_list,
      final Long manager,
      final PkInfo gift_fight) {
    super(
        seat_list,
        manager,
        gift_fight);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChatInfo> {

    /**
     * Adapters are looked up from the Gson instance once and reused for every read and write.
     */
    private final TypeAdapter<List<SeatInfo>> seat_listAdapter;
    private final TypeAdapter<Long> managerAdapter;
    private final TypeAdapter<PkInfo> gift_fightAdapter;
    /**
     * All three defaults start as null, so a missing key leaves that field null unless a setter
     * supplied another value.
     */
    private List<SeatInfo> defaultSeat_list = null;
    private Long defaultManager = null;
    private PkInfo defaultGift_fight = null;

    public GsonTypeAdapter(Gson gson) {
      this.seat_listAdapter = gson.getAdapter(new TypeToken<List<SeatInfo>>() {});
      this.managerAdapter = gson.getAdapter(Long.class);
      this.gift_fightAdapter = gson.getAdapter(PkInfo.class);
    }

    /**
     * The three setters each change one default for later reads and return the adapter, so they
     * can be chained after construction.
     */
    public GsonTypeAdapter setDefaultSeat_list(List<SeatInfo> defaultSeat_list) {
      this.defaultSeat_list = defaultSeat_list;
      return this;
    }

    public GsonTypeAdapter setDefaultManager(Long defaultManager) {
      this.defaultManager = defaultManager;
      return this;
    }

    public GsonTypeAdapter setDefaultGift_fight(PkInfo defaultGift_fight) {
      this.defaultGift_fight = defaultGift_fight;
      return this;
    }

    @Override
    public ChatInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      List<SeatInfo> seat_list = defaultSeat_list;
      Long manager = defaultManager;
      PkInfo gift_fight = defaultGift_fight;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "seat_list": {
            seat_list = seat_listAdapter.read(jsonReader);
            break;
          }
          case "manager": {
            // manager is a boxed Long, so an absent key keeps the default null, which stays
            // distinct from an explicit 0.
            manager = managerAdapter.read(jsonReader);
            break;
          }
          case "gift_fight": {
            gift_fight = gift_fightAdapter.read(jsonReader);
            break;
          }
          default: {
            // The value of an unknown key must still be consumed; otherwise the next nextName call
            // would meet a value instead of a name and fail.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChatInfo(
          seat_list,
          manager,
          gift_fight);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChatInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes the keys in the same order the switch names them, each through its own adapter, so
      // nested SeatInfo and PkInfo objects use whatever adapters Gson has for those types.
      jsonWriter.beginObject();
      jsonWriter.name("seat_list");
      seat_listAdapter.write(jsonWriter, object.seat_list());
      jsonWriter.name("manager");
      managerAdapter.write(jsonWriter, object.manager());
      jsonWriter.name("gift_fight");
      gift_fightAdapter.write(jsonWriter, object.gift_fight());
      jsonWriter.endObject();
    }
  }
}
