/*
 * Collects a name and an ID card number, checks both locally and passes them to the
 * IdCardPresenter, which reports back through showError or success. The host activity supplies the
 * Dagger component and must implement BindPhoneCallback for the back button. The yzh argument,
 * read in bindViews, travels with the request and decides whether success posts a BindPhoneMarker
 * before the activity closes.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardView;
import com.dalvebex.tongzhuogame.ui.bind_phone.di.BindPhoneComponent;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BindIdCardFragment extends BaseFragment<IdCardView, IdCardPresenter> implements IdCardView {

    /**
     * Set in onAttach by an unchecked cast, so a host that does not implement BindPhoneCallback
     * throws ClassCastException on attach.
     */
    BindPhoneCallback activityListener;
    @BindView(R.id.mNameTV)
    EditText mName;
    @BindView(R.id.mInputTv)
    EditText mInputTv;

    @Inject
    EventBus eventBus;

    /**
     * False unless the fragment arguments carry yzh = true, which BindPhoneActivity.authId(true)
     * sets.
     */
    private boolean fromYzh;

    // Chinese name, optionally made of several parts joined by a middle dot
    String nameRegex = "^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";
    // 18-digit or 15-digit resident ID card number
    String idCardRegex = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The non-yzh flow passes no bundle through authId(false), so fromYzh stays false there.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromYzh = bundle.getBoolean("yzh");
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_id;

    }

    @Override
    protected void initView() {
        // The component comes from the host activity; injection fills eventBus, which getEventBus
        // returns as @NonNull, and the presenter is taken from the same component.
        BindPhoneComponent component = getComponent(BindPhoneComponent.class);
        component.inject(this);
        presenter = component.bindIdCardPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityListener = (BindPhoneCallback) activity;
    }

    @OnClick(R.id.mIvBack)
    public void onCancel() {
        activityListener.onback();
    }

    @OnClick(R.id.mDone)
    public void onDone() {
        // The name is not trimmed, so leading or trailing spaces fail nameRegex; the id is trimmed
        // first.
        String name = mName.getText().toString();
        String id = mInputTv.getText().toString().trim();
        // All three checks show the same warning toast, so the user is not told which field
        // failed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
            ToastUtils.showWarningToast(R.string.id_card_tips);
            return;
        }
        if (!Pattern.compile(nameRegex).matcher(name).matches()) {
            ToastUtils.showWarningToast(R.string.id_card_tips);
            return;
        }
        // Both patterns are compiled on every click. In idCardRegex the day part accepts 01-09,
        // 11-19, 21-29, 10, 20, 30 and 31, and the 15-digit form has neither a year prefix nor a
        // check character.
        if (!Pattern.compile(idCardRegex).matcher(id).matches()) {
            ToastUtils.showWarningToast(R.string.id_card_tips);
            return;
        }
        // When the trimmed id equals HomeConfig.getToken(), nothing is sent: a success toast shows
        // and the activity finishes, with no progress and no presenter call.
        if (id.equals(HomeConfig.getToken())){
            ToastUtils.showSuccessToast(R.string.code_submit_success);
            getActivity().finish();
            return ;
        }
        // The request starts before the progress indicator shows; showError or success later calls
        // stopProgress.
        presenter.bindIdCard(name,id,fromYzh);
        showProgress();
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
    }

    @Override
    public void showError(int e) {
        stopProgress(false);
        // Only 24002 and 24005 get extra handling: the first opens AdminAccountActivity and the
        // second shows a tips dialog. Any other code only stops progress.
        if (e == 24002) {
            startActivity(new Intent(getActivity(), AdminAccountActivity.class));
        } else if (e == 24005){
            new TipsFragment.Builder(getContext())
                    .setMessage("识别该身份证为未成年人，不支持绑定，若需要帮助请联系客服")
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        }
    }

    /**
     * In the yzh flow the BindPhoneMarker goes out through eventBus.post before the activity
     * finishes.
     */
    @Override
    public void success() {
        if (fromYzh) {
            eventBus.post(new BindPhoneMarker());
        }
        stopProgress(true);
        getActivity().finish();
    }

}
