// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxHandler (not served by any registry;
// its native engine libcocos2djs can't be had). Shows the dialogs the activity routes through it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

public class Cocos2dxHandler extends Handler {
    public static final int HANDLER_SHOW_DIALOG = 1;

    private final Activity activity;

    public Cocos2dxHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == HANDLER_SHOW_DIALOG) {
            DialogMessage dialogMessage = (DialogMessage) msg.obj;
            new AlertDialog.Builder(activity)
                    .setTitle(dialogMessage.title)
                    .setMessage(dialogMessage.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show();
        }
    }

    public static class DialogMessage {
        public String title;
        public String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }
}
