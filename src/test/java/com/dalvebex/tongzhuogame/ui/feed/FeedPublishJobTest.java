package com.dalvebex.tongzhuogame.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvebex.backend.BackendStandIn;
import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.common.utils.datetime.DateTimeJsonAdapter;
import com.dalvebex.model.ModelAutoGsonAdapterFactory;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedDetailInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Publishing a feed with text and a picture through FeedApi: it is listed, starred, commented, deleted. */
public class FeedPublishJobTest {

    private final String baseUrl = BackendStandIn.start();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create())
            .registerTypeAdapter(ZonedDateTime.class, new DateTimeJsonAdapter(DateTimeFormatHolder.getFormatter()))
            .create();

    @Test
    public void publishedFeedIsListedStarredCommentedAndDeleted() throws Exception {
        FeedApi author = api(10002, "13800000002");
        FeedApi reader = api(10003, "13800000003");

        Map<String, RequestBody> params = new HashMap<>();
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), "first feed"));
        params.put("pic_1\"; filename=\"a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        FeedInfo posted = author.createFeed(params, 1.5f, null, null, 1, 0, Collections.<Long>emptyList())
                .toBlocking().first();

        List<FeedInfo> listed = reader.getFeeds(10002, null).toBlocking().first().feeds();
        assertEquals(posted.uniq_id(), listed.get(0).uniq_id());
        assertEquals("first feed", listed.get(0).content());
        assertEquals(1, listed.get(0).pic_urls().size());

        reader.starFeed(posted.uniq_id()).toBlocking().first();
        long commentId = reader.comment(posted.uniq_id(), "nice", null, null, null, null).toBlocking().first().id();
        author.comment(posted.uniq_id(), "thanks", commentId, 10003L, null, null).toBlocking().first();
        FeedDetailInfo detail = author.getFeed(posted.uniq_id()).toBlocking().first();
        assertEquals(1, detail.feed().star_count());
        assertEquals("thanks", detail.feed_comments().get(0).sub_comments().get(0).content());

        assertTrue(author.deleteFeed(posted.uniq_id()).toBlocking().first().isSuccess());
        assertTrue(reader.getFeeds(10002, null).toBlocking().first().feeds().isEmpty());
    }

    private FeedApi api(long uid, String phone) throws Exception {
        OkHttpClient plain = new OkHttpClient();
        plain.newCall(new Request.Builder().url(baseUrl + "common/verification_code")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        String token;
        try (Response response = plain.newCall(new Request.Builder().url(baseUrl + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("code", "2468").build()).build()).execute()) {
            token = new JsonParser().parse(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().header("Authorization", Credentials.basic(String.valueOf(uid), token)).build())).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(FeedApi.class);
    }
}
