/*
 * Provides a dialog with two modes, chosen by configure(). In entry mode the user types a
 * four-digit code, which is hashed and compared with an expected hash before the callback's
 * onSuccess(null) fires. In view-only mode the dialog shows the room's current password and
 * toggles it. Turning the password on creates a random four-digit code and sends it through
 * ScreenLiveApi.setPassword. Turning it off calls clearPassword. configure() must run before the
 * views are set up, because setupViews and the cancel rules read viewOnly. A requesting flag stops
 * a second network call while one is in flight.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.LiveFragment;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

import java.security.SecureRandom;
import java.util.Random;

import javax.inject.Inject;

public class RoomPasswordDialog extends BaseDialogFragment {

    @Inject
    ScreenLiveApi screenLiveApi;

    @BindView(R.id.mVerificationCodeView)
    VerificationCodeView mVerificationCodeView;

    @BindView(R.id.mRightButton)
    TextView mRightButton;

    @BindView(R.id.mTitleTv)
    TextView mTitle;

    @BindView(R.id.mFLPassword)
    TextView mFLPassword;

    @BindView(R.id.mTipsTv)
    TextView mTipsTv;

    /**
     * Told about success (with the new password, or null) and about the left button. It may be
     * null, and every call checks for that.
     */
    private PasswordCallback callback;

    private String password;

    /**
     * Compared with the lowercased MD5 text of what the user typed, so it must be stored in the
     * same lowercase form or it will never match.
     */
    private String expectedPassword;

    private long roomId;

    /**
     * Set only by refreshPasswordView. It decides whether the right button clears the password or
     * creates one.
     */
    private boolean hasPassword;

    private boolean viewOnly;

    /**
     * Guards against overlapping set/clear requests. Every success and error path sets it back to
     * false.
     */
    private boolean requesting;

    /**
     * Created lazily on first use by generatePassword.
     */
    private Random random;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_password;
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void setupViews(View view) {

        // The button stays disabled until the code view reports a complete entry of exactly four
        // characters after trimming.
        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.OnInputCompleteListener() {
            @Override
            public void onInputIncomplete() {
                // 用户在输入中，请将确认按钮置为不可用状态
                mRightButton.setEnabled(false);
            }

            @Override
            public void onInputComplete() {
                // 输入满 4 位时才允许确认
                mRightButton.setEnabled(mVerificationCodeView.getInputContent().trim().length() == 4);
            }
        });

        // View-only mode locks the code view and shows the current state. Entry mode instead opens
        // the soft keyboard on the code field.
        if (viewOnly) {
            mVerificationCodeView.setEditEnable(false);
            refreshPasswordView();
        } else {
            SoftKeyboardUtils.showKeyboard(mVerificationCodeView.getEditText());
        }
    }

    /**
     * Chooses between two layouts. With a password, each character is pushed into the code view
     * one at a time and the button offers to close the private room. Without one, only the tip is
     * shown, and the button offers to open it and is enabled directly, since there is no input to
     * wait for.
     */
    private void refreshPasswordView() {
        mTitle.setText("设置私密房间");

        if (!TextUtils.isEmpty(password)) {
            mFLPassword.setVisibility(View.VISIBLE);
            mTipsTv.setVisibility(View.GONE);
            mVerificationCodeView.setVisibility(View.VISIBLE);
            char[] psd = password.toCharArray();
            for (char b :psd) {
                mVerificationCodeView.setText(String.valueOf(b));
            }

            hasPassword = true;
            mRightButton.setText("关闭私密房");
        } else {
            mTipsTv.setVisibility(View.VISIBLE);
            mFLPassword.setVisibility(View.GONE);
            mVerificationCodeView.setVisibility(View.GONE);
            hasPassword = false;
            mRightButton.setText("开启私密房");
            mRightButton.setEnabled(true);
        }
    }

    /**
     * nextInt(9000) gives 0 to 8999, so the result runs from 1000 to 9999. For example, 0 gives
     * "1000" and 8999 gives "9999". The code therefore always has four digits, which matches the
     * four-character input check.
     */
    private String generatePassword() {

        if (random == null) {
            random = new SecureRandom();
        }
        return String.valueOf(1000 + random.nextInt(9000));
    }

    @OnClick(R.id.mLeftButton)
    public void onLeftButtonClick() {
        // Cancelling is reported to the callback before the dialog is dismissed.
        if (callback != null) {
            callback.onCancel();
        }

        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mRightButton)
    public void onRightClick() {

        // In entry mode the right button only checks the code and never calls the network. On a
        // mismatch the field is cleared and the button is disabled again until four new characters
        // are typed.
        if (!viewOnly) {
            String inputContent = mVerificationCodeView.getInputContent();
            if (TextUtils.equals(expectedPassword, FileNameHasher.md5(inputContent).toLowerCase())) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
                dismissAllowingStateLoss();
            } else {
                ToastUtils.showWarningToast("口令错误, 请重新输入");
                mVerificationCodeView.clear();
                mRightButton.setEnabled(false);
            }
            return;
        }

        if (requesting) {
            return;
        }

        requesting = true;
        // The local password is cleared before the request is sent. Success reports null and
        // closes the dialog, while errors are passed to the ignore-error handler without a
        // message.
        if (hasPassword) {
            password = null;
            addSubscription(screenLiveApi.clearPassword(roomId)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(o -> {
                        requesting = false;
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                        dismissAllowingStateLoss();
                    }, throwable -> {
                        requesting = false;
                        RxUtils.IgnoreErrorProcessor.call(throwable);
                    }));

        } else {
            // The new code is stored before the request, so the success handler reports it and
            // refreshPasswordView can show it. Error code 22810 shows a message that the room
            // cannot be locked while unclaimed red envelopes remain. Other errors go to the
            // general network error handler.
            password = generatePassword();
            addSubscription(screenLiveApi.setPassword(roomId, password)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(o -> {
                        if (callback != null) {
                            callback.onSuccess(password);
                        }
                        refreshPasswordView();
                        requesting = false;
                        ToastUtils.showSuccessToast("房间已设置为私密房");
                    }, throwable -> {
                        requesting = false;
                        if (RetrofitUtils.getErrorCode(throwable) == 22810) {
                            ToastUtils.showErrorToast("房间内有未抢完红包时不可锁房");
                        } else {
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                    }));
        }
    }

    /**
     * Must be called before the dialog is shown. roomPassword is the current plain code shown in
     * view-only mode, and expectedPassword is the hash checked in entry mode.
     */
    public void configure(long roomId, String roomPassword, String expectedPassword, PasswordCallback callback, boolean viewOnly) {
        this.roomId = roomId;
        this.password = roomPassword;
        this.expectedPassword = expectedPassword;
        this.viewOnly = viewOnly;
        this.callback = callback;
    }

    @Override
    protected void injectDependencies() {
        // Picks the Dagger component from the parent fragment's type. Under any other parent
        // nothing is injected, so screenLiveApi stays null.
        if (getParentFragment() instanceof VoiceChatFragment) {
            getComponent(LiveViewerComponent.class).inject(this);
        }else if (getParentFragment() instanceof LiveFragment) {
            getComponent(FeedComponent.class).inject(this);
        }
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(290);
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Tapping outside or pressing back dismisses the dialog only in view-only mode. Entry mode can
     * be left only through the left button, which also calls onCancel.
     */
    @Override
    protected boolean isCancelableOutside() {
        return viewOnly;
    }

    @Override
    protected boolean cancelable() {
        return viewOnly;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface PasswordCallback {
        void onSuccess(String password);

        void onCancel();
    }
}
