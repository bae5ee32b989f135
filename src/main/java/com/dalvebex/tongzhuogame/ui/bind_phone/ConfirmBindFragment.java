/*
 * Verification-code screen for a phone number passed in through its arguments. As soon as its
 * views are bound it starts a 60-second resend timer and opens the keyboard on the code input.
 * Once four characters are entered, it shows progress and asks the presenter to bind the phone for
 * the current user. The presenter answers with showBindSuccess, which finishes the activity with
 * RESULT_OK, or with showErrorCode. Tapping the timer button requests a new code, and a successful
 * reply restarts the timer through dismissDialog.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhonePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhoneView;
import com.dalvebex.tongzhuogame.ui.bind_phone.di.BindPhoneComponent;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ConfirmBindFragment extends BaseFragment<BindPhoneView, BindPhonePresenter> implements BindPhoneView {

    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mVerificationCodeView)
    VerificationCodeView mVerificationCodeView;
    @BindView(R.id.mTbTimer)
    TimerButton mTbTimer;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Set in onCreate, which runs before bindViews uses it. It is null when no phone was passed in
     * the arguments.
     */
    String phone;

    /**
     * Stores the phone under the key "phone", which is the same key onCreate reads back.
     */
    public static ConfirmBindFragment newInstance(String phone){
        ConfirmBindFragment fragment = new ConfirmBindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showBindSuccess() {
        stopProgress(true);
        ToastUtils.showSuccessToast(R.string.bind_success);
        // Setting RESULT_OK before finish lets the calling activity see that the binding
        // succeeded.
        getActivity().setResult(Activity.RESULT_OK);
        AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson("success"));
        getActivity().finish();
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        BindPhoneComponent component = getComponent(BindPhoneComponent.class);
        component.inject(this);

        presenter = component.bindPhoneSecondPresenter();
    }

    @Override
    public void dismissDialog() {
        // Restarts the resend countdown at 60, formatted with the resend_formatter string. It runs
        // when the views are first bound and again after each successful code request.
        mTbTimer.setTimerFormatter(getString(R.string.resend_formatter));
        mTbTimer.start(60);
    }

    @Override
    public void showBindFailure() {
        ToastUtils.showWarningToast(R.string.request_verify_code_fail);
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        // Pops the top back-stack entry immediately, rather than finishing the activity.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, as newInstance does; without them, getArguments returns
        // null and this call throws.
        phone = getArguments().getString("phone");
    }

    @OnClick(R.id.mTbTimer)
    public void onGetCodeClick(){
        // With no phone, nothing is requested. Otherwise the number is converted to E.164 and sent
        // with the anti-fraud device id as the second argument.
        if(!TextUtils.isEmpty(phone))
            presenter.validateCode(PhoneUtils.toE164Mobile(phone, Country.getDefault().getRegion()), SmAntiFraud.getDeviceId());
    }

    @Override
    public void showErrorCode(int daKaErrorCode) {
        stopProgress(false);
        // stopProgress(false) runs for every code, including the ones this switch ignores.
        // Example: 20207 shows the bind_error_20207 toast and tracks binded_phone. 31000 falls to
        // default, showing error_default and tracking the number itself. A code of 0 or below
        // shows nothing here, and the error is left to the presenter's network-error handler.
        switch (daKaErrorCode) {
            case 20204://wrong_code
                ToastUtils.showWarningToast(R.string.bind_error_20204);
                AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson("wrong_code"));
                break;
            case 20201://another_account
                ToastUtils.showWarningToast(R.string.bind_error_20201);
                AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson("another_account"));
                break;
            case 20207://binded_phone
                ToastUtils.showWarningToast(R.string.bind_error_20207);
                AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson("binded_phone"));
                break;
            default:
                if(daKaErrorCode > 0){
                    ToastUtils.showWarningToast(R.string.error_default);
                    AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson(daKaErrorCode));
                }
                break;
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // When no phone was passed, the subtitle keeps the text it has in the layout.
        if(!TextUtils.isEmpty(phone))
            mTvSubTitle.setText(getString(R.string.had_sent_code_hint, phone));
        // Starts the resend countdown as soon as the screen is shown.
        dismissDialog();
        SoftKeyboardUtils.showKeyboard(mVerificationCodeView.getEditText());
        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.OnInputCompleteListener() {
            @Override
            public void onInputComplete() {
                // Only exactly four characters trigger a bind; any other length at completion is
                // ignored.
                if(mVerificationCodeView.getInputContent().length() == 4){
                    showProgress();
                    // The password is passed as null. The phone is the raw argument, not converted
                    // to E.164 as it is in onGetCodeClick.
                    presenter.bindPhone(AppLike.selfUid(), phone, null, mVerificationCodeView.getInputContent());
                }
            }

            @Override
            public void onInputChanged() {

            }
        });
    }
}
