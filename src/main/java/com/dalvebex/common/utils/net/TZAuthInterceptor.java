package com.dalvebex.common.utils.net;

import com.dalvebex.common.config.OkHttpConfig;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request. Endpoints marked "Auth-Type:Basic" carry the app client's credentials; the
 * others carry the signed-in user's uid and token once set, and the client's before that.
 */
public class TZAuthInterceptor implements Interceptor {

    static final String AUTH_TYPE = "Auth-Type";
    static final String AUTH_TYPE_BASIC = "Basic";

    private final OkHttpConfig config;
    private volatile long uid;
    private volatile String token;

    public TZAuthInterceptor(OkHttpConfig config) {
        this.config = config;
    }

    /**
     * Called on sign-in with the user's uid and token, and with (0, null) on sign-out.
     */
    public void updateAuth(long uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authType = request.header(AUTH_TYPE);
        String userToken = token;
        String authorization;
        if (AUTH_TYPE_BASIC.equals(authType) || userToken == null) {
            authorization = Credentials.basic(config.getBasicAuthClientId(), config.getBasicAuthClientPass());
        } else {
            authorization = Credentials.basic(String.valueOf(uid), userToken);
        }
        Request.Builder builder = request.newBuilder()
                .removeHeader(AUTH_TYPE)
                .header("Authorization", authorization)
                .header("User-Agent", config.getUserAgent())
                .header("Device-Id", config.getDeviceId())
                .header("Version", config.getVersion());
        if (config.getAppDeviceId() != null) {
            builder.header("App-Device-Id", config.getAppDeviceId());
        }
        return chain.proceed(builder.build());
    }
}
