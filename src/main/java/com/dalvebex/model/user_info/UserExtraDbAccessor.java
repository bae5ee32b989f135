package com.dalvebex.model.user_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.dalvebex.model.user_info.types.UserExtraInfo;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * The UserExtra table: the remark the current user keeps for another user.
 */
class UserExtraDbAccessor {

    private static final UserExtraModel.Factory<UserExtraInfo> FACTORY =
            new UserExtraModel.Factory<>((uid, remark) -> UserExtraInfo.builder().uid(uid).remark(remark).build());

    private static final RowMapper<UserExtraInfo> MAPPER = FACTORY.select_by_uidMapper();

    private final BriteDatabase mBriteDatabase;

    @Inject
    UserExtraDbAccessor(BriteDatabase briteDatabase) {
        mBriteDatabase = briteDatabase;
    }

    void put(UserExtraInfo userExtraInfo) {
        mBriteDatabase.insert(UserExtraModel.TABLE_NAME, FACTORY.marshal(userExtraInfo).asContentValues(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns at most one row.
     */
    List<UserExtraInfo> get(long uid) {
        Cursor cursor = mBriteDatabase.query(UserExtraModel.SELECT_BY_UID, String.valueOf(uid));
        try {
            return cursor.moveToFirst() ? Collections.singletonList(MAPPER.map(cursor)) : Collections.emptyList();
        } finally {
            cursor.close();
        }
    }
}
