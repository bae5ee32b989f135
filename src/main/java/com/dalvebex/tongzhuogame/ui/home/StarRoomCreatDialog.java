/*
 * Dialog that offers three choices, star room, normal room or cancel, each wired with ButterKnife
 * @OnClick. Every handler dismisses the dialog first and then reports the choice to the listener
 * set through setListener; with no listener, a click only dismisses.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.view.View;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;

public class StarRoomCreatDialog extends BaseDialogFragment {

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; each click handler checks it before calling.
     */
    private ChoiceListener listener;

    public interface ChoiceListener {
        void onStarChosen();

        void onNormalChosen();

        void onCancelChosen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.star_room_create_dialog;
    }

    @Override
    protected void initView(View inflate) {

    }

    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        return -1;
    }

    @Override
    protected void onPreShow() {

    }

    @Override
    protected void onPostDismiss() {

    }


    @OnClick(R.id.mStarIv)
    public void onStarClick() {
        // dismissAllowingStateLoss does not throw when the host state is already saved, so even a
        // late click reaches the listener.
        dismissAllowingStateLoss();
        if (null != listener)
            listener.onStarChosen();
    }

    @OnClick(R.id.mBtStart)
    public void onNormalClick() {
        dismissAllowingStateLoss();
        if (null != listener)
            listener.onNormalChosen();

    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        dismissAllowingStateLoss();
        if (null != listener)
            listener.onCancelChosen();
    }


}
