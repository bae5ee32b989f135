/*
 * Dialog about teenager mode, with a button into the teenager-mode screen and a box to stop future
 * tips. Opening it records the current time under last_teenager_mode_tips. Done stores
 * not_show_teenager_tips only when the box is ticked, and both buttons close the dialog with state
 * loss allowed.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;

public class TeenagerModeTipsDialog extends BaseDialogFragment {


    @BindView(R.id.mCheckedIv)
    ImageView mCheckedIv;
    /**
     * Tick state of the box, flipped by each tap on the tip text; it starts unticked and is not
     * saved.
     */
    private boolean checked;

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teenager_mode_tip_dialog;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected void setupViews(View rootView) {
        // Written when the views are set up, not when the dialog closes, so just being shown
        // counts.
        PreferenceHelper.putLong("last_teenager_mode_tips", System.currentTimeMillis());
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.mEnter)
    public void enter() {
        startActivity(TeenagerModeActivity.newIntent(getContext()));
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        if (checked) {
            // Only a true value is ever written here; leaving the box unticked leaves any earlier
            // value as it was.
            PreferenceUtils.putBoolean("not_show_teenager_tips", true);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mTipsTv)
    public void onCheckClick() {
        checked = !checked;
        mCheckedIv.setSelected(checked);
    }
}
