package com.dalvebex.tongzhuogame.utils.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

/**
 * Shows the charm value help page. isGame tells a game room from a chat room.
 */
public class CharmHelpDialog extends DialogFragment {

    boolean isGame;

    public static CharmHelpDialog newInstance(boolean isGame) {
        return CharmHelpDialogAutoBundle.builder(isGame).toDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharmHelpDialogAutoBundle.bind(this);
        WebView webView = new WebView(getContext());
        webView.loadUrl(WebUrls.myCharmValueUrl());
        return new AlertDialog.Builder(getContext())
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
