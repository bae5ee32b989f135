// Stand-in for ok2curl's CurlInterceptor (com.moczul:ok2curl, not served): logs each request as the
// curl command that repeats it, then hands the request on unchanged.
package com.moczul.ok2curl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class CurlInterceptor implements Interceptor {

    private final Logger logger;

    public CurlInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        for (String name : request.headers().names()) {
            for (String value : request.headers(name)) {
                curl.append(" -H \"").append(name).append(": ").append(value).append('"');
            }
        }
        if (request.body() != null) {
            Buffer body = new Buffer();
            request.body().writeTo(body);
            curl.append(" -d '").append(body.readUtf8()).append('\'');
        }
        logger.log(curl.append(" \"").append(request.url()).append('"').toString());
        return chain.proceed(request);
    }
}
