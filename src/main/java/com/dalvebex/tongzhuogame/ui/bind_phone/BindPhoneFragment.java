/*
 * Phone-entry screen: the user types a number, and the next button is enabled only while the text
 * is a valid mobile number for the default country. Tapping next asks the presenter whether that
 * number is already bound. The presenter answers through the view methods: showLoading reports the
 * number as taken with a toast and a tracking event, while hideLoading sends the E.164 number and
 * the anti-fraud device id to confirmBind. A successful confirmBind reply reaches dismissDialog,
 * which hands the typed text to BindPhoneActivity.bindConfirm. The hosting activity must implement
 * BindPhoneCallback, which handles back.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindView;
import com.dalvebex.tongzhuogame.ui.bind_phone.di.BindPhoneComponent;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneFragment extends BaseFragment<ConfirmBindView, ConfirmBindPresenter> implements ConfirmBindView {

    @BindView(R.id.mBtNextStep)
    Button mBtNextStep;
    @BindView(R.id.mEtPhone)
    ClearableEditText mEtPhone;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    BindPhoneCallback callback;

    /**
     * Both checks must pass: the text is digits only, and PhoneUtils.toE164Mobile with the default
     * country's region returns non-empty text.
     */
    private boolean isValidPhone(String phone) {
        if (!TextUtils.isDigitsOnly(phone) || TextUtils.isEmpty(PhoneUtils.toE164Mobile(phone, Country.getDefault().getRegion()))) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showLoading() {
        // Reached when the presenter finds the number already bound. Progress stops with false,
        // and the flow ends with a toast and a tracking event.
        stopProgress(false);
        ToastUtils.showInfoToast(R.string.bind_error_20201);
        AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson("another_account"));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mEtPhone.setUp();
        // Caps input at 11 characters, so a longer number cannot be typed at all.
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Each text change re-runs isValidPhone and sets the button's enabled state from the
        // result. Stream errors go to RxUtils.IgnoreErrorProcessor.
        addSubscription(mEtPhone.textChanges().map(sequence -> isValidPhone(sequence.toString()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(enabled -> {
                    mBtNextStep.setEnabled(enabled);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void hideLoading() {
        // Reached when the number is not yet bound. The typed number is converted to E.164 for the
        // default region and sent to confirmBind, with the anti-fraud device id as the second
        // argument.
        stopProgress(true);
        presenter.confirmBind(PhoneUtils.toE164Mobile(mEtPhone.getText().toString(), Country.getDefault().getRegion()), SmAntiFraud.getDeviceId());
    }

    @Override
    protected void initView() {
        BindPhoneComponent component = getComponent(BindPhoneComponent.class);
        component.inject(this);

        presenter = component.bindPhoneThirdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void dismissDialog() {
        // The activity receives the raw typed text, not the E.164 form. The cast throws
        // ClassCastException unless the host is a BindPhoneActivity.
        mEtPhone.hideKeyboard();
        ((BindPhoneActivity)getActivity()).bindConfirm(mEtPhone.getText().toString());
    }

    @Override
    public void showBindFailure() {
        ToastUtils.showWarningToast(R.string.request_verify_code_fail);
        AppLike.getTrackManager().trackEvent("bind_phone", StatisticJsonBuilder.referJson("requestCodeFail"));
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        mEtPhone.hideKeyboard();
        callback.onback();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the activity implements BindPhoneCallback; onBackClick
        // relies on this field.
        callback = (BindPhoneCallback)activity;

    }

    @OnClick(R.id.mBtNextStep)
    public void onNextClick(){
        mEtPhone.hideKeyboard();
        // The progress shown here is stopped in showLoading or hideLoading, whichever one the
        // presenter's answer selects. The raw text, not the E.164 form, is what goes to
        // requestSmsCode.
        showProgress();
        presenter.requestSmsCode(mEtPhone.getText().toString());
    }

}
