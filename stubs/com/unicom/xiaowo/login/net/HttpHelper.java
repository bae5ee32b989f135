// Stand-in for China Unicom's one-tap login SDK com.unicom.xiaowo.login.net.HttpHelper (not served by
// any registry). Sends the request with HttpURLConnection and answers the response body.
package com.unicom.xiaowo.login.net;

import android.net.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class HttpHelper {

    /** GET over the given network (the cellular one for the operator's check), or the default one. */
    static String fetch(String url, Network network) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (network != null
                ? network.openConnection(new URL(url)) : new URL(url).openConnection());
        try {
            return readBody(connection);
        } finally {
            connection.disconnect();
        }
    }

    /** POSTs the params form-encoded; tag only names the request for the caller. */
    static String fetchMessage(String url, String tag, HashMap params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(form.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return readBody(connection);
        } finally {
            connection.disconnect();
        }
    }

    private static String readBody(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
