/*
 * Shows the battle rule page. After the views are bound, it pads the root below the status bar,
 * underlines four link texts and wires each one to a navigation action. It also colors three fixed
 * character ranges of the revive tips string. Injection and the presenter come from
 * BloodyBattleComponent in initView. The hosting activity is cast in onAttach to BloodyBattleView
 * and used as the controller for going back and for competition info. The injected isCoin flag
 * picks the layout, and releaseHolders drops the controller and view references.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleReviveRuleDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleView;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.notification_setting.NotificationSettingActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class BloodyBattleGameRuleFragment extends BaseFragment<BloodyBattleGameRuleView, BloodyBattleGameRuleContract> implements BloodyBattleGameRuleView {

    @Inject Resources resources;
    @Inject EventBus eventBus;

    /**
     * Mode flag that picks between the coin and regular rule layouts in getLayoutId.
     */
    @Inject @Named("isCoin") boolean coin;

    @BindView(R.id.mNotMissPrize) TextView mNotMissPrize;
    @BindView(R.id.mBecomeVIP) TextView mBecomeVIP;
    @BindView(R.id.mGetReviveCard) TextView mGetReviveCard;
    @BindView(R.id.mReviveContent) TextView mReviveContent;
    @BindView(R.id.mAdminAccount) TextView mAdminAccount;
    @BindView(R.id.mBack) ImageView mBack;
    @BindView(R.id.mRootView) LinearLayout mRootView;

    /**
     * Hosting activity, set in onAttach and cleared in releaseHolders; the back and revive-card
     * click handlers dereference it, so they must not fire after release.
     */
    private BloodyBattleView controller;

    /**
     * A new span is built for each call because setSpan with an object already attached to the
     * same Spannable moves that span instead of adding a second range.
     */
    private ForegroundColorSpan createHighlightSpan() {
        return new ForegroundColorSpan(Color.parseColor("#FFFFE886"));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // From KitKat the content can draw under a translucent status bar, so the root gets a top
        // padding equal to the status bar height to keep the header visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4 及以上留出状态栏高度
            mRootView.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        // Paint.setFlags replaces the whole flag set, so after these calls each of the four paints
        // carries only the underline flag.
        mNotMissPrize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBecomeVIP.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mGetReviveCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mAdminAccount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addClickListener(mNotMissPrize, v -> startActivity(new Intent(getContext(), NotificationSettingActivity.class)));
        addClickListener(mBecomeVIP, v -> {
            AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(7));
            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
        });
        // With no competition info from the controller, the revive rule dialog falls back to a
        // fixed default image URL; otherwise it shows the competition's description image.
        addClickListener(mGetReviveCard, v -> BloodyBattleReviveRuleDialog.newInstance(controller.getCompetitionInfo() == null ? "https://static.game.example/knockout/win_3.png" : controller.getCompetitionInfo().description_img_url())
                .show(getChildFragmentManager(), "BloodyBattleReviveRuleDialog"));
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing AdminAccountActivity forward and closes any
        // activities above it in the task, rather than stacking a new copy.
        addClickListener(mAdminAccount, v -> startActivity(new Intent(getActivity(), AdminAccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        addClickListener(mBack, v -> controller.onBackStack());
        String tips = getString(R.string.bloody_battle_game_rule_revive_used_tips);
        Spannable spannable = new SpannableString(tips);
        // The offsets are character positions in the string resource, as half-open ranges [23,24),
        // [28,39) and [47,48). A translation shorter than 48 characters makes setSpan throw
        // IndexOutOfBoundsException, and any text change shifts which characters get colored.
        spannable.setSpan(createHighlightSpan(), 23, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(createHighlightSpan(), 28, 39, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(createHighlightSpan(), 47, 48, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mReviveContent.setText(spannable);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return coin ? R.layout.fragment_coin_bloody_battle_game_rule : R.layout.fragment_bloody_battle_game_rule;
    }

    @Override
    protected void initView() {
        BloodyBattleComponent component = getComponent(BloodyBattleComponent.class);
        component.inject(this);
        // Injection must run before the presenter is taken from the component, because both come
        // from the same BloodyBattleComponent instance.
        presenter = component.battleTimer();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        controller = null;
        mNotMissPrize = null;
        mBecomeVIP = null;
        mGetReviveCard = null;
        mAdminAccount = null;
        mBack = null;
        mRootView = null;
        mReviveContent = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host does not implement BloodyBattleView, since the click handlers
        // need the controller.
        if (activity instanceof BloodyBattleView) {
            controller = (BloodyBattleView) activity;
        } else {
            throw new RuntimeException(
                    activity.getClass().getName() +
                            " must implements BloodyBattleController"
            );
        }
    }
}
