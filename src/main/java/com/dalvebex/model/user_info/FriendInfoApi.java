/*
 * Retrofit interface for the friendship endpoints: sending and accepting requests, reading the
 * friend list and its hash, deleting or updating a friend, listing new-friend records and clearing
 * their unread count. Each method returns an RxJava Observable, so the request is made when it is
 * subscribed. Paths begin with a slash, so Retrofit resolves them against the host root and
 * ignores any path in the base URL.
 */
package com.dalvebex.model.user_info;

import com.dalvebex.model.HashResult;
import com.dalvebex.model.user_info.types.FriendRequest;
import com.dalvebex.model.user_info.types.PagedApiUser;
import com.dalvebex.model.user_info.types.PagedNewFriendRecord;
import com.dalvebex.model.user_info.types.UpdateFriendParam;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface FriendInfoApi {

    /**
     * Sent as a form-encoded body with the fields friend_uid and channel.
     */
    @FormUrlEncoded
    @POST("/friendship/requests")
    Observable<FriendRequest> sendRequest(@Field("friend_uid") long uid, @Field("channel") String channel);

    /**
     * The request id fills the path, and the String body is encoded by the converter the Retrofit
     * instance uses for String.
     */
    @PATCH("/friendship/requests/{request_id}")
    Observable<FriendRequest> acceptRequest(@Path("request_id") long request_id, @Body String body);

    @GET("/friendship/hash")
    Observable<HashResult> friendListHash();

    /**
     * page and count travel as query parameters, like the paged new-friend records below.
     */
    @GET("/friendship")
    Observable<PagedApiUser> friendList(@Query("page") int page, @Query("count") int count);

    @DELETE("/friendship/{friend_uid}")
    Observable<Object> deleteFriend(@Path("friend_uid") long friendUid);

    @PATCH("/friendship/{friend_uid}")
    Observable<Object> updateFriendInfo(@Path("friend_uid") long uid , @Body UpdateFriendParam updateFriendParam);

    @GET("/friendship/new_friends")
    Observable<PagedNewFriendRecord> getNewFriendRecords(@Query("page") int page,@Query("count") int count);

    @DELETE("/friendship/new_friends/unread_count")
    Observable<Object> clearNewFriendsUnread();
}
