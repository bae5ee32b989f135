/*
 * Dialog that takes the current user through up to three steps before a target page opens: signing
 * a contract, ID verification and linking a wxpay account. authState picks the step. onCreate sets
 * it from the YzhInfo in the arguments, initViews lays out the matching views, and the confirm
 * button (mLeftButton) runs that step. A finished step either redraws the dialog in a later state
 * or opens the page named by to_page in the launch JSON and closes. In state 2 the dialog
 * registers on the EventBus, and a BindPhoneMarker event reloads YzhInfo and redraws.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.YzhInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.shareutil.ShareManager;
import com.dalvebex.tongzhuogame.shareutil.login.AuthUser;
import com.dalvebex.tongzhuogame.shareutil.login.LoginCallback;
import com.dalvebex.tongzhuogame.shareutil.login.model.AuthResult;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneMarker;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class YzhDialog extends BaseDialogFragment {

    @Inject
    CommonApi commonApi;
    @Inject
    DeepLinkRouter pageNavigator;
    @Inject
    EventBus eventBus;
    @Inject
    UserRepo userRepo;

    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mTips)
    TextView mTips;

    @BindView(R.id.mContentTV)
    TextView mContentTV;

    @BindView(R.id.mName)
    TextView mName;

    @BindView(R.id.mAuthorTv)
    TextView mAuthorTv;

    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    @BindView(R.id.mCheckedIv)
    CheckBox mCheckedIv;

    @BindView(R.id.mLeftButton)
    Button mLeftButton;

    @BindView(R.id.mRightButton)
    TextView mRightButton;

    @BindView(R.id.mRlTitle)
    View mRlTitle;

    @BindView(R.id.mBtLayout)
    LinearLayout mBtLayout;

    /**
     * Changed only by onCreate, signContract and onYzhEvent; initViews and the confirm button both
     * branch on it.
     */
    private int authState = 0;//0-签约合同 1-实名认证 2-关联微信

    /**
     * Raw JSON from the arguments, read for to_page once a step finishes.
     */
    private String jsonArgs;
    private YzhInfo yzhInfo;

    /**
     * Sends the code from login to bind it as the user's wxpay account. On success it opens the
     * target page, hands the returned user to AppLike and closes. An empty code sends no request.
     */
    private void bindWxAccount(String wxAccount) {
        if (TextUtils.isEmpty(wxAccount)) {
            ToastUtils.showShort(R.string.bind_weixin_fail);
            return;
        }
        addSubscription(userRepo.bindWxPayAccount(AppLike.selfUid(), wxAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> {
                    openTargetPage(jsonArgs);
                    AppLike.getInstance().updateCredential(self);
                    dismissDialog();
                }, throwable -> {
                    // The dialog may be gone by the time the request fails, so no toast is shown
                    // then.
                    if (!isAdded()) {
                        return;
                    }
                    // Each listed error code shows its own string resource, and any other code
                    // falls back to error_429.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (20701 == (code)) {
                        ToastUtils.showShort(R.string.error_20701);
                    } else if (20702 == (code)) {
                        ToastUtils.showShort(R.string.error_20702);
                    } else if (20703 == (code)) {
                        ToastUtils.showShort(R.string.error_20703);
                    } else if (20704 == (code)) {
                        ToastUtils.showShort(R.string.error_20704);
                    } else if (20705 == (code)) {
                        ToastUtils.showShort(R.string.error_20705);
                    } else if (20706 == (code)) {
                        ToastUtils.showShort(R.string.error_20706);
                    }  else if (20207 == (code)) {
                        ToastUtils.showShort(R.string.error_20207);
                    } else {
                        ToastUtils.showShort(R.string.error_429);
                    }
                }));
    }

    /**
     * Reads "to_page" from the launch JSON. The home link goes through NavigationUtils and every
     * other link through the deep link router. A missing or null key opens nothing.
     */
    private void openTargetPage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("to_page")) {
                if (TextUtils.equals((String) jsonObject.get("to_page"), "dalvebex://home")) {
                    NavigationUtils.navigateUp(getActivity());
                } else {
                    pageNavigator.handleLink(getActivity(), (String) jsonObject.get("to_page"));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the callers still close the dialog without
            // navigating.
            e.printStackTrace();
        }

    }

    /**
     * onCreate reads these back under the same "info" and "json" keys, so the keys must stay in
     * step.
     */
    public static YzhDialog newInstance(YzhInfo yzhInfo, String jsonArgs) {
        Bundle args = new Bundle();
        args.putParcelable("info", yzhInfo);
        args.putString("json", jsonArgs);
        YzhDialog dialog = new YzhDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Asks the server to sign the contract. After success with no wxpay account yet, it moves to
     * state 2, rebuilds YzhInfo through YzhInfo.yzhVerify and redraws instead of closing. After
     * success with an account, it opens the target page. A failed result and the page-opening path
     * both close the dialog.
     */
    private void signContract() {
        addSubscription(commonApi.signContractUrl()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        if (TextUtils.isEmpty(AppLike.selfInfo().wxpay_account())) {
                            authState = 2;
                            yzhInfo = YzhInfo.yzhVerify(yzhInfo);
                            initViews(getView());
                            // Returning here keeps the dialog open for the linking step.
                            return;
                        }
                        openTargetPage(jsonArgs);
                    } else {
                        ToastUtils.showShort("签约失败");
                    }
                    dismissDialog();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Shows the contract title underlined; tapping it opens the contract URL in
     * DynamicActActivity.
     */
    private void showContractTitle() {
        mTitle.setText(yzhInfo.contract_info().title());
        mTitle.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTitle.setOnClickListener(v -> startActivity(DynamicActActivity.newDecorationIntent(getContext(),
                yzhInfo.contract_info().url())));
    }

    /**
     * 290 dp converted to pixels; together with the overrides below, the dialog wraps its height,
     * is centered, dims the window behind it by 0.4 and can be cancelled.
     */
    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(290);
    }

    @Override
    protected void injectComponent() {
        // Fills the four @Inject fields through the DynamicActComponent that getComponent returns.
        DynamicActComponent component = getComponent(DynamicActComponent.class);
        component.injectYzhDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must hold the keys set by newInstance; a missing bundle or info fails here.
        yzhInfo = bundle.getParcelable("info");
        jsonArgs = bundle.getString("json");
        // Not yzh-verified and no ID card gives 1; not yzh-verified with an ID card keeps 0;
        // yzh-verified without a wxpay account gives 2; yzh-verified with an account keeps 0.
        if (!yzhInfo.yzh_verified()) {
            if (!yzhInfo.id_card_verified()) {
                authState = 1;
            }
        } else {
            //判断提现信息
            if (TextUtils.isEmpty(AppLike.selfInfo().wxpay_account())) {
                authState = 2;
            }
        }
    }

    /**
     * Runs when mRightButton is tapped and only closes the dialog.
     */
    @OnClick(R.id.mRightButton)
    public void onLeftButtonClick(View v) {
        dismissDialog();
    }

    /**
     * Tapping the title row opens BindPhoneActivity with the same "agree_yzh" source as state 1.
     */
    @OnClick(R.id.mRlTitle)
    public void onReAuthClick(View v) {
        startActivity(BindPhoneActivity.newIntent(getContext(), "agree_yzh"));
    }

    /**
     * Runs when mLeftButton is tapped and carries out the step authState names. initViews makes
     * the checkbox toggle this button's enabled state, and state 2 enables it outright.
     */
    @OnClick(R.id.mLeftButton)
    public void onRightButton(View v) {
        if (authState == 0) {
            signContract();
        } else if (authState == 1) {
            startActivity(BindPhoneActivity.newIntent(getContext(), "agree_yzh"));
            dismissDialog();
        } else if (authState == 2) {
            shareWxLogin(getActivity());
        }
    }

    /**
     * Runs for a BindPhoneMarker posted while registered, and registration happens only in state
     * 2. It refetches YzhInfo, applies the same table as onCreate and redraws, and fetch errors
     * are ignored. Unlike onCreate, a case that sets nothing keeps the previous authState rather
     * than returning to 0.
     */
    @Subscribe
    public void onYzhEvent(BindPhoneMarker bindPhoneMarker) {
        addSubscription(commonApi.yzhContractUrl()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    yzhInfo = info;
                    if (!yzhInfo.yzh_verified()) {
                        if (!yzhInfo.id_card_verified()) {
                            authState = 1;
                        }
                    } else {
                        //判断提现信息
                        if (TextUtils.isEmpty(AppLike.selfInfo().wxpay_account())) {
                            authState = 2;
                        }
                    }
                    initViews(getView());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    protected void releaseListener() {
        // Checks for a null eventBus and for registration, since register is called only in state
        // 2 of initViews.
        if (eventBus != null) {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        // On every change, the confirm button's enabled state follows the checkbox.
        mCheckedIv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLeftButton.setEnabled(true);
            } else {
                mLeftButton.setEnabled(false);
            }
        });
        // signContract and onYzhEvent call this again after authState changes, and views changed
        // in an earlier pass are not reset. Each case must therefore set everything it relies on.
        switch (authState) {
            case 0:
                showContractTitle();
                break;
            case 1:
                showContractTitle();
                mLeftButton.setText("同意并进行认证");
                mTips.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder("请填写真实姓名和身份证信息，该信息仅做校验，不会用做其他用途");
                ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#9A4CFF"));
                // Colors characters 3 up to 12 of the tip; the offsets fit this exact text, so new
                // wording needs new offsets.
                ssb.setSpan(styleSpan, 3, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTips.setText(ssb);
                break;
            case 2:
                // The isRegistered check stops a second register when initViews runs again, which
                // EventBus would reject with an exception.
                if (!eventBus.isRegistered(this)) {
                    eventBus.register(this);
                }
                SpannableStringBuilder ssb1 = new SpannableStringBuilder("关联微信后可提现，微信需通过实名认证且和本平台内的认证信息一致，否则无法顺利提现");
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#9A4CFF"));
                // Highlights characters 9 up to 31; like the tip above, the offsets fit this text
                // only.
                ssb1.setSpan(fcs, 9, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mContentTV.setText(ssb1);
                mLeftButton.setEnabled(true);
                mLeftButton.setText("立即关联");
                mRightButton.setText("暂不关联");

                mRlTitle.setVisibility(View.VISIBLE);
                // Hides mContainer and shows the name and ID number from yzhInfo.id_card_info(),
                // which must be non-null in this state.
                mContainer.setVisibility(View.GONE);
                mTips.setVisibility(View.VISIBLE);
                mName.setVisibility(View.VISIBLE);
                mAuthorTv.setVisibility(View.VISIBLE);
                mName.setText(yzhInfo.id_card_info().name());
                mAuthorTv.setText(yzhInfo.id_card_info().id_card());
                break;
            default:
                break;
        }

    }

    /**
     * Starts a login for platform 3 and passes the returned code to bindWxAccount. Errors and
     * cancel only show toasts, and a missing app stops it before login.
     */
    private void shareWxLogin(Activity activity) {
        if (!ActivityUtils.isShareAppInstalled(3, activity)) {
            ToastUtils.showLong(R.string.share_app_not_install);
            return;
        }
        ShareManager.login(activity, 3, new LoginCallback() {

            @Override
            public void onError(Exception e) {
                // Each callback checks isAdded because login can return after the dialog has been
                // removed.
                if (isAdded()) {
                    ToastUtils.showShort(R.string.bind_weixin_fail);
                }
            }

            @Override
            public void onCancel() {
                if (isAdded()) {
                    ToastUtils.showShort(R.string.auth_cancel);
                }
            }

            @Override
            public void onCode(String openId) {
                if (isAdded()) {
                    bindWxAccount(openId);
                }
            }

            @Override
            public void onSuccess(AuthUser authUser) {

            }

            @Override
            public void onResult(AuthResult authResult) {

            }
        });
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_yzh_dialog;
    }

    @StyleRes
    @Override
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
