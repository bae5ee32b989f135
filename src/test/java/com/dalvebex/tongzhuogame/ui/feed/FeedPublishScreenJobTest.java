package com.dalvebex.tongzhuogame.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Retrofit;

/** The publish job: text and a picture typed into FeedPublishActivity and sent end up in the backend's feed list. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedPublishScreenJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void publishingFromTheScreenStoresTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Retrofit retrofit = AppLike.getInstance().appComponent().retrofit();
        AppLike.getInstance().loginSuccess(new AuthRepo_Factory(TokenApiModule_ProvideTokenServiceFactory
                .create(new TokenApiModule(), () -> retrofit)).get()
                .login("13800000003", "lin-pass", null, null).toBlocking().first());
        File pic = new File(app.getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        FeedPublishActivity activity = Robolectric.buildActivity(FeedPublishActivity.class, FeedPublishActivity
                .newIntent(app, new ArrayList<>(Collections.singletonList(pic.getPath())))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.mEditText)).setText("published from the screen");
        activity.findViewById(R.id.mDone).performClick();
        for (long end = System.currentTimeMillis() + 20000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }

        assertTrue(activity.isFinishing());
        List<FeedInfo> feeds = retrofit.create(FeedApi.class).getFeeds(AppLike.selfUid(), null).toBlocking().first().feeds();
        assertEquals("published from the screen", feeds.get(0).content());
        assertEquals(1, feeds.get(0).pic_urls().size());
    }
}
