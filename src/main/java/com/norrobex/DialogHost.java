package com.norrobex;

/** A screen that shows its numbered dialogs on request. */
public interface DialogHost {
    void showDialogById(int id);
}
