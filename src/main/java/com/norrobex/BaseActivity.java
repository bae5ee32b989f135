package com.norrobex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norrobex.fragment.BookFragmentActivity;
import com.norrobex.recharge.UrlParamHelper;

import com.norrobex.util.ActivityHelper;

import jb.activity.mbook.R;

/**
 * Base of the reader's screens: numbered dialogs (69905 operator tip and 69911 loading show a
 * progress dialog), the default setup run from onCreate, and the hooks
 * its screens override.
 */
public class BaseActivity extends Activity implements DialogHost, DialogInterface.OnCancelListener,
        DialogInterface.OnKeyListener {

    /** When false the subclass calls applyDefaultSetup itself, after its own content view. */
    protected boolean useDefaultSetup = true;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().attach(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (useDefaultSetup) {
            applyDefaultSetup();
        }
    }

    protected void applyDefaultSetup() {
        initViews();
        initData();
    }

    /** Setup shared by the screens once their views exist: this screen is the one in front. */
    protected void initCommon() {
        ActivityHelper.getInstance().attach(this);
    }

    /** A page of the reader's server with the user's parameters. */
    protected String setUrl(String url) {
        return UrlParamHelper.appendParams(url, null, null, this);
    }

    protected String buildUrl(String url) {
        return setUrl(url);
    }

    /** Back to the SDK's home screen. */
    protected void toMainPage() {
        Intent intent = new Intent(this, BookFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    protected void goToMainIndex() {
        toMainPage();
    }

    /**
     * A question with up to two answers; the answer comes to onDialogResult under id (1 ok, 0
     * cancel). content, when given, shows under the message.
     */
    public void showTipDialog(final int id, View content, String message, String title, String ok, String cancel,
                              String hint, String value) {
        AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setView(content);
        if (ok != null && ok.length() > 0) {
            b.setPositiveButton(ok, (d, w) -> onDialogResult(d, id, 1, value));
        }
        if (cancel != null && cancel.length() > 0) {
            b.setNegativeButton(cancel, (d, w) -> onDialogResult(d, id, 0, value));
        }
        if (!isFinishing()) {
            b.show();
        }
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initTopView() {
    }

    protected void applyTheme() {
    }

    protected void onThemeChanged() {
        applyTheme();
    }

    protected void refresh() {
    }

    protected void hideMask() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHelper.getInstance().attach(this);
        onResumeRefresh();
    }

    protected void onResumeRefresh() {
    }

    protected void onBookshelfReload() {
    }

    public void onSelectionClick() {
    }

    public void onShareClick(int mode, String[] args) {
    }

    public int getPageId() {
        return 0;
    }

    public int getFunid() {
        return -1;
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDialogById(int id) {
        if (!isFinishing()) {
            showDialog(id);
        }
    }

    /** Shows the dialog if this screen knows it; false when there is none for the id. */
    public boolean tryShowDialog(int id) {
        if (isFinishing() || onCreateDialog(id) == null) {
            return false;
        }
        showDialog(id);
        return true;
    }

    public void hideDialog(int id) {
        try {
            dismissDialog(id);
        } catch (IllegalArgumentException e) {
            // never shown
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 69905:
            case 69911: {
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.loading));
                dialog.setOnCancelListener(this);
                dialog.setOnKeyListener(this);
                return dialog;
            }
            default:
                return null;
        }
    }

    /** Answer of a ConfirmDialog: nResult 1 for yes, 0 for no. */
    public void onDialogResult(DialogInterface dlg, int dlgId, int nResult, String value) {
        dlg.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public boolean onKey(DialogInterface dlg, int keyCode, android.view.KeyEvent event) {
        return false;
    }
}
