/*
 * Full-screen confirmation dialog for starting a party song round. Cancel only dismisses it, while
 * start notifies the optional StartListener and then dismisses. The generated binding wires both
 * click methods.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;

public class PartySongCreateDialog extends BaseDialogFragment {
    /**
     * Optional. It should be set before the user taps start; when it is null the callback is
     * skipped.
     */
    private StartListener startListener;

    public interface StartListener {
        void onStart();
    }

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_create_song;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View contentView) {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mBtStart)
    public void onStartClick() {
        // The listener runs before the dismissal.
        if (startListener != null) {
            startListener.onStart();
        }
        dismissAllowingStateLoss();
    }
}
