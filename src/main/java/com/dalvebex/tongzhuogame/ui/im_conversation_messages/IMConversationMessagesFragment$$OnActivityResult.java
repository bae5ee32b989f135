/*
 * Routes activity results to the fragment's handler methods by request code. It returns true when
 * a handler ran and false otherwise. Most codes are handled only for RESULT_OK, so, for example,
 * code 3 with RESULT_CANCELED returns false. Code 1024 calls different methods for RESULT_OK and
 * RESULT_CANCELED. GroupRankHolder.SETTING_REQUEST_CODE is handled only for RESULT_CANCELED.
 * Result codes other than OK and CANCELED are never handled.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class IMConversationMessagesFragment$$OnActivityResult<T extends IMConversationMessagesFragment> implements IOnActivityResult<T> {

    @Override
    public boolean onResult(T fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onSendImageFromGalleryResult(data);
                return true;
            }
        } else if (requestCode == 1024) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onGameEndResultOk(data);
                return true;
            } else if (resultCode == android.app.Activity.RESULT_CANCELED) {
                fragment.onGameEndResult(data);
                return true;
            }
        } else if (requestCode == 2) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onAddEmoticonResult(data);
                return true;
            }
        } else if (requestCode == 3) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onAddEmoticonSureResult(data);
                return true;
            }
        } else if (requestCode == GroupRankHolder.SETTING_REQUEST_CODE) {
            if (resultCode == android.app.Activity.RESULT_CANCELED) {
                fragment.onSettingResult(data);
                return true;
            }
        } else if (requestCode == 4) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onSetEmoticonResult(data);
                return true;
            }
        } else if (requestCode == 5) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onFlashImageResult(data);
                return true;
            }
        } else if (requestCode == 6) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                fragment.onSendImageFromCameraResult(data);
                return true;
            }
        }
        return false;
    }
}
