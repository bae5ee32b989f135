/*
 * Shows the prize drawn in a battle-result lottery as a centered dialog that cannot be cancelled,
 * over a background image loaded from a URL. A caller builds it with newInstance, which packs the
 * prize type, amount, text, background URL and coin flag into arguments. onCreate reads them back,
 * and initViews fills the views and picks the prize image through showLotteryImage. Each exit path
 * shown here finishes the hosting activity rather than only the dialog: the back icon,
 * dismissAllowingStateLoss, and the practice button, which also sets a result code first.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.model.knockout.types.Lottery;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleBaseShareInviteDialog;
import com.dalvebex.tongzhuogame.ui.start_battle.di.StartBattleComponent;

public class BattleLotteryDialog extends BloodyBattleBaseShareInviteDialog {
    @BindView(R.id.mLottery)
    ImageView mLottery;
    @BindView(R.id.mAward)
    TextView mAward;
    @BindView(R.id.mTvText)
    TextView mTvText;
    @BindView(R.id.mTitle)
    View mTitle;
    @BindView(R.id.mContainer)
    View mContainer;
    @BindView(R.id.mEmpty)
    View mEmpty;
    @BindView(R.id.mGotoPractice)
    View mGotoPractice;

    /**
     * Filled in onCreate from the argument bundle; initViews and showLotteryImage read these
     * values.
     */
    String text;
    String amount;
    String url;
    boolean isCoin;
    int lotteryType;

    /**
     * The bundle keys here must match the ones onCreate reads; a mismatched key would leave the
     * field null, false or 0.
     */
    public static BattleLotteryDialog newInstance(int lotteryType, String amount, String text, String url, boolean isCoin) {
        BattleLotteryDialog fragment = new BattleLotteryDialog();
        Bundle args = new Bundle();
        args.putString("mText", text);
        args.putString("mAmount", amount);
        args.putString("mUrl", url);
        args.putBoolean("mIsCoin", isCoin);
        args.putInt("mLotteryType", lotteryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismissAllowingStateLoss() {
        onBackClick();
    }

    @Override
    protected void injectComponent() {
        getComponent(StartBattleComponent.class).injectBattleLotteryDialog(this);
    }

    @Override
    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        text = args.getString("mText");
        amount = args.getString("mAmount");
        url = args.getString("mUrl");
        isCoin = args.getBoolean("mIsCoin");
        lotteryType = args.getInt("mLotteryType");
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_battle_lottery;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isDialogCancelable() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected String getBackgroundUrl() {
        return url;
    }

    @Override
    protected String getBonusText() {
        return null;
    }

    /**
     * Picks the prize image from lotteryType and sets it once at the end. The empty-prize case
     * keeps the lottery_none image but also hides the title and prize container and shows the
     * empty view. The three bind-coin types share one image, and any unlisted type falls to
     * default with lottery_none.
     */
    public void showLotteryImage() {
        int lotteryRes = R.drawable.lottery_none;
        switch (lotteryType) {
            default:
                lotteryRes = R.drawable.lottery_none;
                break;
            case Lottery.LOTTERY_NONE://空奖
                mTitle.setVisibility(View.INVISIBLE);
                mContainer.setVisibility(View.INVISIBLE);
                mEmpty.setVisibility(View.VISIBLE);
                break;
            case Lottery.LOTTERY_REVIVE_CARD://复活卡
                lotteryRes = R.drawable.lottery_card;
                break;
            case Lottery.LOTTERY_ZHUODOU://卓斗
                lotteryRes = R.drawable.lottery_zhuodou;
                break;
            case Lottery.LOTTERY_WAWADOU://哇哇斗
                lotteryRes = R.drawable.lottery_wawadou;
                break;
            case Lottery.LOTTERY_VIP://vip
                lotteryRes = R.drawable.lottery_vip;
                break;
            case Lottery.LOTTERY_CASH://奖金
                lotteryRes = R.drawable.lottery_cash;
                break;
            case Lottery.LOTTERY_BIND_COIN_10:
            case Lottery.LOTTERY_BIND_COIN_30:
            case Lottery.LOTTERY_BIND_COIN_100:
                lotteryRes = R.drawable.lottery_bind_coin;
                break;
        }
        mLottery.setImageResource(lotteryRes);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Amount and text are shown as passed; a missing argument gives null, which leaves the
        // view empty.
        mAward.setText(amount);
        mTvText.setText(text);
        showLotteryImage();
        // Coin competitions have no practice option, so the button is taken out of the layout.
        if (isCoin) {
            mGotoPractice.setVisibility(View.GONE);
        }
        addClickListener(mGotoPractice, v -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // Unlike the back button, this path sets result code RESULT_CODE_GOTO_PRACTICES before finishing.
                activity.setResult(BloodyBattleActivity.RESULT_CODE_GOTO_PRACTICES);
                activity.finish();
            }
        });
    }
}
