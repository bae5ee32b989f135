package com.norrobex.net;

import com.norrobex.protocol.response.JsonResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import jb.activity.mbook.net.HttpManager;
import jb.activity.mbook.net.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to the reader's server: url and parameters (in the query for GET, as a form for
 * POST), sent through HttpManager; the listener hears of it on the main thread.
 */
public class RequestBuilder {

    public enum Method {GET, POST}

    private Method method = Method.GET;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String tag;
    private int id;
    private int protocol;
    private MessageListener listener;

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addIntParam(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag(int tag) {
        this.id = tag;
        this.tag = String.valueOf(tag);
    }

    /** The url with its parameters in the query, as a GET sends it. */
    public String getUrl() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build().toString();
    }

    public RequestCall build() {
        Request.Builder rb = new Request.Builder();
        if (method == Method.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            rb.url(HttpManager.route(url)).post(form.build());
        } else {
            rb.url(HttpManager.route(getUrl()));
        }
        return new RequestCall(HttpManager.getInstance().client().newCall(rb.build()), id);
    }

    public void send() {
        final HttpManager mgr = HttpManager.getInstance();
        final MessageListener l = listener;
        if (l != null) {
            l.onStart(new Message2(tag, 0));
        }
        build().call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mgr.post(() -> {
                    if (l == null) return;
                    Message2 msg = new Message2(tag, -1);
                    if (e instanceof SocketTimeoutException) {
                        l.onTimeout(msg);
                    } else {
                        l.onNetworkError(msg);
                    }
                    l.onFinish(msg);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body().string();
                mgr.post(() -> {
                    if (l == null) return;
                    if (code == 200) {
                        Message2 msg = new Message2(tag, 0);
                        l.onSuccess(msg, new JsonResponse(body));
                        l.onFinish(msg);
                    } else {
                        Message2 msg = new Message2(tag, code);
                        l.onFailure(msg);
                        l.onFinish(msg);
                    }
                });
            }
        });
    }

    /** A built request: run it here, or in the background with a ResponseCallback. */
    public static class RequestCall {
        final Call call;
        final int id;

        RequestCall(Call call, int id) {
            this.call = call;
            this.id = id;
        }

        public Response execute() throws IOException {
            return call.execute();
        }

        public void enqueue(final ResponseCallback callback) {
            final HttpManager mgr = HttpManager.getInstance();
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call c, final IOException e) {
                    if (callback != null) mgr.post(() -> callback.onError(c, e, id));
                }

                @Override
                public void onResponse(final Call c, Response response) throws IOException {
                    final String body = response.body().string();
                    if (callback == null) return;
                    if (response.isSuccessful()) {
                        mgr.post(() -> callback.onSuccess(body, id));
                    } else {
                        final IOException e = new IOException("HTTP " + response.code());
                        mgr.post(() -> callback.onError(c, e, id));
                    }
                }
            });
        }
    }
}
