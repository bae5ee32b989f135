/*
 * Confirms sending a live gift identified by a tag. initViews loads the gift from LiveGiftInfoRepo
 * and shows its name and price, and the confirm button fetches the user's coin balance to compare
 * with that price. With enough coins it notifies a GiftConfirmListener, records a flag if the
 * checkbox is ticked, and closes; the listener is either the host activity or the parent fragment,
 * chosen in onAttach. With too few coins it checks first-purchase info and shows either a
 * first-coin offer or a tip that leads to the top-up screen. Dependencies come from the
 * LiveViewerComponent of the parent fragment's activity.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendGiftConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.mNoticeTv)
    TextView mNoticeTv;

    @BindView(R.id.mConfimCb)
    CheckBox mConfimCb;

    @Inject
    SelfInfoApi selfInfoApi;

    @Inject
    LiveGiftInfoRepo giftInfoRepo;

    /**
     * Gift tag from the arguments. The value "l_flower" selects the flag recorded in
     * confirmGiftSend; any other value records "l_pick".
     */
    String tag;

    /**
     * Set only when the repository lookup in initViews succeeds; onSureClick reads its price.
     */
    private Gift gift;

    /**
     * Resolved in onAttach. If neither the context nor the parent fragment implements the
     * interface, the dialog dismisses itself.
     */
    private GiftConfirmListener listener;

    public interface GiftConfirmListener {
        void onGiftConfirmed(Gift gift);
    }

    public static SendGiftConfirmDialog newInstance(String tag) {
        SendGiftConfirmDialog dialog = new SendGiftConfirmDialog();
        Bundle arg = new Bundle();
        arg.putString("mTag", tag);
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_confirm;
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initViews(View v) {
        // Errors go to IgnoreErrorProcessor, so a failed lookup leaves the notice text as laid out
        // and gift unset.
        addSubscription(giftInfoRepo.getLiveGiftById(getContext(), "live", tag)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gift -> {
                    this.gift = gift;
                    mNoticeTv.setText(getString(R.string.live_send_gift, gift.name(), gift.coin_amount()));
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The casts need a parent fragment whose activity implements HasComponent and returns a
     * LiveViewerComponent; otherwise they throw.
     */
    @Override
    protected void initInjector() {
        ((LiveViewerComponent) ((HasComponent) getParentFragment().getActivity()).getComponent()).inject(this);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both the activity and the parent fragment implement the listener, the activity is
        // used.
        if (context instanceof GiftConfirmListener) {
            listener = (GiftConfirmListener) context;
        } else if (getParentFragment() instanceof GiftConfirmListener) {
            listener = (GiftConfirmListener) getParentFragment();
        } else {
            // With no listener there is nobody to receive the confirmation, so the dialog closes
            // straight away. dismissAllowingStateLoss does not throw if the state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        tag = args.getString("mTag");
    }

    @OnClick(R.id.mSureBtn)
    public void onSureClick() {
        // The balance is fetched on the io scheduler and delivered on the main thread, because the
        // callback touches views and fragment managers.
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coin -> {
                    // An equal balance is enough. For example, 100 coins against a price of 100
                    // confirms the send, while 99 goes on to the first-coin check.
                    if (coin.amount() >= gift.coin_amount()) {
                        // The listener is told before confirmGiftSend dismisses the dialog.
                        listener.onGiftConfirmed(gift);
                        confirmGiftSend();

                    } else { //金币不足
                        checkFirstCoinAndShow();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @OnClick(R.id.mCancelTv)
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }


    private void checkFirstCoinAndShow() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // can_buy chooses between the first-purchase offer and the plain not-enough
                    // tip. Both are shown through this dialog's child fragment manager.
                    if (info.can_buy()) {
                        FirstCoinDialog.newInstance(info).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        showBeanNotEnoughTips();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void confirmGiftSend() {
        // The flag is set only when the checkbox is ticked; the dialog closes in either case.
        if (mConfimCb.isChecked()) {
            if (TextUtils.equals(tag, "l_flower")) {
                EventTracker.setFlag("l_flower");
            } else {
                EventTracker.setFlag("l_pick");
            }
        }
        dismissAllowingStateLoss();
    }

    private void showBeanNotEnoughTips() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.im_tips_bean_not_enough)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                .setRightListener(view -> {
                    gotoTopUp();
                })
                .show(getChildFragmentManager());
    }

    private void gotoTopUp() {
        // Tracks a recharge page view built with referJson(2) before opening TopUpActivity with
        // request code 0.
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }
}
