package com.dalvebex.model.user_info.types;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

/**
 * The UserExtra table: the remark the current user gave another user.
 */
public interface UserExtraModel {

    String TABLE_NAME = "UserExtra";

    String UID = "uid";

    String REMARK = "remark";

    String SELECT_BY_UID = "SELECT *\nFROM UserExtra\nWHERE uid = ?";

    long uid();

    @Nullable
    String remark();

    interface Creator<T extends UserExtraModel> {
        T create(long uid, @Nullable String remark);
    }

    final class Mapper<T extends UserExtraModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            int remark = cursor.getColumnIndexOrThrow(REMARK);
            return factory.creator.create(cursor.getLong(cursor.getColumnIndexOrThrow(UID)),
                    cursor.isNull(remark) ? null : cursor.getString(remark));
        }
    }

    final class Marshal {
        final ContentValues contentValues = new ContentValues();

        Marshal(@Nullable UserExtraModel copy) {
            if (copy != null) {
                this.uid(copy.uid());
                this.remark(copy.remark());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal uid(long uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal remark(String remark) {
            contentValues.put(REMARK, remark);
            return this;
        }
    }

    final class Factory<T extends UserExtraModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        public Marshal marshal(UserExtraModel copy) {
            return new Marshal(copy);
        }

        public Mapper<T> select_by_uidMapper() {
            return new Mapper<>(this);
        }
    }
}
