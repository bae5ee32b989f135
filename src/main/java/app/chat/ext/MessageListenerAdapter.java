package app.chat.ext;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * EMMessageListener with empty bodies, so listeners override only the events they act on.
 */
abstract class MessageListenerAdapter implements EMMessageListener {

  @Override
  public void onMessageReceived(List<EMMessage> list) {
  }

  @Override
  public void onCmdMessageReceived(List<EMMessage> list) {
  }

  @Override
  public void onMessageRead(List<EMMessage> list) {
  }

  @Override
  public void onMessageDelivered(List<EMMessage> list) {
  }

  @Override
  public void onMessageRecalled(List<EMMessage> list) {
  }

  @Override
  public void onMessageChanged(EMMessage message, Object change) {
  }
}
