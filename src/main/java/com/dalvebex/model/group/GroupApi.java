/*
 * Declares the group and family HTTP endpoints as Retrofit methods returning RxJava Observables.
 * Retrofit builds each request from the annotations. The response body is parsed into the model
 * types above, such as GroupRankData, GroupSettingInfo and FamilyMemberData.
 */
package com.dalvebex.model.group;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.group.types.PatchGroupInfo;

import java.util.List;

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

public interface GroupApi {

    /**
     * The leading slash in every path makes Retrofit resolve it against the host of the base URL,
     * replacing any path the base URL carries.
     */
    @GET("/groups/{group_id}")
    Observable<GroupInfo> groupInfo(@Path("group_id") long groupId);

    /**
     * Retrofit repeats the array query parameter once per element, for example
     * im_group_ids[]=a&im_group_ids[]=b.
     */
    @GET("/groups/batch_info")
    Observable<List<GroupInfo>> batchGroupInfo(@Query("im_group_ids[]") String[] ids);

    @GET("/groups/{group_id}/members")
    Observable<GroupMembersInfo> getGroupMembers(@Path("group_id") long groupId);

    @POST("/groups")
    @FormUrlEncoded
    Observable<GroupInfo> createGroup(@Field("name") String name);

    @POST("/groups/family")
    @FormUrlEncoded
    Observable<GroupInfo> createFamily(@Field("name") String name, @Field("icon_url") String iconUrl, @Field("describe") String des);

    /**
     * Each uid in the array is sent as its own uids[] form field. Form-encoded methods need at
     * least one field.
     */
    @POST("/groups/{group_id}/members")
    @FormUrlEncoded
    Observable<BooleanResult> addGroupMembers(@Path("group_id") long groupId, @Field("channel") String channel, @Field("uids[]") long[] uids);

    /**
     * uids is placed into the path as one string, so callers must join several ids themselves
     * before calling.
     */
    @DELETE("/groups/{group_id}/members/{uids}")
    Observable<BooleanResult> leaveGroup(@Path("group_id") long groupId, @Path("uids") String uids);

    @DELETE("/groups/{group_id}")
    Observable<Object> dissolveGroup(@Path("group_id") long groupId);

    @PATCH("/groups/{group_id}/rename")
    Observable<GroupInfo> patchFamilyInfo(@Path("group_id") long groupId, @Body PatchGroupInfo patchGroupInfo);

    @PATCH("/groups/{group_id}")
    Observable<GroupInfo> patchGroupInfo(@Path("group_id") long groupId, @Body PatchGroupInfo patchGroupInfo);

    /**
     * This and patchGroupVerify send a PATCH to the same settings path, each with only its own
     * query flag. The returned settings carry both flags.
     */
    @PATCH("/groups/{group_id}/settings")
    Observable<GroupSettingInfo> patchGroupRecommend(@Path("group_id") long groupId, @Query("is_recommended") int isRecommended);

    @GET("/groups/{groupId}/open_settings")
    Observable<GroupSettingInfo> getGroupSetting(@Path("groupId") long groupId);

    @PATCH("/groups/{group_id}/settings")
    Observable<GroupSettingInfo> patchGroupVerify(@Path("group_id") long groupId, @Query("need_apply") int needApply);

    @POST("/groups/{group_id}/apply")
    @FormUrlEncoded
    Observable<GroupApplicationInfo> applyGroup(@Path("group_id") long groupId, @Field("introduce") String introduce);

    @GET("/groups/apply_list")
    Observable<List<GroupApplyInfo>> getGroupApplyList();

    /**
     * is_agree is sent as an int query value, not as a form body.
     */
    @PATCH("/groups/{group_id}/apply/progress")
    Observable<BooleanResult> patchGroupApply(@Path("group_id") long groupId, @Query("uid") long uid, @Query("is_agree") int isAgree);

    @GET("/groups/{group_id}/often_play_games")
    Observable<List<GroupGame>> getGroupGame(@Path("group_id") long groupId);

    @GET("/groups/families")
    Observable<List<GroupInfo>> getFamilies();

    @GET("/groups/{group_id}/fight_rank")
    Observable<GroupRankData> getGroupRank(@Path("group_id") long groupId);

    @GET("/groups/family/{group_id}/user_score_rank")
    Observable<FamilyMemberData> getFamilyMember(@Path("group_id") long groupId);

    @POST("/groups/{group_id}/member_position")
    @FormUrlEncoded
    Observable<BooleanResult> setMemberPosition(@Path("group_id") long groupId, @Field("uid") long uid, @Field("role") String role);

    @DELETE("/groups/{group_id}/member_position/{uid}")
    Observable<BooleanResult> deleteMemberPosition(@Path("group_id") long groupId, @Path("uid") long uid);

    @POST("/groups/family/{group_id}/transfer")
    @FormUrlEncoded
    Observable<BooleanResult> transferFamily(@Path("group_id") long groupId, @Field("uid") long uid);

    @GET("/groups/family/{group_id}/member_roles")
    Observable<List<FamilyRoleUser>> getFamilyRoles(@Path("group_id") long groupId);

}
