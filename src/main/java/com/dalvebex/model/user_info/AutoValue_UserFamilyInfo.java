/*
 * Converts UserFamilyInfo values to and from JSON objects through Gson, and builds the concrete
 * value from its fourteen properties. GsonTypeAdapter fetches one delegate adapter per property
 * from Gson when it is constructed. write emits every property under a fixed name in a fixed
 * order, and read assigns properties from the names it finds, starting from per-adapter defaults.
 * Those defaults are mutable fields of the adapter instance, changed through chained setters, and
 * each read copies them once at its start. The nested owner_user is handled by Gson's adapter for
 * BasicUser, so its JSON shape comes from that adapter.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * The constructor hands all fourteen properties, unchanged and in order, to
 * $AutoValue_UserFamilyInfo; read below is the shown caller.
 */
final class AutoValue_UserFamilyInfo extends $AutoValue_UserFamilyInfo {

    AutoValue_UserFamilyInfo(final long id, final long group_id, final String im_group_id, final String name, final String icon_url, final Long owner_uid, final Long creator_uid, final Long upper_limit, final String notice, final String describe, final ZonedDateTime updated_at, final String type, final BasicUser owner_user, final String title_icon_url) {
        super(id, group_id, im_group_id, name, icon_url, owner_uid, creator_uid, upper_limit, notice, describe, updated_at, type, owner_user, title_icon_url);
    }

