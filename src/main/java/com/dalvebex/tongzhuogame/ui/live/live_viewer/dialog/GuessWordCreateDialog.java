/*
 * Shows the dialog for starting a guess-word round, or the same layout in a rules mode chosen by
 * the isRule argument. In start mode the start button needs at least two occupied seats; it then
 * runs startCallback and closes. In rules mode it only closes. setStartCallback must be called
 * before a start-mode tap, because startCallback is called without a null check.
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

public class GuessWordCreateDialog extends BaseDialogFragment {

    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.mBtStart)
    Button mBtStart;

    /**
     * Not null-checked in onStartClick, so this must be set before a start-mode tap.
     */
    private Action0 startCallback;
    /**
     * Defaults to false, which is start mode, when no arguments are present.
     */
    boolean rule;

    public static GuessWordCreateDialog newInstance(boolean rule) {
        GuessWordCreateDialog dialog = new GuessWordCreateDialog();
        Bundle args = new Bundle();
        args.putBoolean("isRule", rule);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_guess_word;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initializeInjector() {

    }

    @Override
    protected void initView(View view) {
        // Rules mode hides the close icon and gives the start button a different background; start
        // mode keeps the layout as it is.
        if (rule) {
            mIvClose.setVisibility(View.GONE);
            mBtStart.setBackgroundResource(R.drawable.icon_undercover_create_know);
        }
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            rule = arguments.getBoolean("isRule");
        }
    }

    @OnClick(R.id.mBtStart)
    public void onStartClick() {
        if (!rule) {
            // With one occupied seat the user gets a warning toast and the dialog stays open. With
            // two or more, the callback runs first and the dialog closes after it.
            if (PartyWeatViewHolder.countOccupiedSeats() < 2) {
                ToastUtils.showWarningToast(R.string.party_guess_word_limit_two);
            } else {
                startCallback.call();
                dismissDialog();
            }
        } else {
            // In rules mode the button only closes the dialog and never runs the callback.
            dismissDialog();
        }
    }

    public void setStartCallback(Action0 startCallback) {
        this.startCallback = startCallback;
    }

    @Override
    protected void release() {

    }
}
