/*
 * Holds the parameters of one HTTPS call that HttpsUtils sends to a server IP while presenting
 * domain as the Host; HttpsUtils reads the package-private fields directly, and isValid is the
 * only check made before a request is queued.
 */
package com.ixnefen.ps_native;

import android.text.TextUtils;

public class HttpsRequest {
    String domain;
    String server_ip;
    int port;
    String uri;
    String UserHeader;  // header包括key，value对，用\r\n分割，key，value用:分割
    byte[] body;
    String UserAgent;
    String contentType;

    public HttpsRequest(){}

    /**
     * Only domain is checked, since it becomes the Host header and the name the certificate is
     * verified against; an empty or null domain makes httpsRequest return -1 before anything is
     * queued.
     */
    public static boolean isValid(HttpsRequest httpsRequest) {
        // domain 不能为空
        if (TextUtils.isEmpty(httpsRequest.domain)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "HttpsRequest{" +
                "domain='" + domain + '\'' +
                ", server_ip='" + server_ip + '\'' +
                ", port=" + port +
                ", uri='" + uri + '\'' +
                ", UserHeader='" + UserHeader + '\'' +
                ", body=" + (body != null && body.length > 0) +
                ", UserAgent='" + UserAgent + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }

    public HttpsRequest(String domain, String server_ip, int port, String uri, String userHeader, String userAgent, String contentType, byte[] body) {
        this.domain = domain;
        this.server_ip = server_ip;
        this.port = port;
        this.uri = uri;
        UserHeader = userHeader;
        this.body = body;
        UserAgent = userAgent;
        this.contentType = contentType;
    }
}
