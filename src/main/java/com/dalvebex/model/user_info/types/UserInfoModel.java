package com.dalvebex.model.user_info.types;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

import org.threeten.bp.ZonedDateTime;

/**
 * The UserInfo table: the profile columns cached for every user the app has met. Column order
 * matches DbOpenHelper.createTable.
 */
public interface UserInfoModel {

    String TABLE_NAME = "UserInfo";

    String UID = "uid";
    String ID = "id";
    String USERNAME = "username";
    String GENDER = "gender";
    String COUNTRY = "country";
    String PROVINCE = "province";
    String CITY = "city";
    String AVATAR_URL = "avatar_url";
    String SIGNATURE = "signature";
    String BIRTHDAY = "birthday";
    String LATEST_LOCATION = "latest_location";
    String VOICE_URL = "voice_url";
    String ACHIEVEMENT_LEVEL = "achievement_level";
    String IS_FOLLOWER = "is_follower";
    String LEVEL = "level";
    String PENDANT_DECORATION_URL = "pendant_decoration_url";
    String BACKGROUND_DECORATION_URL = "background_decoration_url";
    String PENDANT_STATIC_DECORATION_URL = "pendant_static_decoration_url";
    String PENDANT_DECORATION_SMALL_URL = "pendant_decoration_small_url";

    String SELECT_IN = "SELECT *\nFROM UserInfo\nWHERE uid IN ";

    String SELECT_BY_UID = "SELECT *\nFROM UserInfo\nWHERE uid = ?";

    long uid();

    @NonNull
    String id();

    @NonNull
    String username();

    int gender();

    @Nullable
    String country();

    @Nullable
    String province();

    @Nullable
    String city();

    @Nullable
    String avatar_url();

    @Nullable
    String signature();

    @Nullable
    ZonedDateTime birthday();

    @Nullable
    DbLocation latest_location();

    @Nullable
    String voice_url();

    @Nullable
    String achievement_level();

    @Nullable
    Boolean is_follower();

    @Nullable
    Integer level();

    @Nullable
    String pendant_decoration_url();

    @Nullable
    String background_decoration_url();

    @Nullable
    String pendant_static_decoration_url();

    @Nullable
    String pendant_decoration_small_url();

    interface Creator<T extends UserInfoModel> {
        T create(long uid, String id, String username, int gender, @Nullable String country, @Nullable String province, @Nullable String city, @Nullable String avatar_url, @Nullable String signature, @Nullable ZonedDateTime birthday, @Nullable DbLocation latest_location, @Nullable String voice_url, @Nullable String achievement_level, @Nullable Boolean is_follower, @Nullable Integer level, @Nullable String pendant_decoration_url, @Nullable String background_decoration_url, @Nullable String pendant_static_decoration_url, @Nullable String pendant_decoration_small_url);
    }

    final class Mapper<T extends UserInfoModel> implements RowMapper<T> {
        private final Factory<T> userInfoModelFactory;

        public Mapper(Factory<T> userInfoModelFactory) {
            this.userInfoModelFactory = userInfoModelFactory;
        }

