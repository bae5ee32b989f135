package com.dalvebex.common.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvebex.common.config.OkHttpConfig;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;

public class TZAuthInterceptorTest {

    private final OkHttpConfig config = OkHttpConfig.newBuilder()
            .setShowLog(false).setBasicAuthClientId("client").setBasicAuthClientPass("secret")
            .setDeviceId("device").setUserAgent("agent").setPinCert(false).setVersion("1.0")
            .build();

    @Test
    public void basicEndpointsCarryClientCredentialsAndUserEndpointsTheUsers() throws IOException {
        TZAuthInterceptor interceptor = new TZAuthInterceptor(config);
        interceptor.updateAuth(42L, "token");

        Request basic = send(interceptor, new Request.Builder().url("http://127.0.0.1/games")
                .header("Auth-Type", "Basic").build());
        assertEquals(Credentials.basic("client", "secret"), basic.header("Authorization"));
        assertNull(basic.header("Auth-Type"));

        Request user = send(interceptor, new Request.Builder().url("http://127.0.0.1/self").build());
        assertEquals(Credentials.basic("42", "token"), user.header("Authorization"));
        assertEquals("agent", user.header("User-Agent"));
    }

    private static Request send(TZAuthInterceptor interceptor, Request request) throws IOException {
        AtomicReference<Request> seen = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                })
                .build();
        client.newCall(request).execute().close();
        return seen.get();
    }
}
