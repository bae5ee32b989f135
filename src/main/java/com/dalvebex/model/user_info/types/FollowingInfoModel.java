package com.dalvebex.model.user_info.types;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

/**
 * The FollowingInfo table: one row per uid.
 */
public interface FollowingInfoModel {

    String TABLE_NAME = "FollowingInfo";

    String UID = "uid";

    long uid();

    interface Creator<T extends FollowingInfoModel> {
        T create(long uid);
    }

    final class Mapper<T extends FollowingInfoModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return factory.creator.create(cursor.getLong(cursor.getColumnIndexOrThrow(UID)));
        }
    }

    final class Marshal {
        final ContentValues contentValues = new ContentValues();

        Marshal(@Nullable FollowingInfoModel copy) {
            if (copy != null) {
                this.uid(copy.uid());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal uid(long uid) {
            contentValues.put(UID, uid);
            return this;
        }
    }

    final class Factory<T extends FollowingInfoModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        public Marshal marshal(FollowingInfoModel copy) {
            return new Marshal(copy);
        }

        public Mapper<T> select_by_uidMapper() {
            return new Mapper<>(this);
        }
    }
}
