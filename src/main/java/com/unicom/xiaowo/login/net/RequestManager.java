/*
 * Runs GET and message requests as tasks on a fixed pool of two threads, so at most two run at
 * once and later ones wait in the queue. Callbacks are invoked on those pool threads.
 */
package com.unicom.xiaowo.login.net;

import android.net.Network;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestManager {
   private ExecutorService executor = Executors.newFixedThreadPool(2);
   /**
    * Package-private so that the request tasks can reach it through their manager.
    */
   HttpHelper helper = new HttpHelper();

   public final void requestGet(String url, String t, Network network, GetCallback callback) {
      this.executor.submit(new GetRequestTask(this, url, network, callback, t));
   }

   public final void requestMessage(String url, String t, HashMap hashMap, MessageCallback callback) {
      this.executor.submit(new MessageRequestTask(this, url, t, hashMap, callback));
   }
}
