/*
 * Declares the HTTP calls for collaborations as Retrofit methods that return RxJava Observables.
 * Two form-encoded POSTs to /collaborations create a collaboration and differ only by the
 * group_collaboration_msg_id field. A GET fetches a collaboration's result, with its id filling
 * the {collaboration_id} path segment.
 */
package com.dalvebex.model.collaboration;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CollaborationApi {
    @FormUrlEncoded
    @POST("/collaborations")
    Observable<CollaborationInfo> createCollaboration(@Field("game_id") String game_id, @Field("with_uid") long with_uid, @Field("type") String type);

    @FormUrlEncoded
    @POST("/collaborations")
    Observable<CollaborationInfo> createGroupCollaboration(@Field("game_id") String game_id, @Field("with_uid") long with_uid, @Field("group_collaboration_msg_id") String groupMsgId, @Field("type") String type);

    @GET("/collaborations/{collaboration_id}/result")
    Observable<CollaborationResult> collaborationResult(@Path("collaboration_id") long collaboration_id);
}
