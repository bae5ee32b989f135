package com.norrobex.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that remembers the id it was created under, so key and result handlers can tell the
 * prompts apart.
 */
public class ConfirmDialog extends Dialog {

    private final int dialogId;

    public ConfirmDialog(Context context, int dialogId) {
        super(context);
        this.dialogId = dialogId;
    }

    public int getDialogId() {
        return dialogId;
    }
}
