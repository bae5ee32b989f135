/*
 * Shows a centered, content-sized dialog that either starts an undercover round or, in rule mode,
 * only acknowledges the rules. The rule flag travels through the fragment arguments, is read back
 * in onCreate, and then shapes both initView and what the start button does. Callers supply the
 * start action through setStartCallback, and the dialog runs it only after checking how many seats
 * are occupied.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;

import rx.functions.Action0;

public class UndercoverCreateDialog extends BaseDialogFragment {

    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.mBtStart)
    Button mBtStart;
    /**
     * Runs when a non-rule start passes the seat check; it is called before the dialog dismisses
     * itself.
     */
    private Action0 startCallback;
    /**
     * False unless the arguments carry true under "isRule"; a missing bundle leaves it false.
     */
    boolean rule;

    public static UndercoverCreateDialog newInstance(boolean isRule) {
        UndercoverCreateDialog dialog = new UndercoverCreateDialog();
        Bundle b = new Bundle();
        b.putBoolean("isRule", isRule);
        dialog.setArguments(b);
        return dialog;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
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
    protected int getLayoutRes() {
        return R.layout.fragment_create_undercover;
    }

    @Override
    protected void initView(View view) {
        // In rule mode there is nothing to cancel, so the close icon is removed and the start
        // button shows the acknowledge artwork instead.
        if (rule) {
            mIvClose.setVisibility(View.GONE);
            mBtStart.setBackgroundResource(R.drawable.icon_undercover_create_know);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        rule = bundle.getBoolean("isRule");
    }

    @Override
    protected void releaseResources() {

    }

    @OnClick(R.id.mBtStart)
    public void onStartClick() {
        // Example: with 2 occupied seats the warning toast shows and the dialog stays open; with 3
        // or more the callback runs and then the dialog closes.
        if (!rule) {
            int countOccupiedSeats = PartyWeatViewHolder.countOccupiedSeats();
            if (countOccupiedSeats < 3) {
                ToastUtils.showWarningToast(R.string.party_undercover_limit_three);
            } else {
                startCallback.call();
                dismissDialog();
            }
        } else {
            dismissDialog();
        }
    }

    public void setStartCallback(Action0 startCallback) {
        this.startCallback = startCallback;
    }


}
