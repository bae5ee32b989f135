/*
 * Retrofit interface declaring the invitation-code HTTP calls. Each call returns an RxJava
 * Observable that emits the parsed response body.
 */
package com.dalvebex.model.invite;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface InviteApi {

    interface CHANNEL {
        int REGISTER = 1;
        int KNOCKOUT = 2;
    }


    /**
     * Because of the leading slash, Retrofit resolves each path against the host root and drops
     * any path in the base URL. FormUrlEncoded sends the code as a form field.
     */
    @POST("/invitation_code")
    @FormUrlEncoded
    Observable<InviteResult> checkInvitationCode(@Field("invitation_code") long code);

    @GET("/invitation_code")
    Observable<InviteInfo> getInvitationCode();

    @GET("/new_invitation_code/has_used")
    Observable<InviteResult> checkHasUsedNewInvitationCode();

    @GET("/new_invitation_code")
    Observable<InviteInfoNew> getNewInvitationCode();

    @POST("/new_invitation_code")
    @FormUrlEncoded
    Observable<InviteResult> useNewInvitationCode(@Field("invitation_code") String code, @Field("channel") int channel);

}
