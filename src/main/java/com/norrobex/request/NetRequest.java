package com.norrobex.request;

import com.alibaba.fastjson.JSONObject;
import com.norrobex.http.response.InputStreamInfo;
import com.norrobex.protocol.data.DataResult;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import jb.activity.mbook.net.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request by path on the reader's server: query parameters, and body parameters sent as one
 * JSON object for POST; the listener hears of it on the main thread.
 */
public class NetRequest {

    public enum HttpMethod {GET, POST}

    private HttpMethod method = HttpMethod.GET;
    private String contentType = "application/json;charset=utf-8";
    private int protocol;
    private String path = "/";
    private final Map<String, String> params = new LinkedHashMap<>();
    private final JSONObject body = new JSONObject();
    private MessageListener listener;
    private String tag;

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void addParam(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void addBodyParam(String key, String value) {
        body.put(key, value);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        HttpUrl.Builder b = HttpUrl.get(System.getProperty("mbook.server", "http://127.0.0.1:8090")).newBuilder(path);
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build().toString();
    }

    public void send() {
        final HttpManager mgr = HttpManager.getInstance();
        final MessageListener l = listener;
        final Message2 started = new Message2(tag, 0);
        if (l != null) {
            l.onStart(started);
        }
        Request.Builder rb = new Request.Builder().url(getUrl());
        if (method == HttpMethod.POST) {
            rb.post(RequestBody.create(MediaType.parse(contentType), body.toJSONString()));
        }
        mgr.client().newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mgr.post(() -> {
                    if (l == null) return;
                    Message2 msg = new Message2(tag, -1);
                    l.onFailure(msg);
                    l.onFinish(msg);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text = response.body().string();
                mgr.post(() -> {
                    if (l == null) return;
                    if (code == 200) {
                        Message2 msg = new Message2(tag, 0);
                        l.onResponse(msg, new InputStreamInfo(text));
                        JSONObject json = JSONObject.parseObject(text);
                        l.onSuccess(msg, new DataResult(json == null ? null : json.getString("data")));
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
}
