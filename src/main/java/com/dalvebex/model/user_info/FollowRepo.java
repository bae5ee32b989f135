/*
 * Keeps the user's following list in step between the server and the local FollowingInfo table,
 * and reads followers from the server. Writes go to the server first and change the local table
 * only after the server answers. getFollowings compares a digest of the local uids with the
 * server's digest, then either builds the list from the local user tables or pages the whole list
 * from the server and rewrites the table. Several paths block on network calls with toBlocking(),
 * so they must run off the main thread. Lists of Following can be given VIP data fetched in
 * batches of at most 20 uids.
 */
package com.dalvebex.model.user_info;

import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.user_info.types.ApiUser;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Follower;
import com.dalvebex.model.user_info.types.Following;
import com.dalvebex.model.user_info.types.FollowingInfo;
import com.dalvebex.model.user_info.types.PagedApiUser;
import com.dalvebex.model.user_info.types.PagedFollowing;
import com.dalvebex.model.user_info.types.UserExtraInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class FollowRepo {

    private final FollowingDbAccessor mFollowingDbAccessor;
    private final FollowApi mFollowApi;
    private final UserDbAccessor mUserDbAccessor;
    private final UserExtraDbAccessor mUserExtraDbAccessor;
    private final UserRepo mUserRepo;
    private final VipApi mVipApi;

    @Inject
    FollowRepo(FollowApi followApi,
               FollowingDbAccessor followingDbAccessor,
               UserDbAccessor userDbAccessor,
               UserExtraDbAccessor userExtraDbAccessor,
               UserRepo userRepo,
               VipApi vipApi) {
        mFollowApi = followApi;
        mFollowingDbAccessor = followingDbAccessor;
        mUserDbAccessor = userDbAccessor;
        mUserExtraDbAccessor = userExtraDbAccessor;
        mUserRepo = userRepo;
        mVipApi = vipApi;
    }

    public Observable<Object> deleteFollowing(long uid) {
        // The local row is removed in doOnNext, so only after the server call emits; if the server
        // call errors, the local table keeps the uid.
        return mFollowApi.deleteFollowing(uid)
                .doOnNext(o -> mFollowingDbAccessor.delete(uid));
    }

    /**
     * Drops the uid from the local following table only; the server is not asked.
     */
    public void deleteLocalFollowing(long uid) {
        mFollowingDbAccessor.delete(uid);
    }

    public Observable<Object> deleteFollower(long uid) {
        // Only the server is called here; nothing local is changed for followers.
        return mFollowApi.deleteFollower(uid);
    }

    public Observable<BooleanResult> addFollowing(long uid, String extra) {
        // An extra of "danmu" counts as no remark, and an empty remark is sent as null, so
        // "danmu", "" and null all post without a remark.
        String remark = "danmu".equals(extra) ? null : extra;
        return mFollowApi.postFollowing(uid, TextUtils.isEmpty(remark) ? null : remark)
                .map(r -> {
                    if (r.isSuccess()) {
                        // On success the local table gets a row built with only the uid set, so
                        // checkFollowing sees the uid at once, without a full refresh.
                        mFollowingDbAccessor.put(FollowingInfo.builder().uid(uid).build());
                        RecommendPrefUtil.addFollowing();
                    }
                    return r;
                })
                .flatMap(r -> mUserRepo.refreshUserInfo(uid).map(userInfo -> r));
    }

    // This function does not care if local and remote are in inconsistence, just get raw data from remote.
    public Observable<List<Following>> getFollowers() {
        // The work runs at subscription, on the subscribing thread, because every server call
        // inside blocks.
        return Observable.create(subscriber -> {
            List<Following> followers = new ArrayList<>();

            int page = 1;
            // Pages start at 1 with 100 per request, and the loop ends once next() returns zero or
            // less, so a first page answering 0 makes only one request.
            while (page > 0) {
                PagedFollowing pagedFollowings = mFollowApi.getFollowers(page, 100).toBlocking().first();
                page = pagedFollowings.next();
                for (Follower follower : pagedFollowings.data()) {
                    // Each follower costs one more blocking remark lookup, so N followers mean N
                    // extra calls; the looked-up remark goes through follower.remark(...) before
                    // conversion.
                    String remark = mUserRepo.userRemark(follower.uid()).toBlocking().first();
                    followers.add(Following.createFrom(follower.remark(remark), UserExtraInfo.fake()));
                }
            }
            // Followers get a placeholder extra from UserExtraInfo.fake(), then VIP data, which
            // can move entries to the end of the list (see checkVip).
            checkVip(followers);
            subscriber.onNext(followers);
            subscriber.onCompleted();
        });
    }

    /**
     * Emits the server's followers minus those whose uid is already in the local following table;
     * followers 1, 2, 3 with local following {2} give 1, 3. If either list is null or empty, the
     * server list passes through unchanged.
     */
    public Observable<List<Following>> getFollowersMaybe() {
        return getFollowers().map(followingList -> {
            if (followingList == null || followingList.size() == 0) {
                return followingList;
            }
            List<FollowingInfo> localFollowingList = mFollowingDbAccessor.getAllFollowingInfo();
            if (localFollowingList == null || localFollowingList.size() == 0) {
                return followingList;
            }
            List<Following> res = new ArrayList<>();
            for (Following user : followingList) {
                // One single-row table query per follower.
                boolean isFollowing = checkFollowing(user.uid()).toBlocking().first();
                if (!isFollowing) {
                    res.add(user);
                }
            }
            return res;
        });
    }

    public Observable<List<Following>> getFollowings(boolean checkVip) {
        // Both sources are read on subscription: fromCallable reads the table and hashes its uids,
        // the server returns its own hash, and zip waits for both. When the digests match and the
        // table is empty, the result is an empty list and the user table is not queried.
        return Observable.zip(
                Observable.fromCallable(this::localFollowingListHash),
                mFollowApi.getFollowingsHash(),
                (localData, hashResult) -> {
                    // The server hash is lowercased because hashLocalFollowingList also returns
                    // lower case, so a difference in letter case alone does not force a refresh.
                    if (TextUtils.equals(localData.second, hashResult.hash().toLowerCase())) {
                        // Local data has become *complete and consistent*, so locally we can get following list.
                        return localData.first.isEmpty() ? Collections.emptyList() : localFollowingList(localData.first, checkVip);
                    } else {
                        // Local data has become *incomplete or inconsistence*, so we need to refresh the following list.
                        return refreshFollowingList(checkVip);
                    }
                }
        );
    }

    /**
     * Check if given uid in local following list.
     */
    public Observable<Boolean> checkFollowing(long uid) {
        // Observable.just evaluates the query when checkFollowing is called, not at subscription,
        // so the answer reflects the table at call time; true when a row with that uid exists.
        return Observable.just(mFollowingDbAccessor.get(uid)).map(r -> !r.isEmpty());
    }

    /**
     * Unboxes each Long into the primitive array the VIP API takes.
     */
    private long[] toArray(List<Long> list) {
        long[] array = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Adds VIP data to the given list in place. Uids go out in batches of at most 20, so 45 uids
     * make calls of 20, 20 and 5. Each returned VipInfo is matched to the entry at the position of
     * its uid. That entry is removed and the result of Following.setVip is appended, so VIP
     * entries move to the end and the rest keep their order.
     */
    private void checkVip(List<Following> followingsData) {
        List<Long> needCheckVipUidList = new ArrayList<>();
        for (int index = 0; index < followingsData.size(); index++) {
            needCheckVipUidList.add(followingsData.get(index).uid());
        }

        // The loop shrinks only this copy, so needCheckVipUidList keeps the original positions for
        // the lookups below.
        List<Long> remainVipUidList = new ArrayList<>(needCheckVipUidList);

        // VIP info is queried in batches of at most 20 uids.
        List<VipInfo> vipInfoList = new ArrayList<>();
        while (remainVipUidList.size() > 0) {
            if (remainVipUidList.size() <= 20) {
                vipInfoList.addAll(mVipApi.vipInfoCheck(toArray(remainVipUidList)).toBlocking().first());
                break;
            } else {
                List<Long> portion = new ArrayList<>(remainVipUidList.subList(0, 20));
                vipInfoList.addAll(mVipApi.vipInfoCheck(toArray(portion)).toBlocking().first());
                remainVipUidList.removeAll(portion);
            }
        }
        if (vipInfoList.size() > 0) {
            // Lookups use positions in the unchanged list, which is why removals and additions are
            // gathered first and applied only after the loop.
            List<Following> tmpRemoveFollowingList = new ArrayList<>();
            List<Following> tmpAddFollowingList = new ArrayList<>();
            for (int j = 0; j < vipInfoList.size(); j++) {
                tmpRemoveFollowingList.add(
                        followingsData.get(needCheckVipUidList.indexOf(vipInfoList.get(j).uid()))
                );
                tmpAddFollowingList.add(
                        Following.setVip(followingsData.get(needCheckVipUidList.indexOf(vipInfoList.get(j).uid())), vipInfoList.get(j))
                );
            }
            followingsData.removeAll(tmpRemoveFollowingList);
            followingsData.addAll(tmpAddFollowingList);
        }
    }

    /**
     * Same batching and replace-then-append pattern as checkVip, but for colorful names: each
     * entry that nameCheck returns is swapped for Following.setColorfulName with its
     * username_effect(), and those entries move to the end.
     */
    private void checkName(List<Following> followingsData) {
        List<Long> needCheckNameUidList = new ArrayList<>();
        for (int index = 0; index < followingsData.size(); index++) {
            needCheckNameUidList.add(followingsData.get(index).uid());
        }

        List<Long> remainNameUidList = new ArrayList<>(needCheckNameUidList);

        // Colorful names are queried in batches of at most 20 uids.
        List<ColorfulName> nameInfoList = new ArrayList<>();
        while (remainNameUidList.size() > 0) {
            if (remainNameUidList.size() <= 20) {
                nameInfoList.addAll(mVipApi.nameCheck(toArray(remainNameUidList)).toBlocking().first());
                break;
            } else {
                List<Long> portion = new ArrayList<>(remainNameUidList.subList(0, 20));
                nameInfoList.addAll(mVipApi.nameCheck(toArray(portion)).toBlocking().first());
                remainNameUidList.removeAll(portion);
            }
        }

        if (nameInfoList.size() > 0) {
            List<Following> tmpRemoveFollowingList = new ArrayList<>();
            List<Following> tmpAddFollowingList = new ArrayList<>();
            for (int j = 0; j < nameInfoList.size(); j++) {
                tmpRemoveFollowingList.add(
                        followingsData.get(needCheckNameUidList.indexOf(nameInfoList.get(j).uid()))
                );
                tmpAddFollowingList.add(
                        Following.setColorfulName(followingsData.get(needCheckNameUidList.indexOf(nameInfoList.get(j).uid())), nameInfoList.get(j).username_effect())
                );
            }
            followingsData.removeAll(tmpRemoveFollowingList);
            followingsData.addAll(tmpAddFollowingList);
        }
    }

    /**
     * Reads the table once and pairs the rows with their digest, so getFollowings compares and
     * reuses the same snapshot.
     */
    private Pair<List<FollowingInfo>, String> localFollowingListHash() {
        List<FollowingInfo> data = mFollowingDbAccessor.getAllFollowingInfo();
        return Pair.create(data, hashLocalFollowingList(data));
    }

    /**
     * Joins the uids with no separator, in the order the table returns them, then hashes the
     * string with FileNameHasher and lowercases it; uids 12 and 34 give the input "1234".
     */
    private String hashLocalFollowingList(List<FollowingInfo> data) {
        StringBuilder fortune = new StringBuilder();
        for (FollowingInfo followingInfo : data) {
            fortune.append(followingInfo.uid());
        }
        return FileNameHasher.hash(fortune.toString()).toLowerCase();
    }

    /**
     * Pages every following at 100 per request until next() is zero or less. It then rewrites the
     * FollowingInfo table in one transaction and stores the users. VIP data is added only after
     * both writes, so the stored rows carry the placeholder extra and no VIP data.
     */
    private List<Following> refreshFollowingList(boolean checkVip) {
        List<Following> followings = new ArrayList<>();
        int page = 1;
        while (page > 0) {
            PagedApiUser pagedApiUser = mFollowApi.getFollowings(page, 100).toBlocking().first();
            page = pagedApiUser.next();
            for (ApiUser apiUser : pagedApiUser.data()) {
                followings.add(Following.createFrom(apiUser, UserExtraInfo.fake()));
            }
        }
        mFollowingDbAccessor.replace(followings);
        mUserDbAccessor.put(followings);
        if (checkVip) {
            checkVip(followings);
        }
        return followings;
    }

    private List<Following> localFollowingList(List<FollowingInfo> data, boolean checkVip) {
        // Only cached users whose uids are in the table come back, so missing users are dropped
        // and the result can be shorter than data; this is only logged. Order follows what getIn
        // returns.
        List<UserInfoModel> userInfos = mUserDbAccessor.getIn(extractUids(data));
        if (userInfos.size() != data.size()) {
            Timber.d("getFollowings -> localFollowingList, not all following cached!");
        }

        List<Following> followings = new ArrayList<>(userInfos.size());
        for (int i = 0, size = userInfos.size(); i < size; i++) {
            followings.add(findAndCompose(userInfos.get(i), data));
        }
        if (checkVip) {
            checkVip(followings);
        }
        return followings;
    }

    /**
     * Pairs a cached user with its FollowingInfo row, found by linear search, and the first cached
     * extra, or a placeholder extra when none is stored.
     */
    private Following findAndCompose(UserInfoModel userInfo, List<FollowingInfo> data) {
        FollowingInfo followingInfo = null;
        for (int i = 0, size = data.size(); i < size; i++) {
            if (data.get(i).uid() == userInfo.uid()) {
                followingInfo = data.get(i);
                break;
            }
        }
        List<UserExtraInfo> extras = mUserExtraDbAccessor.get(userInfo.uid());
        UserExtraInfo extra = extras.isEmpty() ? UserExtraInfo.fake() : extras.get(0);

        return Following.compose(userInfo, followingInfo, extra);
    }

    private long[] extractUids(List<FollowingInfo> data) {
        long[] uids = new long[data.size()];
        for (int i = 0, size = data.size(); i < size; i++) {
            uids[i] = data.get(i).uid();
        }
        return uids;
    }
}
