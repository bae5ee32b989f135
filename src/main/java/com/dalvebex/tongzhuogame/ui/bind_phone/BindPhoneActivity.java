/*
 * Hosts the phone and ID binding flow by stacking fragments over android.R.id.content. The entry
 * fragment offers phone or ID binding, and the BindPhoneCallback methods add the phone, ID or
 * confirm fragments to the back stack. The intent type agree_yzh skips the entry fragment and
 * opens the ID fragment directly in yzh mode. Back presses pop fragments first; with nothing to
 * pop, a user with neither a phone nor a token bound is offered logout instead of leaving. The
 * component built here is shared with the fragments through getComponent().
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.di.BindPhoneComponent;
import com.dalvebex.tongzhuogame.ui.bind_phone.di.BindPhoneComponentImpl;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定信息页
 */
public class BindPhoneActivity extends BaseTZActivity implements HasComponent<BindPhoneComponent>, BindPhoneCallback {

    /**
     * Built in injectDependencies and handed to the fragments through getComponent(); each
     * fragment calls inject on it in initView.
     */
    private BindPhoneComponent component;
    private boolean fromYzh;

    @Inject
    EventBus eventBus;
    @Inject
    AuthRepo authRepo;
    @Inject
    UserDataManager userDataManager;

    /**
     * onCreate reads type, and only the value agree_yzh changes its behaviour.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = BindPhoneComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLike.getTrackManager().trackEvent("bind_phone_page_view");
        Intent intent = getIntent();
        boolean refresh = true;
        if (intent != null) {
            // A missing or different type leaves fromYzh false.
            fromYzh = "agree_yzh".equals(intent.getStringExtra("type"));
            if (fromYzh) {
                // Runs only on first creation: after recreation the FragmentManager restores the
                // fragments already added, and adding them again would stack duplicates.
                if (savedInstanceState == null) {
                    authId(true);
                }
                // In yzh mode the entry fragment is never added, so popping the ID fragment leaves
                // nothing beneath it.
                refresh = false;
            }
        }
        if (refresh && savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new BindPhoneAndIdCardFragment(),
                            BindPhoneAndIdCardFragment.class.getSimpleName()));
        }
    }

    @Override
    public void authId(boolean fromYzh) {
        // Added rather than replaced, so the fragment below stays in place and shows again when
        // this one is popped.
        BindIdCardFragment fragment = new BindIdCardFragment();
        if (fromYzh) {
            // Only the yzh case gets arguments; BindIdCardFragment treats missing arguments as
            // non-yzh.
            Bundle bundle = new Bundle();
            bundle.putBoolean("yzh", true);
            fragment.setArguments(bundle);
        }
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment,
                        BindIdCardFragment.class.getSimpleName()).addToBackStack(BindIdCardFragment.class.getSimpleName()));
    }

    /**
     * True when a phone or a non-empty HomeConfig token exists; it decides whether leaving needs
     * the logout prompt.
     */
    private boolean isPhoneOrTokenBound() {
        return !TextUtils.isEmpty(AppLike.selfInfo().phone()) || !TextUtils.isEmpty(HomeConfig.getToken());
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onback() {
        onBackPressed();
    }

    public void bindConfirm(String phone) {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ConfirmBindFragment.newInstance(phone),
                        ConfirmBindFragment.class.getSimpleName()).addToBackStack(ConfirmBindFragment.class.getSimpleName()));
    }

    @Override
    public void bindPhone() {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BindPhoneFragment(),
                        BindPhoneFragment.class.getSimpleName()).addToBackStack(BindPhoneFragment.class.getSimpleName()));

    }

    @Override
    public BindPhoneComponent getComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when no transaction is on the back stack, meaning no
        // added-to-stack fragment is showing.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            if (!isPhoneOrTokenBound()) {
                // The left button logs out: it stops the push service first, then sends logout
                // with the current self token, and BindPhoneLogoutSubscriber receives the result.
                new TipsFragment.Builder(this).setLeftTextRes(R.string.text_logout)
                        .setMessageRes(R.string.auth_id_exit)
                        .setLeftBackgroundRes(R.drawable.btn_f7f9f8_selector)
                        .setLeftTextColor(Color.parseColor("#FF939199")).setConfirmTextRes(R.string.auth_id_continue)
                        .setLeftListener(view -> {
                            AppLike.getInstance()
                                    .stopPushService()
                                    .flatMap(ignored -> authRepo.logout(AppLike.selfInfo().token()))
                                    .compose(RxUtils.rxSchedulerHelper())
                                    .subscribe(new BindPhoneLogoutSubscriber(BindPhoneActivity.this));
                        })
                        .show(getSupportFragmentManager());

            } else {
                finish();
            }
            return;
        }
        // Reached after a pop. In yzh mode the popped ID fragment was the only one, so one back
        // press both pops it and finishes the activity.
        if (fromYzh) {
            finish();
        }

    }
}
