package com.dalvebex.model.user_info;

import android.text.TextUtils;

import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.model.user_info.types.ApiUser;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.FriendInfo;
import com.dalvebex.model.user_info.types.FriendRequest;
import com.dalvebex.model.user_info.types.PagedApiUser;
import com.dalvebex.model.user_info.types.UserExtraInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Keeps the local FriendInfo table in step with the friendship API, and builds the friend list
 * from local rows when the server's list hash matches the local one.
 */
public class FriendRepo {

    private final FriendInfoApi mFriendInfoApi;
    private final FriendDbAccessor mFriendDbAccessor;
    private final UserDbAccessor mUserDbAccessor;
    private final UserExtraDbAccessor mUserExtraDbAccessor;
    private final UserRepo mUserRepo;
    private final VipApi mVipApi;

    @Inject
    FriendRepo(FriendInfoApi friendInfoApi,
               FriendDbAccessor friendDbAccessor,
               UserDbAccessor userDbAccessor,
               UserExtraDbAccessor userExtraDbAccessor,
               UserRepo userRepo,
               VipApi vipApi) {
        mFriendInfoApi = friendInfoApi;
        mFriendDbAccessor = friendDbAccessor;
        mUserDbAccessor = userDbAccessor;
        mUserExtraDbAccessor = userExtraDbAccessor;
        mUserRepo = userRepo;
        mVipApi = vipApi;
    }

    /**
     * True when the uid is in the local friend table; the server is not asked.
     */
    public Observable<Boolean> checkFriendship(long uid) {
        return Observable.fromCallable(() -> !mFriendDbAccessor.get(uid).isEmpty());
    }

    /**
     * The local row goes only after the server has deleted the friendship.
     */
    public Observable<Object> deleteFriend(long uid) {
        return mFriendInfoApi.deleteFriend(uid).doOnNext(o -> mFriendDbAccessor.delete(uid));
    }

    /**
     * Sends a friend request; message goes with it as the channel when withMessage is set.
     */
    public Observable<FriendRequest> sendRequest(long uid, boolean withMessage, String message) {
        return mFriendInfoApi.sendRequest(uid, withMessage ? message : null);
    }

    /**
     * Accepts the request; the requester is then kept as a friend locally.
     */
    public Observable<FriendRequest> acceptRequest(long requestId, long friendUid) {
        return mFriendInfoApi.acceptRequest(requestId, "accepted")
                .doOnNext(request -> mFriendDbAccessor.put(FriendInfo.builder().uid(friendUid).build()));
    }

    /**
     * The friend list: from the local tables when their hash matches the server's, or else read
     * page by page from the server and cached. With checkVip, VIP info is merged in.
     */
    public Observable<List<Friend>> getFriends(boolean checkVip) {
        return Observable.zip(
                Observable.fromCallable(mFriendDbAccessor::getAllFriendInfo),
                mFriendInfoApi.friendListHash(),
                (local, hashResult) -> TextUtils.equals(hash(local), hashResult.hash().toLowerCase())
                        ? localFriendList(local) : refreshFriendList())
                .map(friends -> {
                    if (checkVip) {
                        checkVip(friends);
                    }
                    return friends;
                });
    }

    private String hash(List<FriendInfo> data) {
        StringBuilder uids = new StringBuilder();
        for (FriendInfo friendInfo : data) {
            uids.append(friendInfo.uid());
        }
        return FileNameHasher.hash(uids.toString()).toLowerCase();
    }

    private List<Friend> refreshFriendList() {
        List<Friend> friends = new ArrayList<>();
        int page = 1;
        while (page > 0) {
            PagedApiUser pagedApiUser = mFriendInfoApi.friendList(page, 100).toBlocking().first();
            page = pagedApiUser.next();
            for (ApiUser apiUser : pagedApiUser.data()) {
                friends.add(Friend.compose(apiUser, FriendInfo.builder().uid(apiUser.uid()).build(), extra(apiUser.uid())));
            }
        }
        // The tables are rewritten only after every page has loaded.
        mFriendDbAccessor.replace(friends);
        mUserDbAccessor.put(friends);
        return friends;
    }

    private List<Friend> localFriendList(List<FriendInfo> data) {
        long[] uids = new long[data.size()];
        for (int i = 0; i < uids.length; i++) {
            uids[i] = data.get(i).uid();
        }
        List<UserInfoModel> userInfos = mUserDbAccessor.getIn(uids);
        List<Friend> friends = new ArrayList<>(userInfos.size());
        for (UserInfoModel userInfo : userInfos) {
            friends.add(Friend.compose(userInfo, FriendInfo.builder().uid(userInfo.uid()).build(), extra(userInfo.uid())));
        }
        return friends;
    }

    private UserExtraInfo extra(long uid) {
        List<UserExtraInfo> extras = mUserExtraDbAccessor.get(uid);
        return extras.isEmpty() ? UserExtraInfo.fake() : extras.get(0);
    }

    private void checkVip(List<Friend> friends) {
        // VIP info is asked for in batches of at most 20 uids, as FollowRepo does.
        for (int start = 0; start < friends.size(); start += 20) {
            int end = Math.min(start + 20, friends.size());
            long[] uids = new long[end - start];
            for (int i = start; i < end; i++) {
                uids[i - start] = friends.get(i).uid();
            }
            for (VipInfo vipInfo : mVipApi.vipInfoCheck(uids).toBlocking().first()) {
                for (int i = start; i < end; i++) {
                    if (friends.get(i).uid() == vipInfo.uid()) {
                        friends.set(i, Friend.setVip(friends.get(i), vipInfo));
                    }
                }
            }
        }
    }
}
