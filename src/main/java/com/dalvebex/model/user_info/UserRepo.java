package com.dalvebex.model.user_info;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.user_info.types.ApiUser;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.FriendInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.model.user_info.types.UserExtraInfo;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Users as the app shows them: read from the server through UserInfoApi and SelfApi and kept in
 * the UserInfo table, with the friend and remark rows of each user composed in on the way out.
 */
public class UserRepo {

    private final UserInfoApi mUserInfoApi;
    private final UserDbAccessor mUserDbAccessor;
    private final SelfApi mSelfApi;
    private final FriendDbAccessor mFriendDbAccessor;
    private final UserExtraDbAccessor mUserExtraDbAccessor;

    @Inject
    UserRepo(UserInfoApi userInfoApi,
             UserDbAccessor userDbAccessor,
             SelfApi selfApi,
             FriendDbAccessor friendDbAccessor,
             UserExtraDbAccessor userExtraDbAccessor) {
        mUserInfoApi = userInfoApi;
        mUserDbAccessor = userDbAccessor;
        mSelfApi = selfApi;
        mFriendDbAccessor = friendDbAccessor;
        mUserExtraDbAccessor = userExtraDbAccessor;
    }

    /**
     * The remark the current user gave this user, or else the user's own name.
     */
    public static String usernameOrRemark(UserInfoModel userInfo) {
        if (userInfo instanceof UserExtraModel && !TextUtils.isEmpty(((UserExtraModel) userInfo).remark())) {
            return ((UserExtraModel) userInfo).remark();
        }
        return userInfo.username();
    }

    public Observable<String> usernameOrRemark(long uid) {
        return otherUserInfo(uid, false).map(UserRepo::usernameOrRemark);
    }

    /**
     * The locally kept remark of this user; emits null when there is none.
     */
    public Observable<String> userRemark(long uid) {
        return Observable.fromCallable(() -> {
            List<UserExtraInfo> extras = mUserExtraDbAccessor.get(uid);
            return extras.isEmpty() ? null : extras.get(0).remark();
        });
    }

