/*
 * Converts a game server parameter value of sixteen fields (fifteen strings and one int) to and
 * from a JSON object with Gson. The nested adapter's write emits every field under a fixed key in
 * a fixed order. Its read accepts the keys in any order, filling locals that start from
 * per-adapter defaults before it builds the value through the package-private constructor.
 * Defaults are mutable adapter state set by chained setters, so they shape every later read on
 * that adapter instance. A key absent from the input takes its default, and an unknown key is
 * skipped.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Package-private, so only code in this package can name it or call its constructor; read is the
 * caller shown here.
 */
final class AutoValue_GameServerParam extends $AutoValue_GameServerParam {

  /**
   * Passes the sixteen values to the superclass in declaration order; the order here and at the
   * call in read must line up, since fifteen are Strings and a swap between two of them would
   * still compile.
   */
  AutoValue_GameServerParam(
      String serverUrl,
      String userId,
      String nickname,
      String iconUrl,
      String openMusic,
      String roomId,
      String version,
      String cacert,
      String gameId,
      String tzId,
      String nameLength,
      String sex,
      String isVip,
      String liveMode,
      int appVersion,
      String token) {
    super(serverUrl,userId,nickname,iconUrl,openMusic,roomId,version,cacert,gameId,tzId,nameLength,sex,isVip,liveMode,appVersion,token);

  }

  /**
   * Public adapter typed on the abstract GameServerParam, so write accepts any implementation
   * through its accessors, while read always builds AutoValue_GameServerParam.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GameServerParam> {
    /**
     * One delegate adapter per field, resolved once in the constructor so that write and read do
     * not look them up on every call.
     */
    private final TypeAdapter<String> serverUrlAdapter;
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> nicknameAdapter;
    private final TypeAdapter<String> iconUrlAdapter;
    private final TypeAdapter<String> openMusicAdapter;
    private final TypeAdapter<String> roomIdAdapter;
    private final TypeAdapter<String> versionAdapter;
    private final TypeAdapter<String> cacertAdapter;
    private final TypeAdapter<String> gameIdAdapter;
    private final TypeAdapter<String> tzIdAdapter;
    private final TypeAdapter<String> nameLengthAdapter;
    private final TypeAdapter<String> sexAdapter;
    private final TypeAdapter<String> isVipAdapter;
    private final TypeAdapter<String> liveModeAdapter;
    private final TypeAdapter<Integer> appVersionAdapter;
    private final TypeAdapter<String> tokenAdapter;
    /**
     * Fallback values for read; each starts as null and stays null unless its setter is called.
     */
    private String defaultServerUrl = null;
    private String defaultUserId = null;
    private String defaultNickname = null;
    private String defaultIconUrl = null;
    private String defaultOpenMusic = null;
    private String defaultRoomId = null;
    private String defaultVersion = null;
    private String defaultCacert = null;
    private String defaultGameId = null;
    private String defaultTzId = null;
    private String defaultNameLength = null;
    private String defaultSex = null;
    private String defaultIsVip = null;
    private String defaultLiveMode = null;
    /**
     * The only primitive default, 0, which read uses when appVersion is absent from the input.
     */
    private int defaultAppVersion = 0;
    private String defaultToken = null;

