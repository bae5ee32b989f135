package com.dalvebex.model.invite;

import call.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface InviteApi {

    /**
     * Values sent as the "channel" field of useNewInvitationCode.
     */
    interface CHANNEL {
        int REGISTER = 1;
        int KNOCKOUT = 2;
    }


    @POST("/invitation_code")
    @FormUrlEncoded
    ApiCall<InviteResult> checkInvitationCode(@Field("invitation_code") long code);

    @GET("/invitation_code")
    ApiCall<InviteInfo> getInvitationCode();

    @GET("/new_invitation_code/has_used")
    ApiCall<InviteResult> checkHasUsedNewInvitationCode();

    @GET("/new_invitation_code")
    ApiCall<InviteInfoNew> getNewInvitationCode();

    /**
     * Takes the string code, unlike the older long-based endpoint.
     */
    @POST("/new_invitation_code")
    @FormUrlEncoded
    ApiCall<InviteResult> useNewInvitationCode(@Field("invitation_code") String code, @Field("channel") int channel);

}
