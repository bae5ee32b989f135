package jb.activity.mbook.utils;

import com.alibaba.fastjson.JSON;
import com.norrobex.net.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import jb.activity.mbook.net.HttpManager;
import jb.activity.mbook.net.ResponseCallback;

/** The ad slot settings the reader asks its server for, and the report urls of shown ads. */
public class ApiRequester {

    private static final String API_URL = "http://api.reader.example/index.php";

    /** The slot's settings, read on an io thread. */
    public static <T> Observable<T> request(final Class<T> type, final String slot) {
        return Observable.fromCallable(() -> {
            RequestBuilder rb = HttpManager.getInstance().newRequest(API_URL);
            rb.addParam("c", "home");
            rb.addParam("m", "api");
            rb.addParam("a", "ad");
            rb.addParam("slot", slot);
            okhttp3.Response resp = rb.build().execute();
            if (!resp.isSuccessful()) {
                throw new java.io.IOException("HTTP " + resp.code());
            }
            return JSON.parseObject(resp.body().string(), type);
        }).subscribeOn(Schedulers.io());
    }

    public static <T> Observable<T> fetch(Class<T> type, String slot) {
        return request(type, slot);
    }

    public static void get(String url, ResponseCallback callback) {
        HttpManager.getInstance().newRequest(url).build().enqueue(callback);
    }

    /** Tells the ad's count or click url that it was seen; the answer is not read. */
    public static void report(String url) {
        if (url != null && url.length() > 0) {
            get(url, null);
        }
    }
}
