/*
 * Declares a Retrofit GET endpoint that looks up one User by a phone-or-id path value and delivers
 * it as an RxJava Observable.
 */
package com.dalvebex.model.search;

import com.dalvebex.model.legacy_user.User;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SearchApi {
    @GET("/users/phone_or_tz_id/{phone_or_tz_id}") Observable<User> getUserInfoByPhoneOrTzId(@Path("phone_or_tz_id") String phone_or_tz_id);
}
