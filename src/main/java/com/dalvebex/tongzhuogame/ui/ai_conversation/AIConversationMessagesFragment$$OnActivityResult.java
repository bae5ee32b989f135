/*
 * Routes activity results to AIConversationMessagesFragment. Each request code paired with an
 * expected result code calls one handler on the fragment and returns true; any other pair returns
 * false as not handled.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class AIConversationMessagesFragment$$OnActivityResult<T extends AIConversationMessagesFragment> implements IOnActivityResult<T> {

  @Override
  public boolean onResult(final T target, final int requestCode, final int resultCode,
       final Intent data) {
    // Example: request 0 with RESULT_CANCELED matches no branch and ends at return false.
    if (requestCode == 0) {
      if (resultCode == Activity.RESULT_OK) {
        target.onSendImageFromGalleryResult(data);
          return true;
      }
    } else if (requestCode == 1024) {
      if (resultCode == Activity.RESULT_OK) {
        target.onGameEndResultOk(data);
          return true;
      }
      else if (resultCode == Activity.RESULT_CANCELED) {
        target.onGameEndResult(data);
          return true;
      }
    } else if (requestCode == 2) {
      if (resultCode == Activity.RESULT_OK) {
        target.onAddEmoticonResult(data);
          return true;
      }
    } else if (requestCode == 3) {
      if (resultCode == Activity.RESULT_OK) {
        target.onAddEmoticonSureResult(data);
          return true;
      }
    } else if (requestCode == 915) {
      if (resultCode == Activity.RESULT_CANCELED) {
        target.onSettingResult(data);
          return true;
      }
    } else if (requestCode == 4) {
      if (resultCode == Activity.RESULT_OK) {
        target.onSetEmoticonResult(data);
          return true;
      }
    } else if (requestCode == 5) {
      if (resultCode == Activity.RESULT_OK) {
        target.onFlashImageResult(data);
          return true;
      }
    } else if (requestCode == 6) {
      if (resultCode == Activity.RESULT_OK) {
        target.onSendImageFromCameraResult(data);
          return true;
      }
    }
    return false;
  }
}
