package com.dalvebex.model.common;

import com.dalvebex.model.user_info.types.BasicUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_BannerInfo extends $AutoValue_BannerInfo {

    AutoValue_BannerInfo(String id, String name, String to_url, String to_url2, String banner_url, BasicUser top_one_user, boolean send_params, String template_banner) {
        super(id, name, to_url, to_url2, banner_url, top_one_user, send_params, template_banner);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BannerInfo> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> to_urlAdapter;
        private final TypeAdapter<String> to_url2Adapter;
        private final TypeAdapter<String> banner_urlAdapter;
        private final TypeAdapter<BasicUser> top_one_userAdapter;
        private final TypeAdapter<Boolean> send_paramsAdapter;
        private final TypeAdapter<String> template_bannerAdapter;
        private String defaultId = null;
        private String defaultName = null;
        private String defaultTo_url = null;
        private String defaultTo_url2 = null;
        private String defaultBanner_url = null;
        private BasicUser defaultTop_one_user = null;
        private boolean defaultSend_params = false;
        private String defaultTemplate_banner = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.to_urlAdapter = gson.getAdapter(String.class);
            this.to_url2Adapter = gson.getAdapter(String.class);
            this.banner_urlAdapter = gson.getAdapter(String.class);
            this.top_one_userAdapter = gson.getAdapter(BasicUser.class);
            this.send_paramsAdapter = gson.getAdapter(Boolean.class);
            this.template_bannerAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
            this.defaultTo_url = defaultTo_url;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_url2(String defaultTo_url2) {
            this.defaultTo_url2 = defaultTo_url2;
            return this;
        }

        public GsonTypeAdapter setDefaultBanner_url(String defaultBanner_url) {
            this.defaultBanner_url = defaultBanner_url;
            return this;
        }

        public GsonTypeAdapter setDefaultTop_one_user(BasicUser defaultTop_one_user) {
            this.defaultTop_one_user = defaultTop_one_user;
            return this;
        }

        public GsonTypeAdapter setDefaultSend_params(boolean defaultSend_params) {
            this.defaultSend_params = defaultSend_params;
            return this;
        }

        public GsonTypeAdapter setDefaultTemplate_banner(String defaultTemplate_banner) {
            this.defaultTemplate_banner = defaultTemplate_banner;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, BannerInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("to_url");
            to_urlAdapter.write(jsonWriter, object.to_url());
            jsonWriter.name("to_url2");
            to_url2Adapter.write(jsonWriter, object.to_url2());
            jsonWriter.name("banner_url");
            banner_urlAdapter.write(jsonWriter, object.banner_url());
            jsonWriter.name("top_one_user");
            top_one_userAdapter.write(jsonWriter, object.top_one_user());
            jsonWriter.name("send_params");
            send_paramsAdapter.write(jsonWriter, object.send_params());
            jsonWriter.name("template_banner");
            template_bannerAdapter.write(jsonWriter, object.template_banner());
            jsonWriter.endObject();
        }

        @Override
        public BannerInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = this.defaultId;
            String name = this.defaultName;
            String to_url = this.defaultTo_url;
            String to_url2 = this.defaultTo_url2;
            String banner_url = this.defaultBanner_url;
            BasicUser top_one_user = this.defaultTop_one_user;
            boolean send_params = this.defaultSend_params;
            String template_banner = this.defaultTemplate_banner;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "to_url": {
                        to_url = to_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "to_url2": {
                        to_url2 = to_url2Adapter.read(jsonReader);
                        break;
                    }
                    case "banner_url": {
                        banner_url = banner_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "top_one_user": {
                        top_one_user = top_one_userAdapter.read(jsonReader);
                        break;
                    }
                    case "send_params": {
                        send_params = send_paramsAdapter.read(jsonReader);
                        break;
                    }
                    case "template_banner": {
                        template_banner = template_bannerAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_BannerInfo(id, name, to_url, to_url2, banner_url, top_one_user, send_params, template_banner);
        }
    }
}
