/*
 * Dialog for picking a payment channel code before an order is made. It starts from code 1 and
 * replaces it with the saved "PAY_CHANNEL" preference when views are bound. Each click on the
 * mAliPay, mWeChatPay or mQQPay row sets the code (2, 1 or 6) and redraws the three check icons.
 * Clicking mGotoPay hands the code to the parent fragment's ChannelSelectListener and dismisses,
 * while any other click dismisses without a result. The listener is taken from the parent fragment
 * in onCreate and dropped in onDestroy.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;

public class SelectChannelDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Width in dp; getDialogWidth converts it with DisplayUtils.dpToPx, so the dialog keeps the
     * same 285 dp width on any screen density while its height wraps the content.
     */
    private static final int DIALOG_WIDTH = 285;
    private static final int DIALOG_HEIGHT_UNUSED = 258;

    private View aliPayView;

    private View weChatPayView;

    private View qqPayView;

    private View closeView;

    private View gotoPayView;

    private ImageView weChatIcon;

    private ImageView aliPayIcon;

    private ImageView qqIcon;

    /**
     * Set from the parent fragment in onCreate and cleared in onDestroy; onClick calls it only for
     * the mGotoPay view.
     */
    private ChannelSelectListener listener;

    /**
     * Code of the channel currently shown as chosen; it stays 1 only until bindViews reads the
     * saved preference.
     */
    private int selectedChannel = 1;

    public static SelectChannelDialogFragment newInstance() {
        return new SelectChannelDialogFragment();
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.ui_give_bonus_step2_dialog_layout;
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(DIALOG_WIDTH);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onShown() {
    }

    @Override
    protected void bindViews(View view) {
        aliPayView = ButterKnife.findById(view, R.id.mAliPay);
        weChatPayView = ButterKnife.findById(view, R.id.mWeChatPay);
        qqPayView = ButterKnife.findById(view, R.id.mQQPay);

        closeView = ButterKnife.findById(view, R.id.mIvClose);
        gotoPayView = ButterKnife.findById(view, R.id.mGotoPay);
        weChatIcon = ButterKnife.findById(view, R.id.mIbWeChat);
        aliPayIcon = ButterKnife.findById(view, R.id.mIbAliPay);
        qqIcon = ButterKnife.findById(view, R.id.mIbQQ);


        closeView.setOnClickListener(this);
        aliPayView.setOnClickListener(this);
        weChatPayView.setOnClickListener(this);
        qqPayView.setOnClickListener(this);
        gotoPayView.setOnClickListener(this);

        // The saved value wins over the default, and the current value 1 is the fallback, so with
        // nothing saved the weChatIcon is checked; if 6 was saved, qqIcon is checked instead.
        selectedChannel = PreferenceHelper.getInt("PAY_CHANNEL", selectedChannel);
        updateChannelSelection();
    }

    @Override
    public void onClick(View v) {
        // Row clicks only change the code and redraw icons; nothing reaches the listener until
        // mGotoPay is clicked. Every other id, mIvClose included, falls to the last branch and
        // just dismisses.
        int i = v.getId();
        if (i == R.id.mAliPay) {
            selectedChannel = 2;
            updateChannelSelection();

        } else if (i == R.id.mWeChatPay) {
            selectedChannel = 1;
            updateChannelSelection();

        } else if (i == R.id.mQQPay) {
            selectedChannel = 6;
            updateChannelSelection();

        } else if (i == R.id.mGotoPay) {
            listener.onChannelSelected(selectedChannel);
            dismissDialog();
        } else {
            dismissDialog();
        }

    }

    // Channel codes: 1 = WeChat, 2 = Alipay, 6 = QQ
    private void updateChannelSelection() {
        if (selectedChannel == 2) {
            aliPayIcon.setImageResource(R.drawable.bonus_selected);
            weChatIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
            qqIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
        } else if (selectedChannel == 1) {
            weChatIcon.setImageResource(R.drawable.bonus_selected);
            aliPayIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
            qqIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
        } else if (selectedChannel == 6) {
            qqIcon.setImageResource(R.drawable.bonus_selected);
            weChatIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
            aliPayIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement ChannelSelectListener; showing this dialog from an
        // activity's fragment manager or from an unrelated fragment throws here, before any view
        // is bound.
        if (!(getParentFragment() instanceof ChannelSelectListener)) {
            throw new IllegalArgumentException("mSelectChannelListener can not be null");
        }
        listener = (ChannelSelectListener) getParentFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    protected void releaseState() {
        closeView.setOnClickListener(null);
        aliPayView.setOnClickListener(null);
        weChatPayView.setOnClickListener(null);
        qqPayView.setOnClickListener(null);
        aliPayView = null;
        weChatPayView = null;
        closeView = null;
        qqPayView = null;
    }

    public interface ChannelSelectListener {
        void onChannelSelected(int channel);
    }
}
