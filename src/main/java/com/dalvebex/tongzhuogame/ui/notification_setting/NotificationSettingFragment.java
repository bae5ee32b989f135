/*
 * Notification-settings screen with an underlined admin-account link that opens
 * AdminAccountActivity. The settings row opens the app's system settings page, and the title bar's
 * left button closes the host activity. Both view fields are filled by the generated ButterKnife
 * binding, which also wires the settings row to gotoSetting.
 */
package com.dalvebex.tongzhuogame.ui.notification_setting;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

public class NotificationSettingFragment extends BaseTZFragment {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mAdminAccount)
    TextView mAdmin;

    /**
     * Nothing to prepare here; all listener wiring happens in bindViews.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void bindViews(View rootView) {
        // mAdmin and mTitleBar are used right below, so they must already be bound by the time
        // super.bindViews returns.
        super.bindViews(rootView);
        mAdmin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        addClickListener(mAdmin, v -> {
            // CLEAR_TOP brings forward an AdminAccountActivity that is already in the task and
            // closes the activities above it, instead of stacking a new copy.
            startActivity(new Intent(getActivity(), AdminAccountActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });
        mTitleBar.setLeftButtonClickListener(v -> {
            // Skips finishing when the fragment has no activity or the activity is already
            // closing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_setting;
    }

    @Override
    protected @NonNull
    EventBus getEventBus() {
        return null;
    }

    /**
     * Wired by NotificationSettingFragment_ViewBinding through a debouncing listener, not by
     * bindViews.
     */
    @OnClick(R.id.mSettingLayout)
    public void gotoSetting() {
        ActivityLauncher.openAppSettings(getContext());
    }
}
