package com.dalvebex.tongzhuogame.ui.add_friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Contacts friends: the phone's address book is uploaded, the users its numbers belong to are
 * listed under the names saved for them, and one is followed from the list.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsFriendsJobTest {

    /** The phone's address book: Lin's and Haoran's numbers, and a number nobody signed up with. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor phones = new MatrixCursor(projection);
            phones.addRow(new Object[] {"13800000003", "Lin from work"});
            phones.addRow(new Object[] {"13800000002", "Haoran"});
            phones.addRow(new Object[] {"13900000000", "Plumber"});
            return phones;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aContactWhoSignedUpIsListedAndFollowed() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AppCompatActivity contacts = Robolectric.buildActivity(AddFriendActivity.class,
                AddFriendActivity.getInstanse(RuntimeEnvironment.getApplication(), true, false, false, null)).setup().get();
        for (int i = 0; i < 4; i++) {  // the list loads two seconds after the upload
            SignedIn.settle(1000);
            Thread.sleep(700);
        }
        RecyclerView list = contacts.findViewById(R.id.mRvContacts);
        SignedIn.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View lin = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mTvContactName);  // the load-more footer has none
            if (name != null && "Lin from work".equals(name.getText().toString())) {
                lin = list.getChildAt(i);
            }
        }

        lin.findViewById(R.id.mBtOperate).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("followings").contains("\"username\":\"Lin\""));
        assertTrue(SignedIn.get("followings").contains("\"username\":\"Lin\""));
    }
}
