package com.ixnefen.pi_iroom.api;

import com.ixnefen.pi_iroom.utils.RsCallback;

/**
 * The room server the peer's engine core posts its requests to.
 */
public interface Capability {
  void post(String path, String body, RsCallback<String> callback);
}
