/*
 * Sends HTTPS requests to an explicit server IP with the domain in the Host header, and delivers
 * each result asynchronously to native code. httpsRequest validates and queues the work; request
 * then runs okHttpRequest as a second pool task and waits for it with the same timeout, reporting
 * through PI_HttpsCallback either way. okHttpRequest sets the shared interceptor's timeouts,
 * builds the request, and stores the domain in a thread-local so the certificate checks in the
 * client verify against the domain rather than the IP.
 */
package com.ixnefen.ps_native;

import android.text.TextUtils;

import com.ixnefen.transcoder.PSLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpsUtils {

    public static final String HOST = "Host";
    public static final String TAG = "HttpsUtils";
    public static final String ENCODING_DEFAULT = "deflate";
    public static final String ENCODING_KEY = "Content-Encoding";
    public static final String HTTPS_PREFIX = "https://";
    public static final String COLON = ":";
    public static final String USER_AGENT = "user-agent";



    /**
     * Shared by all instances; a cached pool grows as needed, and every request occupies two of
     * its threads, one waiting and one doing the call.
     */
    private static ExecutorService sExecutorService = Executors.newCachedThreadPool();

    private OkHttpClient mOkHttpClient;
    private DynamicTimeoutInterceptor mDynamicTimeoutInterceptor = new DynamicTimeoutInterceptor();
    /**
     * A thread-local works because a synchronous execute runs the hostname verifier and
     * interceptors on the calling thread, so each pool thread sees only the domain of its own
     * call.
     */
    private final ThreadLocal<String> mRequestDomain = new ThreadLocal<>();


    public HttpsUtils() {

        // Requests go to the server IP while the Host header carries the domain,
        // so the server certificate is checked against the domain
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mDynamicTimeoutInterceptor)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostName, SSLSession session) {
                        // Null when no call is in progress on this thread; the name OkHttp passes,
                        // the IP from the URL, is then used instead.
                        String domain = mRequestDomain.get();
                        return HttpsURLConnection.getDefaultHostnameVerifier()
                                .verify(domain != null ? domain : hostName, session);
                    }
                })
                // A pooled connection is keyed by the IP alone and may have been verified for
                // another domain, so each call checks the certificate against its own domain
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        String domain = mRequestDomain.get();
                        String host = domain != null ? domain : chain.request().url().host();
                        SSLSession session = ((SSLSocket) chain.connection().socket()).getSession();
                        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
                            throw new SSLPeerUnverifiedException("Certificate not verified for " + host);
                        }
                        return chain.proceed(chain.request());
                    }
                })
                .build();
    }

    private HttpsResult okHttpRequest(int timeout, HttpsRequest httpsRequest) {

        // The timeout is written into the interceptor instance the client shares, and
        // DynamicTimeoutInterceptor applies it to connect, read and write when the call runs.
        mDynamicTimeoutInterceptor.setAllTypeTimeout(timeout);

        StringBuilder urlBuilder = new StringBuilder(HTTPS_PREFIX);
        urlBuilder.append(httpsRequest.server_ip);
        if (httpsRequest.port != 0) {
            urlBuilder.append(COLON);
            urlBuilder.append(httpsRequest.port);
        }
        urlBuilder.append(httpsRequest.uri);

        // A null user agent, which HttpsRequest allows, adds no header.
        Headers.Builder headerBuilder = new Headers.Builder();
        if (httpsRequest.UserAgent != null) {
            headerBuilder.add(USER_AGENT, httpsRequest.UserAgent);
        }
        headerBuilder.add(HOST, httpsRequest.domain);

        PSLog.e(TAG, "okHttpRequest userheader value=" + httpsRequest.UserHeader);
        // User headers are added after Host and user agent; Headers.Builder.add keeps duplicates
        // rather than replacing them.
        Map<String, String> userheaderMap = parse(httpsRequest.UserHeader);
        PSLog.e(TAG, "okHttpRequest userheader parse result=" + userheaderMap.toString());
        for (String key : userheaderMap.keySet()) {
            PSLog.e(TAG, "okHttpRequest add key " + key + " : " + userheaderMap.get(key));
            headerBuilder.add(key, userheaderMap.get(key));
        }

        Headers headers = headerBuilder.build();
        PSLog.e(TAG, "okHttpRequest headers input=" + headers.toString());

        // A body is sent only if contentType parses and body is non-empty; the request then
        // becomes a POST, otherwise it stays a GET with no body.
        RequestBody requestBody = null;
        if (httpsRequest.contentType != null
                && MediaType.parse(httpsRequest.contentType) != null
                && httpsRequest.body != null
                && httpsRequest.body.length > 0) {
            requestBody = RequestBody.create(MediaType.parse(httpsRequest.contentType), httpsRequest.body);
        }

        // header replaces any Accept-Encoding that came from the user headers, so only deflate is
        // offered.
        Request.Builder builder = new Request.Builder()
                .url(urlBuilder.toString())
                .headers(headers)
                .header("Accept-Encoding", ENCODING_DEFAULT);

        if (requestBody != null) {
            builder.post(requestBody);
        }

        Request request = builder.build();

        PSLog.e(TAG, "okHttpRequest request: " + request.toString());

        // Set just before execute and cleared in finally, so a reused pool thread never carries
        // this domain into a later call.
        mRequestDomain.set(httpsRequest.domain);
        try {
            Response response = mOkHttpClient.newCall(request).execute();

            String encodingValue = response.header(ENCODING_KEY);
            PSLog.e(TAG, "okHttpRequest header value=" + encodingValue);

            // A deflate reply is passed on undecoded as raw bytes with compressType 1; any other
            // encoding, or none, is read as a string and contentLength is left 0.
            if(TextUtils.equals(encodingValue,ENCODING_DEFAULT)) {
                return new HttpsResult(HttpsResult.RETURN_SUCESS, response.code(), null, response.body().bytes(), response.body().contentLength(), HttpsResult.DEFAULT_ENCODING_VALUE);
            } else {
                return new HttpsResult(HttpsResult.RETURN_SUCESS, response.code(), response.body().string(), null, 0, 0);
            }
        } catch (IOException e) {
            // Any IO failure, including a timeout from the interceptor limits or a failed
            // certificate check, becomes RETURN_ERROR with httpCode 0.
            PSLog.e(TAG, "okHttpRequest timeout " + e.toString());
            return new HttpsResult(HttpsResult.RETURN_ERROR, 0, null, null, 0, 0);
        } finally {
            mRequestDomain.remove();
        }
    }


    /**
     * Splits on CRLF, then each line on every colon; only lines that give exactly two parts are
     * kept, so "Accept:text" yields key Accept and value text. Nothing is trimmed, a repeated key
     * keeps its last value, and null input yields an empty map.
     */
    private Map<String,String> parse(String userHeader) {
        Map<String, String> ret = new HashMap<>();
        if (userHeader == null) {
            return ret;
        }
        String[] pairs = userHeader.split("\r\n");
        for (String pair : pairs) {
            String[] keyAndValue = pair.split(COLON);
            if (keyAndValue.length == 2 && keyAndValue[0] != null && keyAndValue[1] != null) {
                ret.put(keyAndValue[0],keyAndValue[1]);
            }
        }

        return ret;
    }

    /**
     * Waits on the inner call for timeout milliseconds; on a timeout, interruption or any
     * exception from the call, it cancels the task with interruption and reports RETURN_ERROR, so
     * the opaque is handed back on both paths.
     */
    private void request(final int timeout, final HttpsRequest httpsRequest, final long opaque) {

        Future<HttpsResult> future = sExecutorService.submit(new Callable<HttpsResult>()
        {
            @Override
            public HttpsResult call() throws Exception
            {
                return okHttpRequest(timeout,httpsRequest);
            }
        } );
        long newTimeout = timeout;// int --> long  timeout, ms
        HttpsResult result = null;
        try {
            result =  future.get(newTimeout, TimeUnit.MILLISECONDS);
            PSLog.s(TAG, "httpsRequest finish " + result + ", opaque " + opaque);
            PIiLiveBaseJNI.PI_HttpsCallback(result, opaque);
        } catch (Exception e) {
            PSLog.e(TAG, "HttpsRequest timeout " + e.toString());
            future.cancel(true);
            result = new HttpsResult(HttpsResult.RETURN_ERROR, 0, null, null, 0, 0);
            PIiLiveBaseJNI.PI_HttpsCallback(result, opaque);
        }
    }

    /**
     * Returns -1 at once for a request with no domain, otherwise 0 after queueing; the result
     * arrives later through PI_HttpsCallback with the same opaque, on a pool thread.
     */
    public int httpsRequest(final int timeout, final HttpsRequest httpsRequest, final long opaque) {

        PSLog.s(TAG, "httpsRequest " + "timeout " + timeout + ", httpsRequest " + httpsRequest + ", opaque " + opaque);

        if (!HttpsRequest.isValid(httpsRequest)) {
            PSLog.e(TAG,"httpsRequest is not valid");
            return -1;
        }

        sExecutorService.execute(new Runnable()
        {
            @Override
            public void run() {
                request(timeout, httpsRequest,opaque);
            }
        } );
        return 0;
    }

    /**
     * Application interceptor that applies the stored millisecond values to each chain it sees,
     * overriding the client's own timeouts; in OkHttp a value of 0 means no timeout, which is what
     * a fresh instance holds.
     */
    public static class DynamicTimeoutInterceptor implements Interceptor {

        private int mReadTimeout;
        private int mWriteTimeout;
        private int mConnectTimeout;

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.withConnectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(mReadTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(mWriteTimeout, TimeUnit.MILLISECONDS)
                    .proceed(request);
            return response;
        }

        public void setAllTypeTimeout(final int millisecond) {
            mConnectTimeout =  millisecond;
            mReadTimeout =  millisecond;
            mWriteTimeout =  millisecond;
        };

        public void setConnectTimeout(final int connectTimeoutMillisec) {
            mConnectTimeout = connectTimeoutMillisec;
        }

        public void setReadTimeout(final int readTimeoutMillisec) {
            mReadTimeout = readTimeoutMillisec;
        }

        public void setWriteTimeout(final int writeTimeoutMillisec) {
            mWriteTimeout = writeTimeoutMillisec;
        }

    }


}
