/*
 * Host name check that accepts only one fixed host, and even then requires the platform's default
 * verifier to approve the session.
 */
package com.unicom.xiaowo.login.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class OpenCloudHostnameVerifier implements HostnameVerifier {
   @Override
   public final boolean verify(String hostname, SSLSession session) {
      // Calling equals on the literal makes a null hostname fail the test instead of throwing;
      // matching is exact and case-sensitive.
      if (!"opencloud.wostore.cn".equals(hostname) || session == null) {
         return false;
      }
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }
}
