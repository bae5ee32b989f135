/*
 * A reward popup that shows one icon from a LiveRewardInfo and has a close button as its only
 * action. newInstance packs the info and an isEnd flag into the arguments, and onCreate unpacks
 * them. initView and getHeight both read rewardInfo.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.LiveRewardInfo;
import com.dalvebex.tongzhuogame.R;

public class LiveStartRewardFragment extends BaseDialogFragment {

    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;

    private LiveRewardInfo rewardInfo;
    /**
     * Chooses between the two fallback heights when the reward info gives no icon height.
     */
    private boolean isEnd = false;

    public static LiveStartRewardFragment newInstance(LiveRewardInfo info, boolean isEnd) {
        LiveStartRewardFragment pf = new LiveStartRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnd", isEnd);
        bundle.putParcelable("info", info);
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    protected void initView(View inflate) {
        mIcon.setImageURI(rewardInfo.icon_url());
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
        // A nonzero icon_height is taken in dp as the dialog height, so 300 gives dpToPx(300). At
        // 0, the height is 268dp when isEnd is true and 453dp otherwise.
        return rewardInfo.icon_height() != 0 ? DisplayUtils.dpToPx(rewardInfo.icon_height()) : (isEnd ? DisplayUtils.dpToPx(268) : DisplayUtils.dpToPx(453));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_live_create_reward;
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

    @OnClick(R.id.mCloseIv)
    public void onRightClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        isEnd = bundle.getBoolean("isEnd", false);
        // newInstance must be given a non-null info, since initView and getHeight dereference
        // rewardInfo.
        rewardInfo = bundle.getParcelable("info");
    }

    /**
     * Nothing to release, since this dialog holds no listener.
     */
    @Override
    protected void releaseReferences() {
    }
}
