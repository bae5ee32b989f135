package jb.activity.mbook.net;

import android.os.Handler;
import android.os.Looper;

import com.norrobex.net.RequestBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client of the reader and points every request at the server named by the
 * system property "mbook.server" (default http://127.0.0.1:8090): the host a request names is
 * replaced by it, path and query kept.
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient client = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public RequestBuilder newRequest(String url) {
        RequestBuilder builder = new RequestBuilder();
        builder.setUrl(route(url));
        return builder;
    }

    public OkHttpClient client() {
        return client;
    }

    public void post(Runnable r) {
        mainHandler.post(r);
    }

    public static String route(String url) {
        HttpUrl server = HttpUrl.get(System.getProperty("mbook.server", "http://127.0.0.1:8090"));
        HttpUrl given = HttpUrl.get(url);
        return given.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
