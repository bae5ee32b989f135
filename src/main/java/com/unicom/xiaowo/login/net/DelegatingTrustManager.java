/*
 * Certificate trust checks that reject a null or empty chain and otherwise defer to the platform's
 * default X509 trust manager. systemTrustManager looks that manager up again on every call.
 * getAcceptedIssuers reports that manager's issuers, or an empty list if the lookup fails.
 */
package com.unicom.xiaowo.login.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// 使用系统默认的证书校验
final class DelegatingTrustManager implements X509TrustManager {
   private static X509TrustManager systemTrustManager() throws CertificateException {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // Initialising the factory with a null KeyStore loads the system's default trusted
         // certificates; the first X509TrustManager found is the one used.
         factory.init((KeyStore) null);
         for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
               return (X509TrustManager) manager;
            }
         }
      } catch (GeneralSecurityException e) {
         // Lookup errors are rewrapped as CertificateException, the only checked exception the
         // check methods may throw.
         throw new CertificateException(e);
      }
      throw new CertificateException("No system trust manager");
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      if (chain == null || chain.length == 0) {
         throw new CertificateException("Empty certificate chain");
      }
      systemTrustManager().checkClientTrusted(chain, authType);
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      if (chain == null || chain.length == 0) {
         throw new CertificateException("Empty certificate chain");
      }
      systemTrustManager().checkServerTrusted(chain, authType);
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      try {
         return systemTrustManager().getAcceptedIssuers();
      } catch (CertificateException e) {
         // The interface lets this method throw no checked exception, so a failed lookup becomes
         // an empty issuer list.
         return new X509Certificate[0];
      }
   }
}
