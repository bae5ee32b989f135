/*
 * Bottom dialog where the user types a friend's invite code. initViews opens the keyboard and
 * reads the user's own code from PREF_NEW_INVITATION_CODE, the key the share dialogs fill. The
 * send button rejects an empty code or the user's own code and otherwise posts the code through
 * InviteApi. On a successful result the parent fragment, if it is one of the two battle fragments,
 * is told through onReviveCardUsed. The dialog closes after any response or error.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleNoticeFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.PreheatBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.utils.InviteCodeTransformation;

import javax.inject.Inject;

public class BloodyBattleInputInviteCodeDialog extends BaseDialogFragment {

    @Inject
    InviteApi inviteApi;

    @BindView(R.id.mSend)
    Button mSend;
    @BindView(R.id.mEditText)
    EditText mEditText;

    /**
     * The user's own code as cached when the views were set up; it is empty if nothing was cached,
     * and then no non-empty typed code matches it.
     */
    private String inviteCode;

    @Override
    protected void injectComponent() {
        getComponent(BloodyBattleComponent.class).inject(this);
    }

    private void sendInviteCode(String inviteCode) {
        // The second argument, 2, is passed as is. The dialog dismisses itself whatever the
        // outcome; only a successful result reaches the parent.
        addSubscription(inviteApi.useNewInvitationCode(inviteCode, 2)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result.success()) {
                        // getParentFragment is null when the dialog was not shown from a child
                        // fragment manager; then neither instanceof matches and nothing is
                        // notified.
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof BloodyBattleNoticeFragment) {
                            BloodyBattleNoticeFragment fragment = (BloodyBattleNoticeFragment) parentFragment;
                            fragment.onReviveCardUsed();
                        } else if (parentFragment instanceof PreheatBattleFragment) {
                            PreheatBattleFragment fragment = (PreheatBattleFragment) parentFragment;
                            fragment.onReviveCardUsed();
                        }
                    } else {
                        ToastUtils.showInfoToast(R.string.invite_code_toast_error);
                    }
                    dismissAllowingStateLoss();
                }, e -> {
                    ToastUtils.showInfoToast(R.string.invite_code_toast_error);
                    dismissAllowingStateLoss();
                })
        );
    }

    @Override
    protected void initViews(View view) {
        SoftKeyboardUtils.showKeyboard(mEditText);
        // InviteCodeTransformation changes only how the typed text is displayed; the value read on
        // send is the raw text.
        mEditText.setTransformationMethod(new InviteCodeTransformation());
        inviteCode = PreferenceUtils.getString("PREF_NEW_INVITATION_CODE", "");
        addClickListener(mSend, view1 -> {
            // Trimming first means a code of spaces only counts as empty. Example: " ab12 " is
            // compared and sent as "ab12", and it matches an own code "AB12" because case is
            // ignored.
            String code = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showInfoToast(R.string.invite_code_hint);
                return;
            }
            if (code.equalsIgnoreCase(inviteCode)) {
                ToastUtils.showInfoToast(R.string.invite_code_toast_self);
                return;
            }
            sendInviteCode(code);
        });
    }

    @Override
    protected void releaseViews() {
        mSend = null;
        mEditText = null;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bloody_battle_input_invite_code;
    }

    @Override
    protected int getHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }
}
