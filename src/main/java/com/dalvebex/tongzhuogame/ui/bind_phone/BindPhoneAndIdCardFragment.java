/*
 * Entry screen of the binding flow, with one row for phone binding and one for ID binding. Once
 * the views are bound, each row whose value already exists is disabled, greyed out and shows a
 * masked value. An ID that is already bound also reveals an underlined extra button. Clicks go to
 * the host through BindPhoneCallback, and both the ID row and the extra button open the ID
 * fragment in non-yzh mode.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.di.BindPhoneComponent;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneAndIdCardFragment extends BaseTZFragment {
    /**
     * Set only when the host implements BindPhoneCallback; otherwise it stays null and every click
     * handler would throw NullPointerException.
     */
    BindPhoneCallback activityListener;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @BindView(R.id.mViewBindPhone)
    TextView mViewBindPhone;
    @BindView(R.id.mAuthorTv)
    TextView mAuthorTv;
    @BindView(R.id.mSureBtn)
    TextView mSureBtn;

    /**
     * Runs after the views are bound, since disableBoundEntries() writes to them.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        disableBoundEntries();
    }

    // Disables and masks the entries that are already bound
    private void disableBoundEntries() {
        if (!TextUtils.isEmpty(AppLike.selfInfo().phone())) {
            // A view that is not clickable does not turn taps into clicks, so onBindPhoneClick is
            // not reached for a bound phone.
            mViewBindPhone.setClickable(false);
            mViewBindPhone.setTextColor(Color.parseColor("#FFBEBDC1"));
            mViewBindPhone.setBackgroundResource(R.drawable.bg_white_f7f9f8_selector);
            StringBuilder builder = new StringBuilder(AppLike.selfInfo().phone());
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // becomes 123****8901. StringBuilder clamps an end index past the length, but a value
            // under 3 characters makes replace throw StringIndexOutOfBoundsException.
            builder.replace(3, 7, "****");
            mViewBindPhone.setText(resources.getString(R.string.auth_type_binded_phone, builder.toString()));
        }
        if (!TextUtils.isEmpty(HomeConfig.getToken())) {
            mAuthorTv.setClickable(false);
            mAuthorTv.setTextColor(Color.parseColor("#FFBEBDC1"));
            mAuthorTv.setBackgroundResource(R.drawable.bg_white_f7f9f8_selector);
            StringBuilder builder = new StringBuilder(HomeConfig.getToken());
            // Keeps two characters at each end and always writes seven stars, whatever length is
            // hidden: ABCDEFGHIJKLMNOPQR shows as AB*******QR. A value under 4 characters gives an
            // end index below the start, which replace rejects.
            builder.replace(2, HomeConfig.getToken().length() - 2, "*******");
            mAuthorTv.setText(resources.getString(R.string.auth_type_binded_id, builder.toString()));
            // Shown only once an ID is bound; it opens the ID fragment the same way the row does.
            mSureBtn.setVisibility(View.VISIBLE);
            mSureBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_first_fragment;
    }

    @Override
    protected void initView() {
        BindPhoneComponent component = getComponent(BindPhoneComponent.class);
        component.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BindPhoneCallback) {
            activityListener = (BindPhoneCallback) activity;
        }
    }

    @OnClick(R.id.mViewBindPhone)
    public void onBindPhoneClick() {
        activityListener.bindPhone();
    }

    @OnClick(R.id.mAuthorTv)
    public void onAuthorClick() {
        // Passing false means this path never posts BindPhoneMarker on success.
        activityListener.authId(false);
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        activityListener.onback();
    }

    @OnClick(R.id.mSureBtn)
    public void onSureBtn() {
        activityListener.authId(false);
    }

    private boolean hasBoundAccount() {
        return !TextUtils.isEmpty(AppLike.selfInfo().phone()) || !TextUtils.isEmpty(HomeConfig.getToken());
    }
}