        /**
         * Columns are looked up by name: databases upgraded step by step have the added columns
         * at the end, not in createTable order.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return userInfoModelFactory.creator.create(
                    cursor.getLong(cursor.getColumnIndexOrThrow(UID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(USERNAME)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(GENDER)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(COUNTRY)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(COUNTRY)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(PROVINCE)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(PROVINCE)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(CITY)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(CITY)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(AVATAR_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(AVATAR_URL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(SIGNATURE)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(SIGNATURE)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(BIRTHDAY)) ? null : userInfoModelFactory.birthdayAdapter.decode(cursor.getString(cursor.getColumnIndexOrThrow(BIRTHDAY))),
                    cursor.isNull(cursor.getColumnIndexOrThrow(LATEST_LOCATION)) ? null : userInfoModelFactory.latest_locationAdapter.decode(cursor.getString(cursor.getColumnIndexOrThrow(LATEST_LOCATION))),
                    cursor.isNull(cursor.getColumnIndexOrThrow(VOICE_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(VOICE_URL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(ACHIEVEMENT_LEVEL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(ACHIEVEMENT_LEVEL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(IS_FOLLOWER)) ? null : cursor.getInt(cursor.getColumnIndexOrThrow(IS_FOLLOWER)) == 1,
                    cursor.isNull(cursor.getColumnIndexOrThrow(LEVEL)) ? null : cursor.getInt(cursor.getColumnIndexOrThrow(LEVEL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(PENDANT_DECORATION_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(PENDANT_DECORATION_URL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(BACKGROUND_DECORATION_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(BACKGROUND_DECORATION_URL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(PENDANT_STATIC_DECORATION_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(PENDANT_STATIC_DECORATION_URL)),
                    cursor.isNull(cursor.getColumnIndexOrThrow(PENDANT_DECORATION_SMALL_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(PENDANT_DECORATION_SMALL_URL)));
        }
    }

    final class Marshal {
        final ContentValues contentValues = new ContentValues();
        private final ColumnAdapter<ZonedDateTime, String> birthdayAdapter;
        private final ColumnAdapter<DbLocation, String> latest_locationAdapter;

        Marshal(@Nullable UserInfoModel copy, ColumnAdapter<ZonedDateTime, String> birthdayAdapter,
                ColumnAdapter<DbLocation, String> latest_locationAdapter) {
            this.birthdayAdapter = birthdayAdapter;
            this.latest_locationAdapter = latest_locationAdapter;
            if (copy != null) {
                this.uid(copy.uid());
                this.id(copy.id());
                this.username(copy.username());
                this.gender(copy.gender());
                this.country(copy.country());
                this.province(copy.province());
                this.city(copy.city());
                this.avatar_url(copy.avatar_url());
                this.signature(copy.signature());
                this.birthday(copy.birthday());
                this.latest_location(copy.latest_location());
                this.voice_url(copy.voice_url());
                this.achievement_level(copy.achievement_level());
                this.is_follower(copy.is_follower());
                this.level(copy.level());
                this.pendant_decoration_url(copy.pendant_decoration_url());
                this.background_decoration_url(copy.background_decoration_url());
                this.pendant_static_decoration_url(copy.pendant_static_decoration_url());
                this.pendant_decoration_small_url(copy.pendant_decoration_small_url());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal uid(long uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal id(String id) {
            contentValues.put(ID, id);
            return this;
        }

        public Marshal username(String username) {
            contentValues.put(USERNAME, username);
            return this;
        }

        public Marshal gender(int gender) {
            contentValues.put(GENDER, gender);
            return this;
        }

        public Marshal country(String country) {
            contentValues.put(COUNTRY, country);
            return this;
        }

        public Marshal province(String province) {
            contentValues.put(PROVINCE, province);
            return this;
        }

        public Marshal city(String city) {
            contentValues.put(CITY, city);
            return this;
        }

        public Marshal avatar_url(String avatar_url) {
            contentValues.put(AVATAR_URL, avatar_url);
            return this;
        }

        public Marshal signature(String signature) {
            contentValues.put(SIGNATURE, signature);
            return this;
        }

        public Marshal birthday(ZonedDateTime birthday) {
            if (birthday != null) {
                contentValues.put(BIRTHDAY, birthdayAdapter.encode(birthday));
            } else {
                contentValues.putNull(BIRTHDAY);
            }
            return this;
        }

        public Marshal latest_location(DbLocation latest_location) {
            if (latest_location != null) {
                contentValues.put(LATEST_LOCATION, latest_locationAdapter.encode(latest_location));
            } else {
                contentValues.putNull(LATEST_LOCATION);
            }
            return this;
        }

        public Marshal voice_url(String voice_url) {
            contentValues.put(VOICE_URL, voice_url);
            return this;
        }

        public Marshal achievement_level(String achievement_level) {
            contentValues.put(ACHIEVEMENT_LEVEL, achievement_level);
            return this;
        }

        public Marshal is_follower(Boolean is_follower) {
            if (is_follower == null) {
                contentValues.putNull(IS_FOLLOWER);
            } else {
                contentValues.put(IS_FOLLOWER, is_follower ? 1 : 0);
            }
            return this;
        }

        public Marshal level(Integer level) {
            contentValues.put(LEVEL, level);
            return this;
        }

        public Marshal pendant_decoration_url(String pendant_decoration_url) {
            contentValues.put(PENDANT_DECORATION_URL, pendant_decoration_url);
            return this;
        }

        public Marshal background_decoration_url(String background_decoration_url) {
            contentValues.put(BACKGROUND_DECORATION_URL, background_decoration_url);
            return this;
        }

        public Marshal pendant_static_decoration_url(String pendant_static_decoration_url) {
            contentValues.put(PENDANT_STATIC_DECORATION_URL, pendant_static_decoration_url);
            return this;
        }

        public Marshal pendant_decoration_small_url(String pendant_decoration_small_url) {
            contentValues.put(PENDANT_DECORATION_SMALL_URL, pendant_decoration_small_url);
            return this;
        }

    }

    final class Factory<T extends UserInfoModel> {
        public final Creator<T> creator;
        public final ColumnAdapter<ZonedDateTime, String> birthdayAdapter;
        public final ColumnAdapter<DbLocation, String> latest_locationAdapter;

        public Factory(Creator<T> creator, ColumnAdapter<ZonedDateTime, String> birthdayAdapter,
                ColumnAdapter<DbLocation, String> latest_locationAdapter) {
            this.creator = creator;
            this.birthdayAdapter = birthdayAdapter;
            this.latest_locationAdapter = latest_locationAdapter;
        }

        public Marshal marshal(UserInfoModel copy) {
            return new Marshal(copy, birthdayAdapter, latest_locationAdapter);
        }

        public Mapper<T> select_by_uidMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> select_inMapper() {
            return new Mapper<>(this);
        }
    }
}
