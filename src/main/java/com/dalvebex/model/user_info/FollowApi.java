/*
 * Retrofit interface for the follow endpoints: paged lists of followings and followers, following
 * and unfollowing by uid, removing a follower, and fetching a hash of the followings list. Each
 * call returns an RxJava Observable, so the request runs only when the Observable is subscribed.
 */
package com.dalvebex.model.user_info;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.HashResult;
import com.dalvebex.model.user_info.types.PagedApiUser;
import com.dalvebex.model.user_info.types.PagedFollowing;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface FollowApi {

    @GET("/followings")
    Observable<PagedApiUser> getFollowings(@Query("page") int page, @Query("count") int count);

    @GET("/followers")
    Observable<PagedFollowing> getFollowers(@Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/followings/{uid}")
    Observable<BooleanResult> postFollowing(@Path("uid") long following_uid, @Field("channel") String followedChannel);

    /**
     * Both delete calls return an untyped Observable<Object>, so callers get no parsed response
     * model.
     */
    @DELETE("/followers/{uid}")
    Observable<Object> deleteFollower(@Path("uid") long following_uid);

    @DELETE("/followings/{uid}")
    Observable<Object> deleteFollowing(@Path("uid") long uid);

    @GET("/followings/hash")
    Observable<HashResult> getFollowingsHash();

}
