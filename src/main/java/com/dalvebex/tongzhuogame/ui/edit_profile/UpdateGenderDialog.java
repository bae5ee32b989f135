/*
 * A fixed-size dialog for choosing male (1) or female (2), preloaded with the current user's
 * stored gender. Tapping an option stores its code and highlights it. Save reports the code to the
 * listener only when it differs from the stored gender, then closes the dialog. Perfect mode,
 * passed in through newInstance's arguments, only changes the tip text.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

public class UpdateGenderDialog extends BaseDialogFragment {

    @BindView(R.id.mFemaleCicle)
    View mFemaleCicle;
    @BindView(R.id.mMaleCheck)
    View mMaleCheck;
    @BindView(R.id.mMaleCicle)
    View mMaleCicle;
    @BindView(R.id.mFemaleCheck)
    View mFemaleCheck;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mSave)
    TextView mSave;

    // 1 = male, 2 = female
    private int gender;
    /**
     * Read from the isPerfectMode argument in bindViews just before loadGender uses it.
     */
    private boolean perfectMode;

    private GenderListener listener;

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_gender;
    }

    @Override
    protected void injectDependencies() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getDialogHeight() {
        // Sizes are given in dp and converted to pixels, so the dialog is 290 by 350 dp at any
        // screen density.
        return DisplayUtils.dpToPx(350);
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(290);
    }

    @OnClick(R.id.mMale)
    public void onMaleClick() {
        gender = 1;
        updateGenderViews(gender);
    }

    @OnClick(R.id.mFemale)
    public void onFemaleClick() {
        gender = 2;
        updateGenderViews(gender);
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mSave)
    public void onSaveClick() {
        // Example: the stored gender is 1. If the user taps male, gender stays 1 and Save only
        // closes the dialog. If the user taps female, gender becomes 2 and the listener receives
        // 2.
        if (listener != null && gender != AppLike.selfInfo().gender()) {
            listener.onGenderSelected(gender);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Any value other than 1 highlights female. The unchosen circle fades to alpha 0.1, and Save
     * is enabled once an option is shown as chosen.
     */
    private void updateGenderViews(int gender) {
        if (gender == 1) {
            mMaleCheck.setVisibility(View.VISIBLE);
            mMaleCicle.setAlpha(1f);
            mFemaleCheck.setVisibility(View.INVISIBLE);
            mFemaleCicle.setAlpha(0.1f);
        } else {
            mMaleCheck.setVisibility(View.INVISIBLE);
            mMaleCicle.setAlpha(0.1f);
            mFemaleCheck.setVisibility(View.VISIBLE);
            mFemaleCicle.setAlpha(1f);
        }
        mSave.setEnabled(true);
    }

    private void loadGender() {
        // A stored value other than 1 or 2 leaves the views as laid out and does not enable Save.
        gender = AppLike.selfInfo().gender();
        if (AppLike.selfInfo().gender() == 1) {
            updateGenderViews(1);
        } else if (AppLike.selfInfo().gender() == 2) {
            updateGenderViews(2);
        }
        if (perfectMode) {
            mTips.setText(R.string.gender_edit_tips);
        }
    }

    public static UpdateGenderDialog newInstance(boolean perfectMode) {
        Bundle args = new Bundle();
        args.putBoolean("isPerfectMode", perfectMode);
        UpdateGenderDialog fragment = new UpdateGenderDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        // Defaults to false when the argument is absent.
        perfectMode = getArguments().getBoolean("isPerfectMode", false);
        loadGender();
    }

    public interface GenderListener {
        void onGenderSelected(int gender);
    }
}
