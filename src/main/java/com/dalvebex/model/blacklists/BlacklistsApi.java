package com.dalvebex.model.blacklists;

import com.dalvebex.model.BooleanResult;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit endpoints for the users whose messages are blocked and the conversations muted.
 */
public interface BlacklistsApi {

    @POST("/blacklists/{uid}")
    Observable<BooleanResult> blockUserMsgNotification(@Path("uid") long uid);

    @DELETE("/blacklists/{uid}")
    Observable<BooleanResult> deleteUserMsgNotificationBlock(@Path("uid") long uid);

    @GET("/mutes")
    Observable<List<Long>> getMuteIds();

    @POST("/mutes/{uid}")
    Observable<Object> addMuteIds(@Path("uid") long uid);

    @DELETE("/mutes/{uid}")
    Observable<Object> removeMuteIds(@Path("uid") long uid);
}