    /**
     * Needs a configured Gson to resolve delegates; the String and Integer adapters it returns
     * decide how each value is encoded and decoded.
     */
    public GsonTypeAdapter(Gson gson) {
      this.serverUrlAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(String.class);
      this.nicknameAdapter = gson.getAdapter(String.class);
      this.iconUrlAdapter = gson.getAdapter(String.class);
      this.openMusicAdapter = gson.getAdapter(String.class);
      this.roomIdAdapter = gson.getAdapter(String.class);
      this.versionAdapter = gson.getAdapter(String.class);
      this.cacertAdapter = gson.getAdapter(String.class);
      this.gameIdAdapter = gson.getAdapter(String.class);
      this.tzIdAdapter = gson.getAdapter(String.class);
      this.nameLengthAdapter = gson.getAdapter(String.class);
      this.sexAdapter = gson.getAdapter(String.class);
      this.isVipAdapter = gson.getAdapter(String.class);
      this.liveModeAdapter = gson.getAdapter(String.class);
      // appVersion goes through the boxed Integer adapter because TypeAdapter needs a reference
      // type; read unboxes its result into an int local.
      this.appVersionAdapter = gson.getAdapter(Integer.class);
      this.tokenAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters return this so defaults can be chained right after construction, as in new
     * GsonTypeAdapter(gson).setDefaultRoomId("r").setDefaultToken("t"); the state they set is seen
     * by every later read on this instance.
     */
    public GsonTypeAdapter setDefaultServerUrl(String defaultServerUrl) {
      this.defaultServerUrl = defaultServerUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(String defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultNickname(String defaultNickname) {
      this.defaultNickname = defaultNickname;
      return this;
    }

    public GsonTypeAdapter setDefaultIconUrl(String defaultIconUrl) {
      this.defaultIconUrl = defaultIconUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultOpenMusic(String defaultOpenMusic) {
      this.defaultOpenMusic = defaultOpenMusic;
      return this;
    }

    public GsonTypeAdapter setDefaultRoomId(String defaultRoomId) {
      this.defaultRoomId = defaultRoomId;
      return this;
    }

    public GsonTypeAdapter setDefaultVersion(String defaultVersion) {
      this.defaultVersion = defaultVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultCacert(String defaultCacert) {
      this.defaultCacert = defaultCacert;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(String defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultTzId(String defaultTzId) {
      this.defaultTzId = defaultTzId;
      return this;
    }

    public GsonTypeAdapter setDefaultNameLength(String defaultNameLength) {
      this.defaultNameLength = defaultNameLength;
      return this;
    }

    public GsonTypeAdapter setDefaultSex(String defaultSex) {
      this.defaultSex = defaultSex;
      return this;
    }

    public GsonTypeAdapter setDefaultIsVip(String defaultIsVip) {
      this.defaultIsVip = defaultIsVip;
      return this;
    }

    public GsonTypeAdapter setDefaultLiveMode(String defaultLiveMode) {
      this.defaultLiveMode = defaultLiveMode;
      return this;
    }

    public GsonTypeAdapter setDefaultAppVersion(int defaultAppVersion) {
      this.defaultAppVersion = defaultAppVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultToken(String defaultToken) {
      this.defaultToken = defaultToken;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameServerParam object) throws IOException {
      // A null value is written as a JSON null rather than an empty object, and read turns that
      // null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all sixteen keys in a fixed order, setting each name just before its value; every
      // key matches a case label in read, so read recognizes each key that write produces.
      jsonWriter.beginObject();
      jsonWriter.name("serverUrl");
      serverUrlAdapter.write(jsonWriter, object.serverUrl());
      jsonWriter.name("userId");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("nickname");
      nicknameAdapter.write(jsonWriter, object.nickname());
      jsonWriter.name("iconUrl");
      iconUrlAdapter.write(jsonWriter, object.iconUrl());
      jsonWriter.name("openMusic");
      openMusicAdapter.write(jsonWriter, object.openMusic());
      jsonWriter.name("roomId");
      roomIdAdapter.write(jsonWriter, object.roomId());
      jsonWriter.name("version");
      versionAdapter.write(jsonWriter, object.version());
      jsonWriter.name("cacert");
      cacertAdapter.write(jsonWriter, object.cacert());
      jsonWriter.name("gameId");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("tzId");
      tzIdAdapter.write(jsonWriter, object.tzId());
      jsonWriter.name("nameLength");
      nameLengthAdapter.write(jsonWriter, object.nameLength());
      jsonWriter.name("sex");
      sexAdapter.write(jsonWriter, object.sex());
      jsonWriter.name("isVip");
      isVipAdapter.write(jsonWriter, object.isVip());
      jsonWriter.name("liveMode");
      liveModeAdapter.write(jsonWriter, object.liveMode());
      // The int from appVersion() is boxed to Integer for the delegate.
      jsonWriter.name("appVersion");
      appVersionAdapter.write(jsonWriter, object.appVersion());
      jsonWriter.name("token");
      tokenAdapter.write(jsonWriter, object.token());
      jsonWriter.endObject();
    }

    @Override
    public GameServerParam read(JsonReader jsonReader) throws IOException {
      // peek checks for a top-level null without consuming it; nextNull then consumes it so the
      // reader ends up past that value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts from its default, so a field missing from the JSON keeps it; with
      // setDefaultToken("t") and input {"roomId":"7"}, the result has roomId "7", token "t",
      // appVersion 0 and null for the other thirteen strings.
      String serverUrl = this.defaultServerUrl;
      String userId = this.defaultUserId;
      String nickname = this.defaultNickname;
      String iconUrl = this.defaultIconUrl;
      String openMusic = this.defaultOpenMusic;
      String roomId = this.defaultRoomId;
      String version = this.defaultVersion;
      String cacert = this.defaultCacert;
      String gameId = this.defaultGameId;
      String tzId = this.defaultTzId;
      String nameLength = this.defaultNameLength;
      String sex = this.defaultSex;
      String isVip = this.defaultIsVip;
      String liveMode = this.defaultLiveMode;
      int appVersion = this.defaultAppVersion;
      String token = this.defaultToken;
      // Keys may arrive in any order; a key repeated in the input is read each time, and the last
      // value wins.
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "serverUrl": {
            serverUrl = serverUrlAdapter.read(jsonReader);
            break;
          }
          case "userId": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "nickname": {
            nickname = nicknameAdapter.read(jsonReader);
            break;
          }
          case "iconUrl": {
            iconUrl = iconUrlAdapter.read(jsonReader);
            break;
          }
          case "openMusic": {
            openMusic = openMusicAdapter.read(jsonReader);
            break;
          }
          case "roomId": {
            roomId = roomIdAdapter.read(jsonReader);
            break;
          }
          case "version": {
            version = versionAdapter.read(jsonReader);
            break;
          }
          case "cacert": {
            cacert = cacertAdapter.read(jsonReader);
            break;
          }
          case "gameId": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "tzId": {
            tzId = tzIdAdapter.read(jsonReader);
            break;
          }
          case "nameLength": {
            nameLength = nameLengthAdapter.read(jsonReader);
            break;
          }
          case "sex": {
            sex = sexAdapter.read(jsonReader);
            break;
          }
          case "isVip": {
            isVip = isVipAdapter.read(jsonReader);
            break;
          }
          case "liveMode": {
            liveMode = liveModeAdapter.read(jsonReader);
            break;
          }
          case "appVersion": {
            appVersion = appVersionAdapter.read(jsonReader);
            break;
          }
          case "token": {
            token = tokenAdapter.read(jsonReader);
            break;
          }
          // Any key without a case is skipped together with its whole value, including nested
          // objects or arrays, so extra keys do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, so the value is built only after the whole JSON
      // object has been read.
      jsonReader.endObject();
      // Arguments follow the constructor's declaration order, with defaults standing in for any
      // key that never appeared.
      return new AutoValue_GameServerParam(
          serverUrl,
          userId,
          nickname,
          iconUrl,
          openMusic,
          roomId,
          version,
          cacert,
          gameId,
          tzId,
          nameLength,
          sex,
          isVip,
          liveMode,
          appVersion,
          token);
    }
  }

}
