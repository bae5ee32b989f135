/*
 * Gates user actions on the account's restriction state, read from a Self object.
 * runIfNotRestricted either runs the given action or shows a blocking dialog whose positive button
 * opens AdminAccountActivity. Both checks treat uid -1 as never restricted or needing
 * verification, and treat a null flag as false.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;

import rx.functions.Action0;

public final class AccountRestrictions {

    private AccountRestrictions() {
    }

    /**
     * Runs the action synchronously on the calling thread only when isRestricted is false;
     * otherwise the action is dropped and the dialog is shown instead.
     */
    public static void runIfNotRestricted(@NonNull final Context context, @NonNull FragmentManager fm, @NonNull Self self, @NonNull final Action0 action) {
        if (isRestricted(self)) {
            showRestrictedDialog(context, fm);
        } else {
            action.call();
        }
    }

    public static boolean isRestricted(@NonNull Self self) {
        // The null check must come before unboxing restricted(), or a null Boolean would throw;
        // for example, uid 5 with restricted() null gives false.
        return self.uid() != -1 && self.restricted() != null && self.restricted();
    }

    public static boolean needsVerify(@NonNull Self self) {
        return self.uid() != -1 && self.need_verify() != null && self.need_verify();
    }

    /**
     * Neither back nor an outside touch dismisses this dialog, so the user has to pick a button.
     */
    public static void showRestrictedDialog(@NonNull final Context context, @NonNull FragmentManager fm) {
        new CustomDialog.Builder(context)
                .setCanceledOnTouchOutside(false)
                .setCanceledOnBackPressed(false)
                .setContentRes(R.string.restricted_tip_content)
                .setButtonOrientation(1)
                .setPositiveTextRes(R.string.restricted_deal)
                .setNegativeTextRes(R.string.text_i_know_2)
                .setContentTextColor(context.getResources().getColor(R.color.dialog_title_color))
                .setPositiveListener(v -> {
                    context.startActivity(new Intent(context, AdminAccountActivity.class));
                })
                .show(fm);
    }
}
