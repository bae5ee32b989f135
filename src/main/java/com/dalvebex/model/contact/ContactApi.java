package com.dalvebex.model.contact;

import com.dalvebex.model.UploadResult;
import com.dalvebex.model.contact.types.ContactsBody;
import com.dalvebex.model.contact.types.PagedContactFriends;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints for the address book: its upload, and the users found in it.
 */
public interface ContactApi {

    @POST("/address_book")
    Observable<Object> uploadAddressBook(@Body ContactsBody contactsBody);

    @GET("/address_book/status")
    Observable<UploadResult> checkAddressBook();

    @GET("/address_book/count")
    Observable<CountResult> addressBookCount();

    @GET("/users/{uid}/address_book_friends")
    Observable<PagedContactFriends> addressBookFriends(@Path("uid") long uid, @Query("page") int page,
            @Query("count") int count);
}
