/*
 * Shows the current user's bag balances (beans, quan, cp and coins) and opens the top-up screen or
 * web pages from four clickable views. Views are looked up and click handlers bound in onCreate,
 * then each onResume starts four balance requests for AppLike.selfUid() whose results are written
 * into their TextViews on the schedulers set by RxUtils.rxSchedulerHelper(). Every request is kept
 * in one shared CompositeSubscription through addSubscription, and finish() unsubscribes it and
 * drops it. This screen uses no event bus.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.view.click.ClickUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.my_info.di.MyBagComponent;
import com.dalvebex.tongzhuogame.ui.my_info.di.MyBagComponentImpl;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;


public class MyBagActivity extends BaseTZActivity implements HasComponent<MyBagComponent> {

    @Inject
    UserInfoApi userInfoApi;
    @Inject
    SelfInfoApi selfInfoApi;

    TextView beanCountView;
    TextView quanCountView;
    TextView cpCountView;
    TextView coinsView;

    View sureButton;
    View cpInfoView;
    View tzBeanView;
    View chargeView;
    private MyBagComponent component;
    /**
     * Null until the first addSubscription call and reset to null by disposeSubscription, so code
     * reading it must handle null.
     */
    private CompositeSubscription mCompositeSubscription = null;

    private void showCpCount(int value) {
        cpCountView.setText(value + "");
    }

    private void showQuanCount(int value) {
        quanCountView.setText(value + "");
    }

    /**
     * Runs four independent requests, so one failing does not stop the others; cp errors go to
     * IgnoreErrorProcessor while the other three go to NetErrorProcessor. The isFinishing filter
     * drops a balance that arrives after finish() has started, so no view is updated on a closing
     * screen.
     */
    private void restoreBigTopNotify() {

        addSubscription(selfInfoApi
                .coinBalance(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(coin -> !isFinishing())
                .subscribe(coin -> showBeanCount(coin.amount()), RxUtils.NetErrorProcessor));

        addSubscription(userInfoApi
                .getMyCpCoins(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(coin -> !isFinishing())
                .subscribe(coin -> showCpCount(coin.amount()), RxUtils.IgnoreErrorProcessor));

        addSubscription(selfInfoApi
                .getGoldAmount(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(coin -> !isFinishing())
                .subscribe(coin -> showQuanCount(coin.amount()), RxUtils.NetErrorProcessor));

        // Unlike the other three, points passes the whole UserCoin to showCoins, which reads
        // amount() itself.
        addSubscription(selfInfoApi
                .points(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(coin -> !isFinishing())
                .subscribe(coin -> showCoins(coin), RxUtils.NetErrorProcessor));
    }

    /**
     * Clearing the field after unsubscribing makes the next addSubscription build a fresh
     * container.
     */
    private void disposeSubscription() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }

    private void showBeanCount(int value) {
        // Concatenation with an empty string turns the int into its decimal text, so 42 is shown
        // as "42".
        beanCountView.setText(value + "");
    }

    @Override
    protected void injectDependencies() {
        // The built component is kept so getComponent can hand it to code that asks this activity
        // for it.
        component = MyBagComponentImpl.builder().setApplicationComponent(getAppComponent()).build();
        component.injectMembers(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so that requests still in flight are cancelled once the
        // activity starts closing.
        disposeSubscription();
    }

    public void onChargeClick() {
        startActivity(TopUpActivity.newIntent(getApplicationContext()));
    }

    public void onCpClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getApplicationContext(), WebUrls.cpCoinsPageUrl()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_my_bag);
        sureButton = findViewById(R.id.mSureBtn);
        cpInfoView = findViewById(R.id.mCpInfo);
        tzBeanView = findViewById(R.id.mTzBean);
        chargeView = findViewById(R.id.mChargeTv);
        beanCountView = (TextView) findViewById(R.id.mBeanCountTv);
        quanCountView = (TextView) findViewById(R.id.mTvQuan);
        cpCountView = (TextView) findViewById(R.id.mMyCp);
        coinsView = (TextView) findViewById(R.id.mTvCoins);
        ((FelixToolbar) findViewById(R.id.mTitleBar)).setLeftButtonClickListener(view -> finish());
        ClickUtils.bindClick(sureButton, ignored -> onQuanClick());
        ClickUtils.bindClick(cpInfoView, ignored -> onCpClick());
        ClickUtils.bindClick(tzBeanView, ignored -> onIncomingClick());
        ClickUtils.bindClick(chargeView, ignored -> onChargeClick());
    }

    public void onIncomingClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getApplicationContext(), WebUrls.withdrawalsUrl()));
        AppLike.getTrackManager().trackEvent("point_page");
    }

    public void onQuanClick() {
        AppLike.getTrackManager().trackEvent("coin_page_view", StatisticJsonBuilder.referJson(1));
        // The web page is opened for a result, which comes back to this activity under request
        // code 1012.
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(
                getApplicationContext(), WebUrls.coinUrl()), 1012);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances are fetched again each time the screen becomes visible, so returning from
        // top-up or a web page shows fresh numbers.
        restoreBigTopNotify();
    }

    private void showCoins(UserCoin value) {
        coinsView.setText(value.amount() + "");
    }

    @Override
    public MyBagComponent getComponent() {
        return component;
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        // Returning null tells the base activity that this screen has no event bus.
        return null;
    }

    // Recreates the container when it is missing or already unsubscribed
    private void addSubscription(Subscription subscription) {
        // A CompositeSubscription that has already been unsubscribed unsubscribes anything added
        // to it at once, so it must be replaced before adding.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

}