    /**
     * Adapter instances carry their own defaults and delegates, so one built and configured
     * adapter can serve any number of reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UserFamilyInfo> {
        /**
         * id and group_id are primitive long, so their fallback is 0 and they can never be null in
         * a value built by read.
         */
        private long defaultId = 0;
        private long defaultGroup_id = 0;
        private String defaultIm_group_id = null;
        private String defaultName = null;
        private String defaultIcon_url = null;
        /**
         * owner_uid, creator_uid and upper_limit are boxed Long, so they default to null and stay
         * null when the JSON omits them; they also hold whatever null the Long delegate returns.
         */
        private Long defaultOwner_uid = null;
        private Long defaultCreator_uid = null;
        private Long defaultUpper_limit = null;
        private String defaultNotice = null;
        private String defaultDescribe = null;
        /**
         * updated_at and owner_user are read by Gson's adapters for ZonedDateTime and BasicUser;
         * when their names are absent they keep these defaults.
         */
        private ZonedDateTime defaultUpdated_at = null;
        private String defaultType = null;
        private BasicUser defaultOwner_user = null;
        private String defaultTitle_icon_url = null;
        /**
         * One delegate per property; the seven String properties and five Long ones each get their
         * own field even though Gson is asked for the same type.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> group_idAdapter;
        private final TypeAdapter<String> im_group_idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<Long> owner_uidAdapter;
        private final TypeAdapter<Long> creator_uidAdapter;
        private final TypeAdapter<Long> upper_limitAdapter;
        private final TypeAdapter<String> noticeAdapter;
        private final TypeAdapter<String> describeAdapter;
        private final TypeAdapter<ZonedDateTime> updated_atAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<BasicUser> owner_userAdapter;
        private final TypeAdapter<String> title_icon_urlAdapter;

        /**
         * Because adapters are looked up once here, no Gson lookup happens inside read or write,
         * and the Gson instance itself is not kept.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.group_idAdapter = gson.getAdapter(Long.class);
            this.im_group_idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.owner_uidAdapter = gson.getAdapter(Long.class);
            this.creator_uidAdapter = gson.getAdapter(Long.class);
            this.upper_limitAdapter = gson.getAdapter(Long.class);
            this.noticeAdapter = gson.getAdapter(String.class);
            this.describeAdapter = gson.getAdapter(String.class);
            this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.owner_userAdapter = gson.getAdapter(BasicUser.class);
            this.title_icon_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter replaces one fallback and returns this, e.g. new
         * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultType("x") makes a missing id read as -1
         * and a missing type as "x".
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_id(long defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        public GsonTypeAdapter setDefaultIm_group_id(String defaultIm_group_id) {
            this.defaultIm_group_id = defaultIm_group_id;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        /**
         * null is a valid argument here because the field is a Long, whereas setDefaultId and
         * setDefaultGroup_id take primitives and cannot be reset to null.
         */
        public GsonTypeAdapter setDefaultOwner_uid(Long defaultOwner_uid) {
            this.defaultOwner_uid = defaultOwner_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultCreator_uid(Long defaultCreator_uid) {
            this.defaultCreator_uid = defaultCreator_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultUpper_limit(Long defaultUpper_limit) {
            this.defaultUpper_limit = defaultUpper_limit;
            return this;
        }

        public GsonTypeAdapter setDefaultNotice(String defaultNotice) {
            this.defaultNotice = defaultNotice;
            return this;
        }

        public GsonTypeAdapter setDefaultDescribe(String defaultDescribe) {
            this.defaultDescribe = defaultDescribe;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
            this.defaultUpdated_at = defaultUpdated_at;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * Any BasicUser given here becomes owner_user for every later read whose object lacks that
         * name.
         */
        public GsonTypeAdapter setDefaultOwner_user(BasicUser defaultOwner_user) {
            this.defaultOwner_user = defaultOwner_user;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle_icon_url(String defaultTitle_icon_url) {
            this.defaultTitle_icon_url = defaultTitle_icon_url;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final UserFamilyInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("group_id");
            group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.name("im_group_id");
            im_group_idAdapter.write(jsonWriter, object.im_group_id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("owner_uid");
            // Nullable properties such as owner_uid are handed to their delegate as they are, so
            // the delegate decides how a null is written.
            owner_uidAdapter.write(jsonWriter, object.owner_uid());
            jsonWriter.name("creator_uid");
            creator_uidAdapter.write(jsonWriter, object.creator_uid());
            jsonWriter.name("upper_limit");
            upper_limitAdapter.write(jsonWriter, object.upper_limit());
            jsonWriter.name("notice");
            noticeAdapter.write(jsonWriter, object.notice());
            jsonWriter.name("describe");
            describeAdapter.write(jsonWriter, object.describe());
            jsonWriter.name("updated_at");
            updated_atAdapter.write(jsonWriter, object.updated_at());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("owner_user");
            // The nested BasicUser is written by Gson's BasicUser adapter, inside this object
            // under the name owner_user.
            owner_userAdapter.write(jsonWriter, object.owner_user());
            jsonWriter.name("title_icon_url");
            title_icon_urlAdapter.write(jsonWriter, object.title_icon_url());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public UserFamilyInfo read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the current defaults, e.g. {"id":3,"name":"n"} yields id 3,
            // group_id 0, name "n" and null for every other reference property.
            long id = defaultId;
            long group_id = defaultGroup_id;
            String im_group_id = defaultIm_group_id;
            String name = defaultName;
            String icon_url = defaultIcon_url;
            Long owner_uid = defaultOwner_uid;
            Long creator_uid = defaultCreator_uid;
            Long upper_limit = defaultUpper_limit;
            String notice = defaultNotice;
            String describe = defaultDescribe;
            ZonedDateTime updated_at = defaultUpdated_at;
            String type = defaultType;
            BasicUser owner_user = defaultOwner_user;
            String title_icon_url = defaultTitle_icon_url;
            // Names may arrive in any order, and a repeated name overwrites the earlier value, so
            // the last occurrence wins.
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "id": {
                        // If the Long delegate returns null for a JSON null, unboxing it into the
                        // primitive id throws NullPointerException; group_id behaves the same.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "group_id": {
                        group_id = group_idAdapter.read(jsonReader);
                        break;
                    }
                    case "im_group_id": {
                        im_group_id = im_group_idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "owner_uid": {
                        // owner_uid stays boxed, so a null from the delegate is stored as null
                        // instead of failing, unlike id and group_id.
                        owner_uid = owner_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "creator_uid": {
                        creator_uid = creator_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "upper_limit": {
                        upper_limit = upper_limitAdapter.read(jsonReader);
                        break;
                    }
                    case "notice": {
                        notice = noticeAdapter.read(jsonReader);
                        break;
                    }
                    case "describe": {
                        describe = describeAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updated_at = updated_atAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "owner_user": {
                        // The nested object is read entirely by the BasicUser adapter, which
                        // leaves the reader at the next name of this object.
                        owner_user = owner_userAdapter.read(jsonReader);
                        break;
                    }
                    case "title_icon_url": {
                        title_icon_url = title_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skips an unknown name's whole value, nested arrays and objects included,
                        // so the loop stays aligned on names; this branch is last, so the missing
                        // break has no effect.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader continues after this object.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order; swapping two of the same type,
            // such as name and notice, would still compile and silently mix the properties.
            return new AutoValue_UserFamilyInfo(id, group_id, im_group_id, name, icon_url, owner_uid, creator_uid, upper_limit, notice, describe, updated_at, type, owner_user, title_icon_url);
        }
    }
}
