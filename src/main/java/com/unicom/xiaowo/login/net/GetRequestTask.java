/*
 * Runnable that fetches a URL over the given Network through HttpHelper.fetch on a RequestManager
 * pool thread, then passes the response text and the tag to the callback.
 */
package com.unicom.xiaowo.login.net;

import android.net.Network;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.auth.LoginManager;

final class GetRequestTask implements Runnable {
   private RequestManager manager;
   private String url;
   private String tag;
   private Network network;
   private GetCallback callback;

   GetRequestTask(RequestManager manager, String u, Network n, GetCallback callback, String t) {
      this.manager = manager;
      this.url = u;
      this.network = n;
      this.callback = callback;
      this.tag = t;
   }

   @Override
   public final void run() {
      try {
         HttpHelper helper = this.manager.helper;
         String result = HttpHelper.fetch(this.url, this.network);
         // A successful result is delivered only while LoginManager has a listener; otherwise it
         // is dropped.
         if(LoginManager.getInstance().getListener() != null) {
            this.callback.onResult(result, this.tag);
         }
      } catch (Exception e) {
         // A failure reports null to the callback even when no listener is set, and then logs the
         // error.
         this.callback.onResult(null, this.tag);
         UniAuthHelper.error("requestGet error!", e);
      }

   }
}
