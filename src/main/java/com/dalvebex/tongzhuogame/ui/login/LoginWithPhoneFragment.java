/*
 * Lets the user type a phone number, keeps the next button enabled only while that number passes a
 * digits-only check and a region formatting check, and on click hands the number to the
 * presenter's checkAccount. The two navigate methods are this fragment's LoginWithPhoneView
 * callbacks. Each passes the same field text to the hosting activity through LoginController,
 * choosing either the password-entry step or the password-setting step. The host activity must
 * implement LoginController, since onAttach rejects any other. The presenter and the injected
 * EventBus and Resources come from the LoginComponent in setupInjection.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.phone.PhoneNumberUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.ui.login.mvp.LoginWithPhonePresenter;
import com.dalvebex.tongzhuogame.ui.login.mvp.LoginWithPhoneView;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class LoginWithPhoneFragment extends BaseFragment<LoginWithPhoneView, LoginWithPhonePresenter> implements LoginWithPhoneView {

    @BindView(R.id.mEtPhone)
    ClearableEditText mEtPhone;
    @BindView(R.id.mIbNext)
    TextView mIbNext;
    @BindView(R.id.content_view)
    RelativeLayout mContentView;

    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    LoginController controller;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @Override
    protected void setupInjection() {
        // Injection must happen before the presenter is read, because getLoginWithPhonePresenter
        // comes from the same component that fills the @Inject fields.
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.inject(this);
        mPresenter = loginComponent.getLoginWithPhonePresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // From KitKat on, the content is pushed down by the status bar height so the layout does
        // not sit under a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            mContentView.setPadding(0, statusBarHeight, 0, 0);
        }
        // Caps input at 11 characters, so a longer paste is cut to its first 11.
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mEtPhone.showKeyboard();
        // Starts disabled so the button cannot be pressed before the first text event has been
        // checked by isValidPhone.
        mIbNext.setEnabled(false);
        // 手机号合法时才可点击下一步
        addSubscription(mEtPhone.textChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(phone -> isValidPhone(phone.toString()))
                .subscribe(initPhoneButton -> mIbNext.setEnabled(initPhoneButton), RxUtils.IgnoreErrorProcessor));

        //登录
        subscribeClicks(mIbNext, aVoid -> mPresenter.checkAccount(mEtPhone.getText().toString()));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoginController) {
            controller = (LoginController) activity;
        } else {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement LoginController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_with_phone;
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
        // Hides the keyboard first so it does not stay open over the previous screen after the
        // pop.
        controller.popBackStack();
    }

    private boolean isValidPhone(String phone) {
        // Both checks must pass: "138a" fails isDigitsOnly before formatting is tried, and a
        // digits-only string still fails if formatPhoneNumber returns an empty or null result for
        // the default country's region.
        return android.text.TextUtils.isDigitsOnly(phone) && !TextUtils.isEmpty(PhoneNumberUtils.formatPhoneNumber(phone, Country.getDefault().getRegion()));
    }

    @Override
    public void navigateToInputPassword() {
        // Reads the current field text at navigation time, so the number sent is whatever the
        // field holds when the callback arrives.
        controller.goInputPassword(mEtPhone.getText().toString());
    }

    @Override
    public void navigateToSetPassword() {
        controller.goSetPassword(mEtPhone.getText().toString());
    }
}
