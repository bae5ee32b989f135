/*
 * Edit text that hands the input method one BackSpaceInputConnection for its whole life. Each
 * onCreateInputConnection points that wrapper at the connection the parent class builds. Because
 * of this, a listener set through setBackSpaceListener stays in place after the input method
 * reconnects.
 */
package com.dalvebex.tongzhuogame.utils.widget.verificationcode;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class PwdEditText extends AppCompatEditText {

    private BackSpaceInputConnection connection;

    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }

    private void initConnection() {
        // The target stays null until the first onCreateInputConnection, so a listener can be set
        // before any input method attaches.
        connection = new BackSpaceInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        connection.setTarget(super.onCreateInputConnection(outAttrs));
        return connection;
    }

    public void setBackSpaceListener(BackSpaceInputConnection.BackSpaceListener l) {
        connection.setListener(l);
    }
}
