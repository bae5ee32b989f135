package com.ixnefen.phttp;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of PHttp's native tasks (the SDK's HTTP over its own transport, which only
 * devices have): each task posts its JSON body to the URL through OkHttp and keeps the answer's
 * code and body (or the failure's reason) until it is released.
 */
@Implements(PHttp.class)
public class ShadowPHttp {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, Object[]> TASKS = new ConcurrentHashMap<>();

    @Implementation
    protected static int phttpUrlTask(String url, String body) {
        int id = IDS.incrementAndGet();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            TASKS.put(id, new Object[] {response.code(), response.body() == null ? "" : response.body().string()});
        } catch (IOException e) {
            TASKS.put(id, new Object[] {-1, String.valueOf(e.getMessage())});
        }
        return id;
    }

    @Implementation
    protected static int getPHttpRespCode(int taskId) {
        return (Integer) TASKS.get(taskId)[0];
    }

    @Implementation
    protected static String getPHttpRespBodyOrReason(int taskId) {
        return (String) TASKS.get(taskId)[1];
    }

    @Implementation
    protected static void phttpUrlTaskRelease(int id) {
        TASKS.remove(id);
    }
}
