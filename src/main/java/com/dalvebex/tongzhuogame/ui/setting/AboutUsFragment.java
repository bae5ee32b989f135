/*
 * Shows the about screen inside SettingActivity. It injects itself from the host's
 * SettingComponent, takes its presenter from that component, shows a fixed version string, and
 * opens the privacy, terms and convention pages in DynamicActActivity. The title bar's back button
 * pops the host's fragment back stack through the SettingNavigator stored in onAttach. A hidden
 * tap target counts clicks and opens the incoming log screen.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsPresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsView;
import com.dalvebex.tongzhuogame.ui.setting.di.SettingComponent;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AboutUsFragment extends BaseFragment<AboutUsView, AboutUsPresenter> implements AboutUsView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mTvVersion)
    TextView mTvVersion;

    /**
     * Set in onAttach, and only when the host is a SettingActivity; otherwise attaching throws.
     */
    private SettingNavigator navigator;
    private int clickCount;

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // The lambda reads navigator when the button is tapped, so it relies on onAttach having
        // run first.
        mTitleBar.setLeftButtonClickListener(v -> navigator.popBackStack());
        mTvVersion.setText("9.0.0.6");
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initView() {
        SettingComponent settingComponent = getComponent(SettingComponent.class);
        settingComponent.injectAboutUsFragment(this);
        // Injection runs on the line above, before the presenter is taken from the same component.
        presenter = settingComponent.aboutUsPresenter();
    }

    // Opens the incoming log screen after more than five taps.
    @OnClick(R.id.secret_log)
    public void getLog() {
        clickCount += 1;
        // Worked case: taps one to five only raise the count, the sixth opens the log and sets the
        // count back to zero, so the next opening again needs six taps.
        if (clickCount > 5) {
            clickCount = 0;
            startActivity(InComingLogActivity.newIntent(getContext()));
        }
    }

    @OnClick(R.id.mPrivacyLayout)
    public void gotoPrivacy() {
        startActivity(DynamicActActivity.newIntent(getActivity(), WebUrls.site("debug/app/privacyPolicy.html")));
    }

    @OnClick(R.id.mTermLayout)
    public void gotoTerm() {
        startActivity(DynamicActActivity.newIntent(getActivity(), WebUrls.site("debug/app/userAgreement.html")));
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Only the title bar reference is dropped here; mTvVersion is left as it is.
        mTitleBar = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check is for SettingActivity itself, not for any SettingNavigator, before the cast.
        if (activity instanceof SettingActivity) {
            navigator = ((SettingNavigator) activity);
        } else {
            throw new IllegalStateException("Parent activity must implement MyInfoController.");
        }
    }

    @OnClick(R.id.mConventionLayout)
    public void onConventionClikc() {
        startActivity(DynamicActActivity.newIntent(getActivity(), WebUrls.site("debug/app/fair.html")));
    }
}
