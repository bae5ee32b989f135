/*
 * Collects a four-digit password for teenager mode and hands it to the presenter. The status
 * argument picks the flow: set mode asks twice and enables the mode only when both entries match,
 * while close mode sends a single entry to disable it. The presenter answers through success,
 * which posts a TeenagerModeEvent on the injected bus and then either finishes the activity after
 * closing or asks the navigator for the status screen after opening. The host activity must
 * implement TeenagerModeNavigator, since onAttach casts to it.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.di.TeenagerModeComponent;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModePresenter;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModeView;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TeenagerModePasswordFragment extends BaseFragment<TeenagerModeView, TeenagerModePresenter>
        implements TeenagerModeView {

    /**
     * Flow states: the argument starts the flow at 0 or 2, and 1 is reached only from 0 inside
     * onDoneClick.
     */
    public static final int STATUS_SET_PASSWORD = 0;
    public static final int STATUS_REPEAT_PASSWORD = 1;
    public static final int STATUS_CLOSE_PASSWORD = 2;

    @BindView(R.id.mVerificationCodeView)
    VerificationCodeView mVerificationCodeView;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mDone)
    TextView mDone;
    @BindView(R.id.mTips)
    TextView mTips;

    /**
     * Taken from the arguments in onCreate and moved from set to repeat in onDoneClick; the
     * arguments keep the first value, so a recreated fragment starts the flow over.
     */
    int status;

    @Inject
    EventBus eventBus;

    private TeenagerModeNavigator navigator;

    /**
     * First entry of the set flow, held until the repeat entry is compared with it; null before
     * the first done click.
     */
    private String firstPassword;


    public static TeenagerModePasswordFragment newInstance(int status) {
        TeenagerModePasswordFragment fragment = new TeenagerModePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        SoftKeyboardUtils.showKeyboard(mVerificationCodeView.getEditText());
        // The done button is only enabled while all four digits are entered
        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.OnInputCompleteListener() {
            @Override
            public void onInputIncomplete() {
                if (mVerificationCodeView.getInputContent().length() != 4) {
                    mDone.setEnabled(false);
                }
            }

            @Override
            public void onInputComplete() {
                if (mVerificationCodeView.getInputContent().length() == 4) {
                    mDone.setEnabled(true);
                }
            }
        });
        // Only the close flow shows the tip that opens the admin account screen.
        if (status == STATUS_CLOSE_PASSWORD) {
            mTips.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teenager_passward;
    }

    @Override
    protected void initView() {
        // The component comes from the host activity, so this fragment must sit inside one that
        // provides a TeenagerModeComponent.
        TeenagerModeComponent component = getComponent(TeenagerModeComponent.class);
        component.injectPasswordFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement the navigator.
        navigator = ((TeenagerModeNavigator) context);
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment not made through newInstance, so this line relies on
        // newInstance.
        status = getArguments().getInt("status");
    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        // Example: in set mode, typing 1234 and pressing done stores 1234 and moves to repeat;
        // typing 1234 again calls enableTeenagerMode, while typing 1243 clears the field, warns,
        // and stays in repeat.
        switch (status) {
            case STATUS_SET_PASSWORD:
                // Remember the first entry and ask for it once more
                status = STATUS_REPEAT_PASSWORD;
                firstPassword = mVerificationCodeView.getInputContent();
                mVerificationCodeView.clear();
                mTvTitle.setText(R.string.text_set_password_repeat);
                SoftKeyboardUtils.showKeyboard(mVerificationCodeView.getEditText());
                // Disabled so the emptied field cannot be submitted until four digits are typed
                // again.
                mDone.setEnabled(false);
                break;
            case STATUS_REPEAT_PASSWORD:
                // firstPassword is set by the set branch, the only way into repeat, so it is not
                // null here.
                if (firstPassword.equals(mVerificationCodeView.getInputContent())) {
                    presenter.enableTeenagerMode(firstPassword);
                } else {
                    mVerificationCodeView.clear();
                    ToastUtils.showWarningToast(R.string.password_not_same);
                }
                break;
            case STATUS_CLOSE_PASSWORD:
                // No local comparison: the entry goes straight to the presenter, and only success
                // ends the flow.
                presenter.disableTeenagerMode(mVerificationCodeView.getInputContent());
                break;
        }
    }

    @OnClick(R.id.mTips)
    public void onTipClick() {
        // CLEAR_TOP reuses an AdminAccountActivity already in the task and closes the activities
        // above it.
        startActivity(new Intent(getActivity(), AdminAccountActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void showError() {

    }

    @Override
    public void success() {
        // After closing, the state is still close; after opening it is repeat, so the else branch
        // covers the open flow.
        if (status == STATUS_CLOSE_PASSWORD) {
            eventBus.post(new TeenagerModeEvent(false));
            ToastUtils.showSuccessToast(R.string.teenager_mode_closed);
            getActivity().finish();
            AppLike.getTrackManager().trackEvent("teenager_mode_close");
        } else {
            eventBus.post(new TeenagerModeEvent(true));
            // After opening, the host swaps back to a status fragment instead of finishing.
            navigator.status();
            AppLike.getTrackManager().trackEvent("teenager_mode_open");
        }
    }
}
