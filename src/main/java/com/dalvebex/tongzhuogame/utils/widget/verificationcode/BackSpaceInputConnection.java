/*
 * Wraps an input method connection so that backspace can be handled before it edits the text. Both
 * paths an input method can use for backspace go to the listener: deleteSurroundingText, and a DEL
 * key press. When the listener returns true the call ends there; otherwise it goes on to the
 * wrapped connection.
 */
package com.dalvebex.tongzhuogame.utils.widget.verificationcode;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackSpaceInputConnection extends InputConnectionWrapper {

    /**
     * Returns true when it has handled the backspace, which stops the edit from reaching the
     * wrapped connection.
     */
    public interface BackSpaceListener {
        boolean onBackSpace();
    }

    private BackSpaceListener listener;

    public BackSpaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setListener(BackSpaceListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (listener != null && listener.onBackSpace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down half of DEL goes to the listener, so one press is reported once;
        // key-up and other keys pass straight through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null && listener.onBackSpace()) {
                return true;
            }

        }
        return super.sendKeyEvent(event);
    }
}
