/*
 * A dialog for the end of a live session; its title shows an online count passed in through the
 * fragment arguments. newInstance stores the count, onCreate reads it back, and initView formats
 * it into mTitleTv. The left and close buttons only dismiss the dialog, while the right button
 * notifies the optional listener first.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class LiveEndTipsFragment extends BaseDialogFragment {

    private OnConfirmListener listener;

    /**
     * Filled in onCreate from the arguments bundle and null before that.
     */
    String onlineCount;

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;

    /**
     * Build the fragment through this factory, because onCreate reads getArguments() without
     * checking it for null.
     */
    public static LiveEndTipsFragment newInstance(String onlineCount) {
        LiveEndTipsFragment pf = new LiveEndTipsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("onlineCount", onlineCount);
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    protected void initView(View inflate) {
        // onlineCount is passed as the argument to the live_end_tip_txt format.
        mTitleTv.setText(getResources().getString(R.string.live_end_tip_txt, onlineCount));
    }

    @Override
    protected float getDimAmount() {
        return 0.6f;
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_live_end_tips;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isCancelableOutside() {
        return false;
    }

    @OnClick(R.id.mLeftButton)
    public void onLeftClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mRightButton)
    public void onRightClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where a plain dismiss() would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mCancel)
    public void oCloseClick() {
        dismissAllowingStateLoss();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void releaseReferences() {
        // Clearing the listener leaves no path from the dialog back to whoever set it.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        onlineCount = bundle.getString("onlineCount");
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
