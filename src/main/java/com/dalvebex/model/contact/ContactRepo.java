package com.dalvebex.model.contact;

import android.util.Pair;

import com.dalvebex.model.UploadResult;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.model.contact.types.ContactsBody;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads the address book and pages through the users found in it.
 */
public class ContactRepo {

    private final ContactApi mContactApi;
    private final ContactDao mContactDao;

    @Inject
    ContactRepo(ContactApi contactApi, ContactDao contactDao) {
        mContactApi = contactApi;
        mContactDao = contactDao;
    }

    /**
     * Emits true once the whole address book is uploaded.
     */
    public Observable<Boolean> uploadAddressBook() {
        return Observable.fromCallable(mContactDao::getContacts)
                .flatMap(contacts -> mContactApi.uploadAddressBook(ContactsBody.create(contacts)))
                .map(o -> true);
    }

    public Observable<UploadResult> checkAddressBook() {
        return mContactApi.checkAddressBook();
    }

    public Observable<CountResult> addressBookCount() {
        return mContactApi.addressBookCount();
    }

    /**
     * One page of the users found in the address book, with the number of the next page.
     */
    public Observable<Pair<List<ContactUser>, Integer>> addressBookFriends(long uid, int page, int count) {
        return mContactApi.addressBookFriends(uid, page, count)
                .map(paged -> Pair.create(paged.data(), paged.next()));
    }
}