    public Observable<BooleanResult> updateUserRemark(long selfUid, long uid, String remark) {
        return mUserInfoApi.updateUserRemark(selfUid, uid, remark)
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                        mUserExtraDbAccessor.put(UserExtraInfo.builder().uid(uid).remark(remark).build());
                    }
                });
    }

    /**
     * The cached user unless refresh is asked for or the user is not cached yet; then the user is
     * read from the server first.
     */
    public Observable<UserInfoModel> otherUserInfo(long uid, boolean refresh) {
        if (!refresh) {
            UserInfoModel cached = mUserDbAccessor.get(uid);
            if (cached != null) {
                return Observable.just(cached);
            }
        }
        return refreshUserInfo(uid);
    }

    public Observable<UserInfoModel> refreshUserInfo(long uid) {
        return mUserInfoApi.userInfo(uid).map(this::save);
    }

    /**
     * The cached row, and every later change of it; the user is read first if not cached.
     */
    public Observable<UserInfoModel> observeUserInfo(long uid) {
        return otherUserInfo(uid, false).flatMap(userInfo -> mUserDbAccessor.observe(uid));
    }

    public Observable<UserInfoModel> searchUser(String username) {
        return mUserInfoApi.searchUser(username).map(this::save);
    }

    /**
     * The users of the given uids in that order: cached ones from the table, the others read from
     * the server in one request and cached. Uids the server does not know are left out.
     */
    public Observable<List<UserInfoModel>> batchUserInfo(long[] uids) {
        return Observable.fromCallable(() -> {
            LongSparseArray<UserInfoModel> users = new LongSparseArray<>();
            List<Long> missing = new ArrayList<>();
            for (long uid : uids) {
                UserInfoModel cached = mUserDbAccessor.get(uid);
                if (cached == null) {
                    missing.add(uid);
                } else {
                    users.put(uid, cached);
                }
            }
            if (!missing.isEmpty()) {
                long[] missingUids = new long[missing.size()];
                for (int i = 0; i < missingUids.length; i++) {
                    missingUids[i] = missing.get(i);
                }
                saveAll(mUserInfoApi.multipleUserInfo(missingUids).toBlocking().first(), users);
            }
            return inOrder(uids, users);
        });
    }

    /**
     * Like batchUserInfo, but every user is read from the server again.
     */
    public Observable<List<UserInfoModel>> batchUserInfoWithoutCache(long[] uids) {
        return mUserInfoApi.multipleUserInfo(uids).map(apiUsers -> {
            LongSparseArray<UserInfoModel> users = new LongSparseArray<>();
            saveAll(apiUsers, users);
            return inOrder(uids, users);
        });
    }

    public Observable<Self> signup(String phone, String password, String code, String deviceId) {
        return mSelfApi.signup(SelfUpdateParam.builder().phone(phone).password(password).code(code).build(), deviceId)
                .doOnNext(mUserDbAccessor::put);
    }

    public Observable<Self> refreshSelf(long uid) {
        return mSelfApi.self(uid).doOnNext(mUserDbAccessor::put);
    }

    public Observable<Self> bindWxPayAccount(long uid, String account) {
        return mSelfApi.bindWxPayAccount(uid, account).doOnNext(mUserDbAccessor::put);
    }

    public Observable<Self> updateAvatar(long uid, String avatarUrl, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.builder().avatar_url(avatarUrl).build(), deviceId, location);
    }

    public Observable<Self> updateUsername(long uid, String username, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.builder().username(username).build(), deviceId, location);
    }

    public Observable<Self> updateSignature(long uid, String signature, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.updateSignature(signature), deviceId, location);
    }

    public Observable<Self> updateGender(long uid, int gender, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.builder().gender(gender).build(), deviceId, location);
    }

    public Observable<Self> updateBirthday(long uid, String birthday, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.builder().birthday(birthday).build(), deviceId, location);
    }

    public Observable<Self> updateFeatureImages(long uid, List<String> featureImages, String deviceId,
            DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.builder().feature_images(featureImages).build(), deviceId, location);
    }

    public Observable<Self> updateVoice(long uid, String voiceUrl, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.updateVoice(voiceUrl), deviceId, location);
    }

    public Observable<Self> updateMarriage(long uid, int marriage, String deviceId, DbLocation location) {
        return updateSelf(uid, SelfUpdateParam.builder().marriage(marriage).build(), deviceId, location);
    }

    public Observable<Self> updateLocation(long uid, String country, String province, String city, String deviceId) {
        return updateSelf(uid, SelfUpdateParam.updateLocation(country, province, city), deviceId, null);
    }

    /**
     * Spends a rename card; on success the cached self carries the new name.
     */
    public Observable<RenameCardCount> rename(long uid, String username, String deviceId, Self self) {
        return mSelfApi.rename(uid, username, deviceId)
                .doOnNext(count -> mUserDbAccessor.put(self.updateUserName(username)));
    }

    private Observable<Self> updateSelf(long uid, SelfUpdateParam param, String deviceId, DbLocation location) {
        return mSelfApi.updateSelf(uid, param, deviceId,
                location == null ? null : location.lat(), location == null ? null : location.lon())
                .doOnNext(mUserDbAccessor::put);
    }

    /**
     * Caches the user and its friendship, and returns it composed with them.
     */
    private UserInfoModel save(ApiUser apiUser) {
        mUserDbAccessor.put(apiUser);
        if (apiUser.is_friend()) {
            mFriendDbAccessor.put(FriendInfo.builder().uid(apiUser.uid()).build());
        } else {
            mFriendDbAccessor.delete(apiUser.uid());
        }
        return mUserDbAccessor.compose(apiUser);
    }

    private void saveAll(List<ApiUser> apiUsers, LongSparseArray<UserInfoModel> into) {
        for (ApiUser apiUser : apiUsers) {
            into.put(apiUser.uid(), save(apiUser));
        }
    }

    private static List<UserInfoModel> inOrder(long[] uids, LongSparseArray<UserInfoModel> users) {
        List<UserInfoModel> list = new ArrayList<>(uids.length);
        for (long uid : uids) {
            UserInfoModel userInfo = users.get(uid);
            if (userInfo != null) {
                list.add(userInfo);
            }
        }
        return list;
    }
}
