/*
 * Dispatches an activity result to a ChatIMConversationFragment by matching the request code
 * against fixed values and calling the handler for that code. A handler runs only when the result
 * code is Activity.RESULT_OK. The boolean return tells the caller whether any handler ran.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class ChatIMConversationFragment$$OnActivityResult<T extends ChatIMConversationFragment> implements IOnActivityResult<T> {
    @Override
    public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
        // The literals 0, 2, 3, 4, 5 and 6 equal the fragment's REQUEST_ constants, so a constant
        // changed there needs the same change here.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                target.onSendImageFromGalleryResult(data);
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
