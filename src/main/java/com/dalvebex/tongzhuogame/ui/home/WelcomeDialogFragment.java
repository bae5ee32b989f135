/*
 * Shows a welcome dialog on a 0.4 dim, sized to its content, whose text depends on isInviteEnter;
 * the enter button dismisses it.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;
import com.zalnevex.autobundle.AutoBundleField;

public class WelcomeDialogFragment extends BaseDialogFragment {

    /**
     * Filled from the fragment arguments by WelcomeDialogFragmentAutoBundle.bind. Build the
     * fragment through its FragmentBuilder so that the key is present.
     */
    @AutoBundleField
    boolean isInviteEnter;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;


    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_welcome;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View rootView) {
        // An invite entry gets the invite success title with the welcome text below it. Otherwise
        // the welcome text becomes the title with a full-width exclamation mark appended, and the
        // subtitle keeps whatever the layout gives it.
        if (isInviteEnter) {
            mTvTitle.setText(R.string.invite_code_auth_success);
            mTvSubTitle.setText(R.string.welcome_to_tz);
        } else {
            StringBuilder builder = new StringBuilder(getString(R.string.welcome_to_tz)).append("！");
            mTvTitle.setText(builder);
        }
    }

    @Override
    protected void releaseViews() {
    }

    @Override
    protected void initializeInjector() {
    }

    @OnClick(R.id.mBtEnter)
    public void onEnterClick() {
        // dismissAllowingStateLoss closes the dialog even after the host state has been saved,
        // where dismiss would throw.
        dismissAllowingStateLoss();
    }
}
