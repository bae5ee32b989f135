/*
 * Shows a 302x285 dp dialog with the points won and one entry for each reward item in a
 * LiveEndRewardResult. newInstance stores the result in the fragment arguments under "info", and
 * onCreate reads it back. initViews then fills the point label and builds one row per reward,
 * while the confirm button only dismisses.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.LiveEndRewardResult;
import com.dalvebex.tongzhuogame.R;

public class LiveEndRewardDialog extends BaseDialogFragment {

    /**
     * Set in onCreate from the arguments and read by initViews when it builds the views.
     */
    private LiveEndRewardResult rewardResult;


    @BindView(R.id.mWinPointTV)
    TextView mWinPointTV;
    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    /**
     * The result goes into the arguments Bundle as a Parcelable rather than a plain field, so it
     * is restored along with the fragment when the system recreates it.
     */
    public static LiveEndRewardDialog newInstance(LiveEndRewardResult rewardInfo) {
        LiveEndRewardDialog dialog = new LiveEndRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", rewardInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dp(285);
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dp(302);
    }

    @Override
    protected void initViews(View view) {
        // The "积分" suffix is appended with no space, so a point amount of 120 shows as "120积分".
        mWinPointTV.setText(rewardResult.point_amount() + "积分");
        // One item view is inflated per reward and appended to mContainer in list order, so an
        // empty reward list leaves the container without children.
        for (int i = 0; i < rewardResult.rewards().size(); i++) {
            View view1 = View.inflate(getContext(), R.layout.live_quit_reward_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only items after the first get a 15 dp left margin, which spaces the items apart
            // with no leading gap before the first one.
            if (i != 0) {
                layoutParams.setMargins(DisplayUtils.dp(15), 0, 0, 0);
            }
            SimpleDraweeView mIcon = ((SimpleDraweeView) view1.findViewById(R.id.mIcon));
            mIcon.setImageURI(rewardResult.rewards().get(i).icon_url());
            TextView mName = ((TextView) view1.findViewById(R.id.mName));
            mName.setText(rewardResult.rewards().get(i).name());
            TextView mCountTv = ((TextView) view1.findViewById(R.id.mCountTv));
            // The count label is "X", then the amount, then the unit, with no separators: amount 3
            // and unit "pcs" give "X3pcs".
            mCountTv.setText("X" + rewardResult.rewards().get(i).amount() + rewardResult.rewards().get(i).unit());
            mContainer.addView(view1, layoutParams);
        }
    }

    @Override
    protected boolean isCancelOutside() {
        return false;
    }

    protected boolean isTransparent() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This key must match the one written in newInstance.
        rewardResult = getArguments().getParcelable("info");
        // A missing result dismisses the dialog at once instead of showing it.
        if (rewardResult == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_live_quit_reward;
    }

    /**
     * Confirm only closes the dialog and reports nothing back to the caller.
     */
    @OnClick(R.id.mSureBtn)
    public void onSureClick() {
        dismissAllowingStateLoss();
    }
}
