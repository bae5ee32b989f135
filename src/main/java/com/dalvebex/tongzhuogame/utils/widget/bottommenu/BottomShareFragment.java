/*
 * A bottom-anchored share dialog whose buttons each send a fixed integer code to a ShareOption
 * listener and then dismiss. Builder holds the listener and whether the friend section is shown;
 * its show method creates the fragment, passes both in and displays it. initView makes the friend
 * section visible only when asked and otherwise leaves it as the layout defines it. The click
 * handlers are wired through the ButterKnife binding class.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;

public class BottomShareFragment extends BaseDialogFragment {

    /**
     * Code sent when the friend button is tapped; the other buttons send the literal codes 1 to 4.
     */
    public static final int SHARE_FRIEND = 7;

    @BindView(R.id.mFriendContainer)
    View mFriendContainer;

    private ShareOption listener;
    private boolean showFriendContainer;


    private void setShowFriendContainer(boolean b) {
        showFriendContainer = b;
    }

    public static class Builder {
        ShareOption listener;
        boolean showFriendContainer;
        FragmentManager fragmentManager;


        public Builder(@NonNull FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }


        public Builder setListener(@NonNull ShareOption listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowFriendContainer(boolean b) {
            showFriendContainer = b;
            return this;
        }

        public void show() {
            BottomShareFragment fragment = new BottomShareFragment();
            fragment.setListener(listener);
            fragment.setShowFriendContainer(showFriendContainer);
            // Unlike BottomMenuFragment.Builder, this does not catch exceptions from showing, so
            // they reach the caller. The tag is the same one the menu dialog uses.
            fragment.show(fragmentManager, "BottomMenuFragment");
        }
    }

    @Override
    protected void releaseReferences() {
        // Once released, taps still dismiss the dialog but no longer reach a listener.
        listener = null;
    }

    @Override
    protected void initView(View view) {
        if (showFriendContainer) {
            mFriendContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setListener(ShareOption listener) {
        this.listener = listener;
    }

    @Override
    protected void onInitInjector() {

    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bottom_share_2;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottom_dialog_anim;
    }

    @OnClick(R.id.mBtQQ)
    public void onQQClick() {
        // Each handler tolerates a missing listener and dismisses in every case. It uses the
        // state-loss-tolerant variant, so a tap after the host saves its state does not throw.
        if (listener != null) {
            listener.share(1);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mBtQQZone)
    public void onQQZoneClick() {
        if (listener != null) {
            listener.share(2);
        }
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.mBtWechat)
    public void onWechatClick() {
        if (listener != null) {
            listener.share(3);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mBtMoments)
    public void onMomentsClick() {
        if (listener != null) {
            listener.share(4);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mFriend)
    public void onFriendClick() {
        if (listener != null) {
            listener.share(SHARE_FRIEND);
        }
        dismissAllowingStateLoss();
    }
}
