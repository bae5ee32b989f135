package com.dalvebex.model.user_info;

import com.dalvebex.model.HashResult;
import com.dalvebex.model.user_info.types.FriendRequest;
import com.dalvebex.model.user_info.types.PagedApiUser;
import com.dalvebex.model.user_info.types.PagedNewFriendRecord;
import com.dalvebex.model.user_info.types.UpdateFriendParam;

import q.g_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for friendship requests, the friend list and new-friend records.
 */
interface FriendInfoApi {

    @FormUrlEncoded
    @POST("/friendship/requests")
    g_2<FriendRequest> sendRequest(@Field("friend_uid") long uid, @Field("channel") String channel);

    @PATCH("/friendship/requests/{request_id}")
    g_2<FriendRequest> acceptRequest(@Path("request_id") long request_id, @Body String body);

    /**
     * Hash of the server friend list, for comparing with local data before a full refresh.
     */
    @GET("/friendship/hash")
    g_2<HashResult> friendListHash();

    /**
     * Paged friend list; page is the page number and count is the page size.
     */
    @GET("/friendship")
    g_2<PagedApiUser> friendList(@Query("page") int page, @Query("count") int count);

    @DELETE("/friendship/{friend_uid}")
    g_2<Object> deleteFriend(@Path("friend_uid") long friendUid);

    @PATCH("/friendship/{friend_uid}")
    g_2<Object> updateFriendInfo(@Path("friend_uid") long uid , @Body UpdateFriendParam updateFriendParam);

    @GET("/friendship/new_friends")
    g_2<PagedNewFriendRecord> getNewFriendRecords(@Query("page") int page,@Query("count") int count);

    /**
     * Resets the unread count of new friends on the server.
     */
    @DELETE("/friendship/new_friends/unread_count")
    g_2<Object> clearNewFriendsUnread();
}
