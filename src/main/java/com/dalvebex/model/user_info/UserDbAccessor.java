package com.dalvebex.model.user_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.dalvebex.common.utils.datetime.DateStringConverter;
import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.FriendInfo;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserExtraInfo;
import com.dalvebex.model.user_info.types.UserInfoCreator;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import rx.Observable;

/**
 * The UserInfo table: users cached as they come from the server. A user read back by uid is
 * composed with its FriendInfo and UserExtra rows, as a Friend or a NonFriend.
 */
class UserDbAccessor {

    private final BriteDatabase mBriteDatabase;
    private final FriendDbAccessor mFriendDbAccessor;
    private final UserExtraDbAccessor mUserExtraDbAccessor;
    private final UserInfoModel.Factory<BasicUser> mFactory;
    private final RowMapper<BasicUser> mMapper;

    @Inject
    UserDbAccessor(BriteDatabase briteDatabase, FriendDbAccessor friendDbAccessor,
            UserExtraDbAccessor userExtraDbAccessor, Gson gson) {
        mBriteDatabase = briteDatabase;
        mFriendDbAccessor = friendDbAccessor;
        mUserExtraDbAccessor = userExtraDbAccessor;
        // latest_location is kept as its JSON text.
        ColumnAdapter<DbLocation, String> locationAdapter = new ColumnAdapter<DbLocation, String>() {
            @Override
            public DbLocation decode(String databaseValue) {
                return gson.fromJson(databaseValue, DbLocation.class);
            }

            @Override
            public String encode(DbLocation value) {
                return gson.toJson(value, DbLocation.class);
            }
        };
        mFactory = new UserInfoModel.Factory<>(UserInfoCreator.CREATOR,
                new DateStringConverter(DateTimeFormatHolder.getFormatter()), locationAdapter);
        mMapper = mFactory.select_by_uidMapper();
    }

    void put(UserInfoModel userInfo) {
        mBriteDatabase.insert(UserInfoModel.TABLE_NAME, mFactory.marshal(userInfo).asContentValues(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    void put(List<? extends UserInfoModel> userInfos) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            for (int i = 0, size = userInfos.size(); i < size; i++) {
                put(userInfos.get(i));
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * The cached rows of the given uids, in table order; uids with no row are left out.
     */
    List<UserInfoModel> getIn(long[] uids) {
        List<UserInfoModel> userInfos = new ArrayList<>(uids.length);
        if (uids.length == 0) {
            return userInfos;
        }
        StringBuilder sql = new StringBuilder(UserInfoModel.SELECT_IN).append('(');
        String[] args = new String[uids.length];
        for (int i = 0; i < uids.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(uids[i]);
        }
        sql.append(')');
        Cursor cursor = mBriteDatabase.query(sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                userInfos.add(mMapper.map(cursor));
            }
            return userInfos;
        } finally {
            cursor.close();
        }
    }

    /**
     * The cached user composed with its friend and remark rows, or null when it is not cached.
     */
    UserInfoModel get(long uid) {
        Cursor cursor = mBriteDatabase.query(UserInfoModel.SELECT_BY_UID, String.valueOf(uid));
        try {
            return cursor.moveToFirst() ? compose(mMapper.map(cursor)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Emits the cached user again on each change of UserInfo, as long as the row exists.
     */
    Observable<UserInfoModel> observe(long uid) {
        return mBriteDatabase.createQuery(UserInfoModel.TABLE_NAME, UserInfoModel.SELECT_BY_UID,
                String.valueOf(uid))
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        return cursor != null && cursor.moveToFirst()
                                ? compose(mMapper.map(cursor)) : null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                })
                .filter(userInfo -> userInfo != null);
    }

    /**
     * The user as a Friend when a FriendInfo row has its uid, or else as a NonFriend; either way
     * with the remark kept for it.
     */
    UserInfoModel compose(UserInfoModel userInfo) {
        List<UserExtraInfo> extras = mUserExtraDbAccessor.get(userInfo.uid());
        UserExtraInfo extra = extras.isEmpty() ? UserExtraInfo.fake() : extras.get(0);
        List<FriendInfo> friendInfos = mFriendDbAccessor.get(userInfo.uid());
        if (friendInfos.isEmpty()) {
            return NonFriend.compose(userInfo, extra);
        }
        return Friend.compose(userInfo, friendInfos.get(0), extra);
    }
}
