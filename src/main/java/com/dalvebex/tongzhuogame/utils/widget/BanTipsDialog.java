package com.dalvebex.tongzhuogame.utils.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dalvebex.model.user_info.types.LoginUserInfo;

/**
 * Tells a user whose sign-in was refused that the account is banned; mContentId is the message.
 */
public class BanTipsDialog extends DialogFragment {

    LoginUserInfo mLoginUserInfo;
    int mContentId;

    public static BanTipsDialog newInstance(LoginUserInfo loginUserInfo, @StringRes int contentId) {
        return BanTipsDialogAutoBundle.builder(loginUserInfo).withContentId(contentId).toDialog();
    }

    public static BanTipsDialog create(LoginUserInfo loginUserInfo, @StringRes int contentId) {
        return newInstance(loginUserInfo, contentId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BanTipsDialogAutoBundle.bind(this);
        return new AlertDialog.Builder(getContext())
                .setMessage(mContentId)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
