/*
 * A Retrofit interface for the privilege and match endpoints. Its GET calls fetch left-count and
 * task-progress models, and its POST calls hit the use and purchase paths. Each method returns an
 * RxJava 1 Observable of the parsed JSON reply. normalMatch and filterMatch are typed Object, so
 * their reply is not mapped to any model class.
 */
package com.dalvebex.model.privilege;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.privilege.types.DanmuResponseLeftCount;
import com.dalvebex.model.privilege.types.MatchFilterLeftCount;
import com.dalvebex.model.privilege.types.MatchRandomLeftCount;
import com.dalvebex.model.privilege.types.MatchTask;
import com.dalvebex.model.privilege.types.PayDanmuLeftCount;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PrivilegeApi {


    @GET("/privilege/left_count/danmu_response")
    Observable<DanmuResponseLeftCount> danmuResponseLeftCount();

    /**
     * A POST with no body or parameters. Its reply parses into the same left-count model as the
     * GET above.
     */
    @POST("/privilege/use/danmu_response")
    Observable<DanmuResponseLeftCount> danmuResponse();

    @GET("/normal_match/left_count")
    Observable<MatchRandomLeftCount> matchCountLeft();

    @GET("/normal_match/task_progress")
    Observable<MatchTask> matchTask();

    @POST("/normal_match/use")
    Observable<Object> normalMatch();

    @POST("/normal_match/use_filter")
    Observable<Object> filterMatch();

    @GET("/privilege/left_count/pay_danmu")
    Observable<PayDanmuLeftCount> payDanmuLeftCount();

    /**
     * Form encoding sends card_id in the request body as a key=value field.
     */
    @FormUrlEncoded
    @POST("/normal_match/purchase_chating_card")
    Observable<BooleanResult> buyMatchCard(@Field("card_id") String cardId);

    @GET("/match_select/left_count")
    Observable<MatchRandomLeftCount> matchRandomLeftCount();

    @GET("/match_select/filter_left_count")
    Observable<MatchFilterLeftCount> matchFilterLeftCount();
}
