/*
 * Shows whether teenager mode is on, based on the stored preference, and sends the user into the
 * password flow that opens or closes it. The state is read once in bindViews and kept in
 * teenagerModeOn, so the choice made by the done button matches what was drawn. After opening
 * succeeds, the host puts in a new status fragment, which reads the preference again.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;

import org.greenrobot.eventbus.EventBus;

public class TeenagerModeStatusFragment extends BaseTZFragment {

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mDone)
    TextView mDone;
    private boolean teenagerModeOn;

    private TeenagerModeNavigator navigator;

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // Defaults to off when nothing is stored; the off look comes from the layout, and only the
        // on look is applied here.
        teenagerModeOn = PreferenceUtils.getBoolean("SETTING_TEENAGER_MODE", false);
        if (teenagerModeOn) {
            mIcon.setImageResource(R.drawable.teenager_icon_color);
            mTvTitle.setText(R.string.teenager_mode_open);
            mTips.setVisibility(View.VISIBLE);
            mDone.setBackgroundResource(R.drawable.shape_ff1a6e);
            mDone.setText(R.string.close_teenager_mode);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must implement the navigator or this cast throws.
        navigator = ((TeenagerModeNavigator) context);
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teenager_status_fragment;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        if (teenagerModeOn) {
            // Close and start both swap in the password fragment, in close mode and set mode.
            navigator.close();
        } else {
            navigator.start();
        }
    }
}
