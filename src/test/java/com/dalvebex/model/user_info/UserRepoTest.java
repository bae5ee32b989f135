package com.dalvebex.model.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteOpenHelper;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.DbOpenHelper_Factory;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.MembersInjectors;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UserRepoTest {

    private final Gson gson = new Gson();
    private BriteDatabase db;

    @Before
    public void setUp() {
        SQLiteOpenHelper helper = DbOpenHelper_Factory.create(MembersInjectors.noOp(),
                RuntimeEnvironment::getApplication).get();
        db = SqlBrite.create().wrapDatabaseHelper(helper, Schedulers.immediate());
    }

    @Test
    public void selfFromServerIsCachedInSqliteAndReadBack() throws Exception {
        Self self = Self.typeAdapter(gson).fromJson("{\"uid\":7,\"id\":\"7\",\"username\":\"Ann\",\"gender\":2,\"city\":\"Hangzhou\"}");
        UserRepo repo = repo(answering(UserInfoApi.class, null, null), answering(SelfApi.class, "self", self));

        repo.refreshSelf(7).toBlocking().first();
        UserInfoModel cached = repo.otherUserInfo(7, false).toBlocking().first();

        assertEquals("Ann", cached.username());
        assertEquals("Hangzhou", cached.city());
        assertTrue(cached instanceof NonFriend);
    }

    @Test
    public void savedRemarkTakesThePlaceOfTheName() throws Exception {
        BooleanResult ok = gson.fromJson("{\"success\":true}", BooleanResult.class);
        Self other = Self.typeAdapter(gson).fromJson("{\"uid\":8,\"id\":\"8\",\"username\":\"Bo\",\"gender\":1}");
        UserRepo repo = repo(answering(UserInfoApi.class, "updateUserRemark", ok), answering(SelfApi.class, "self", other));

        repo.refreshSelf(8).toBlocking().first();
        repo.updateUserRemark(7, 8, "Bobby").toBlocking().first();

        assertEquals("Bobby", repo.usernameOrRemark(8).toBlocking().first());
    }

    private UserRepo repo(UserInfoApi userInfoApi, SelfApi selfApi) {
        FriendDbAccessor friends = new FriendDbAccessor(db);
        UserExtraDbAccessor extras = new UserExtraDbAccessor(db);
        return new UserRepo(userInfoApi, new UserDbAccessor(db, friends, extras, gson), selfApi, friends, extras);
    }

    /**
     * The REST interface answering the one named endpoint with the given value; any other call
     * fails the test.
     */
    private static <T> T answering(Class<T> api, String method, Object value) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, m, args) -> {
            if (m.getName().equals(method)) {
                return Observable.just(value);
            }
            throw new AssertionError("unexpected call to " + m.getName());
        }));
    }
}
