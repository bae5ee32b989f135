/*
 * Callback pair reporting whether a load finished or failed, with a message.
 */
package app.chat.ext;

public interface LoadCallback {

  void onSuccess();

  void onError(String errorMessage);
}
