package com.dalvebex.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_WxUserInfo extends $AutoValue_WxUserInfo {

    AutoValue_WxUserInfo(String openid, String nickname, String headimgurl) {
        super(openid, nickname, headimgurl);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WxUserInfo> {
        private final TypeAdapter<String> openidAdapter;
        private final TypeAdapter<String> nicknameAdapter;
        private final TypeAdapter<String> headimgurlAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.openidAdapter = gson.getAdapter(String.class);
            this.nicknameAdapter = gson.getAdapter(String.class);
            this.headimgurlAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, WxUserInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("openid");
            openidAdapter.write(jsonWriter, object.openid());
            jsonWriter.name("nickname");
            nicknameAdapter.write(jsonWriter, object.nickname());
            jsonWriter.name("headimgurl");
            headimgurlAdapter.write(jsonWriter, object.headimgurl());
            jsonWriter.endObject();
        }

        @Override
        public WxUserInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String openid = null;
            String nickname = null;
            String headimgurl = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "openid":
                        openid = openidAdapter.read(jsonReader);
                        break;
                    case "nickname":
                        nickname = nicknameAdapter.read(jsonReader);
                        break;
                    case "headimgurl":
                        headimgurl = headimgurlAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_WxUserInfo(openid, nickname, headimgurl);
        }
    }
}
