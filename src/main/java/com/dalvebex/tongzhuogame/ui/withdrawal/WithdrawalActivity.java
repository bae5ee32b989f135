/*
 * Hosts the withdrawal flow and implements WithdrawalNavigator for its fragments. The launching
 * intent's type and amount pick the first screen: amount entry for "withdrawal", payment details
 * otherwise. Amount entry and details are added without a back-stack entry, while confirmation is
 * added with a tag and a back-stack entry, so back handling can unwind to the amount screen or
 * finish the activity. The component built in injectDependencies is exposed through getComponent
 * for the fragments.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.event.WithdrawalSuccessEvent;
import com.dalvebex.tongzhuogame.ui.withdrawal.injection.WithdrawalComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.injection.WithdrawalComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WithdrawalActivity extends BaseTZActivity implements HasComponent<WithdrawalComponent>, WithdrawalNavigator {
    String type;
    int amount;
    @Inject
    EventBus eventBus;


    private WithdrawalComponent component;

    /**
     * The keys "type" and "amount" must match the ones read in onCreate.
     */
    public static Intent newIntent(Context context, String type, int amount) {

        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("amount", amount);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // Built once per activity instance; the fragments fetch it through getComponent.
        component = WithdrawalComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectWithdrawalActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    public void goInputAmount(int amount) {
        // Added without addToBackStack, so when this is the only screen, popBackStack finds
        // nothing to pop and finishes the activity.
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left,
                        R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, InputAmountFragment.newInstance(amount)));
    }

    @Override
    public void goPaymentDetails() {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left,
                        R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, PaymentDetailsFragment.newInstance()));
    }

    @Override
    public void goWithdrawal() {
        // Event bus subscribers learn of the success before the activity closes.
        eventBus.post(new WithdrawalSuccessEvent());
        finish();
    }

    @Override
    public void goWithdrawalConfirm(int amount) {
        // The tag lets onBackPressed detect that confirmation is showing.
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left,
                        R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, WithdrawalConfirmFragment.newInstance(amount), "WithdrawalConfirmFragment")
                .addToBackStack("WithdrawalConfirmFragment"));
    }

    @Override
    public void onBackPressed() {
        StatusBarUtil.setTransparent(this);
        // While confirmation is showing, back pops every back-stack entry, returning to the screen
        // that was added without one; otherwise the default back handling applies.
        if (getSupportFragmentManager().findFragmentByTag("WithdrawalConfirmFragment") != null) {
            while (getSupportFragmentManager().popBackStackImmediate()) {
                Timber.d("pop fragment", new Object[0]);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent i = getIntent();
        type = i.getStringExtra("type");
        amount = i.getIntExtra("amount", 0);
        // Runs only on first creation; after recreation the fragment manager restores the added
        // fragments, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            // Any other type, including a missing one, opens payment details.
            if ("withdrawal".equals(type)) {
                goInputAmount(amount);
            } else {
                goPaymentDetails();
            }
        }
    }

    /**
     * Example: from confirmation this pops back to amount entry; on amount entry or details
     * nothing pops, so the activity finishes.
     */
    @Override
    public void popBackStack() {
        StatusBarUtil.setTransparent(this);
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public WithdrawalComponent getComponent() {
        return component;
    }
}
