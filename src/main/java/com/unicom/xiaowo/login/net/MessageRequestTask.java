/*
 * Runnable that sends a request built from the URL, the tag and the parameter map through
 * HttpHelper.fetchMessage, then passes the response text to the callback. Unlike the GET task, it
 * does not hand the tag back.
 */
package com.unicom.xiaowo.login.net;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.auth.LoginManager;

import java.util.HashMap;

final class MessageRequestTask implements Runnable {
   private RequestManager manager;
   private String tag;
   private String url;
   private HashMap params;
   private MessageCallback callback;

   MessageRequestTask(RequestManager manager, String url, String t, HashMap hashMap, MessageCallback callback) {
      this.manager = manager;
      this.url = url;
      this.tag = t;
      this.params = hashMap;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         HttpHelper helper = this.manager.helper;
         String result = HttpHelper.fetchMessage(this.url, this.tag, this.params);
         // Results reach the callback only while LoginManager has a listener.
         if(LoginManager.getInstance().getListener() != null) {
            this.callback.onResult(result);
         }
      } catch (Exception e) {
         // On any exception the callback gets null, whether or not a listener is set, and the
         // error is logged.
         this.callback.onResult(null);
         UniAuthHelper.error("requestMessage error!", e);
      }

   }
}
