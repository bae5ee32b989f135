/*
 * Declares the discussion group HTTP endpoints as a Retrofit interface, with each method returning
 * an RxJava Observable of the parsed response body. Path parameters fill the braces in the URL,
 * and Query parameters are appended as page and count. FormUrlEncoded methods send their Field
 * values as a form body, and Multipart methods send each PartMap entry as a part named by its key.
 * Paged lists take page and count and come back as PagePosts, PageMembers, PageComments or
 * PageRewardMembers.
 */
package com.dalvebex.model.discussion_group;

import com.dalvebex.model.BooleanResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DiscussionGroupApi {

    /**
     * Only this endpoint carries the Auth-Type:Basic header.
     */
    @GET("/discussion_groups")
    @Headers("Auth-Type:Basic")
    Observable<List<DiscussionGroupInfo>> getDiscussionGroups();

    @GET("/discussion_groups/my_group/{uid}")
    Observable<List<DiscussionGroupInfo>> getJoinedDiscussionGroups(@Path("uid") long uid);

    @GET("/discussion_posts/{group_id}/posts")
    Observable<PagePosts> getDiscussions(@Path("group_id") long group_id, @Query("page") int page, @Query("count") int count);

    @GET("/discussion_posts/my_posts")
    Observable<PagePosts> getMyPost(@Query("page") int page, @Query("count") int count);

    @GET("/discussion_posts/my_comments")
    Observable<PagePosts> getMyComment(@Query("page") int page, @Query("count") int count);


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * paths that start with a slash resolve from the host root instead.
     */
    @POST("discussion_posts/{post_id}/votes/{item_id}")
    Observable<VoteResult> vote(@Path("post_id") long post_id,
                          @Path("item_id") long item_id
    );

    @GET("/discussion_groups/{group_id}/details")
    Observable<DiscussionGroupInfo> getDiscussionGroupDetail(@Path("group_id") long group_id);

    @GET("/discussion_posts/{post_id}/same_voter/{vote_id}")
    Observable<PageMembers> getSameVoters(@Path("post_id") long post_id,
                                    @Path("vote_id") long vote_id,
                                    @Query("page") int page,
                                    @Query("count") int count);

    @GET("/discussion_groups/{group_id}/members")
    Observable<PageMembers> getDiscussionGroupMembers(@Path("group_id") long group_id, @Query("page") int page, @Query("count") int count);

    /**
     * Sends city as a form field in the request body, while group_id goes in the path.
     */
    @FormUrlEncoded
    @POST("/discussion_groups/{group_id}/members")
    Observable<BooleanResult> joinDiscussionGroup(
            @Path("group_id") long group_id, @Field("city") String city
    );

    @DELETE("/discussion_groups/{group_id}/members/{uid}")
    Observable<BooleanResult> leaveDiscussionGroup(@Path("group_id") long group_id,
                                             @Path("uid") long uid
    );

    /**
     * Each PartMap key becomes a part name, and its RequestBody supplies that part's content type
     * and bytes.
     */
    @Multipart
    @POST("/discussion_posts/{group_id}/posts")
    Observable<DiscussionInfo> createPost(@Path("group_id") long group_id, @PartMap() Map<String, RequestBody> post);


    @GET("/discussion_posts/{post_id}/post_details")
    Observable<DiscussionInfo> getDiscussionDetail(@Path("post_id") long post_id);

    @GET("/discussion_posts/{post_id}/comments")
    Observable<PageComments> getDiscussionComments(@Path("post_id") long post_id, @Query("page") int page, @Query("count") int count);

    @GET("/discussion_posts/reward_config")
    Observable<List<Integer>> rewardConfig();

    @GET("/discussion_posts/{discussion_post_id}/reward_user_list")
    Observable<PageRewardMembers> getDiscussionRewardMembers(@Path("discussion_post_id") long discussion_post_id,
                                                       @Query("page") int page,
                                                       @Query("count") int count
    );

    @Multipart
    @POST("/discussion_posts/{post_id}/comments")
    Observable<DiscussionComment> comment(@Path("post_id") long post_id, @PartMap Map<String, RequestBody> body);

    /**
     * Posts with no body; comment_id in the path alone selects the comment.
     */
    @POST("/discussion_posts/comments/{comment_id}/star")
    Observable<BooleanResult> startComment(@Path("comment_id") long comment_id);

    @DELETE("/discussion_posts/{comment_id}/comments")
    Observable<BooleanResult> deleteComment(@Path("comment_id") long comment_id);

    @DELETE("/discussion_posts/{post_id}/posts")
    Observable<BooleanResult> deleteDiscussion(@Path("post_id") long post_id);

    @GET("/discussion_posts/user_setting")
    Observable<CanRewardResult> canReward();

    /**
     * The response type is Object, so Gson parses the body into generic maps, lists or primitives
     * rather than a model class.
     */
    @FormUrlEncoded
    @POST("/discussion_posts/{discussion_post_id}/reward")
    Observable<Object> rewardPost(@Path("discussion_post_id") long discussion_post_id, @Field("coin_amount") int coin_amount);
}
