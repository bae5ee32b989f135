/*
 * Runs the settings screen. Four switch states come from preferences and are shown without firing
 * listeners. Taps become SettingPresenter calls, and the presenter's callbacks update the view.
 * Voice and location go to the server first and reach preferences only in showMyselfSetting. The
 * two test switches write preferences directly and are shown only when SHOW_LOG is set. Turning
 * location on passes a permission check, maybe a trip to system settings, then waits for a
 * location EventBus event before the switch shows on. The host must be a SettingActivity.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.model.user_info.types.MyselfSetting;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.home.UpgradeDialogActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountActivity;
import com.dalvebex.tongzhuogame.ui.setting.di.SettingComponent;
import com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.SettingView;
import com.dalvebex.tongzhuogame.utils.location.LocationErrorEvent;
import com.dalvebex.tongzhuogame.utils.location.LocationChangedEvent;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SettingFragment extends BaseFragment<SettingView, SettingPresenter> implements SettingView {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @Inject
    Resources resources;
    @Inject
    LocationProvider locationManager;
    @BindView(R.id.mSwitchVoice)
    SwitchButton mSwitchVoice;
    @BindView(R.id.mSwitchLocation)
    SwitchButton mSwitchLocation;
    @BindView(R.id.mJsbTestContainer)
    View mJsbTestContainer;
    @BindView(R.id.mLocalTestContainer)
    View mLocalTestContainer;
    @BindView(R.id.mJsbTest)
    SwitchButton mSwitchJSB;
    @BindView(R.id.mLocalTest)
    SwitchButton mSwitchLocal;

    /**
     * Set in onAttach; used to open the about screen.
     */
    SettingNavigator navigator;

    /**
     * voiceSetting and locationSetting hold 1 for on and 0 for off, and they take the server's
     * values in showMyselfSetting.
     */
    int voiceSetting;
    int locationSetting;
    /**
     * True from the moment location updates start after sharing is enabled until the first
     * location change or error event; progress stays shown while it is true.
     */
    private boolean awaitingLocation = false;
    @BindView(R.id.clean_size)
    TextView mTextCleanSize;
    /**
     * jsbSetting and localServerSetting are 1 when the matching test switch should show as on.
     */
    int jsbSetting;
    int localServerSetting;

    /**
     * The defaults give voice on, location off, JSB on and local server on when nothing is stored
     * yet.
     */
    private void readSettings() {
        voiceSetting = PreferenceUtils.getInt("SETTING_VOICE", 1);
        locationSetting = PreferenceUtils.getBoolean("SETTING_LOCATION", false) ? 1 : 0;
        jsbSetting = PreferenceUtils.getInt("SETTING_JSB", 1);
        // Inverted: a stored force_remote_server of true reads as 0, so the local switch shows
        // off.
        localServerSetting = PreferenceUtils.getBoolean("force_remote_server", false) ? 0 : 1;
    }

    /**
     * setCheckedNoEvent skips the change listeners, so restoring state never triggers a server
     * update or a preference write.
     */
    private void applySettings() {
        mSwitchVoice.setCheckedNoEvent(voiceSetting == 1);
        mSwitchLocation.setCheckedNoEvent(locationSetting == 1);
        mSwitchJSB.setCheckedNoEvent(jsbSetting == 1);
        mSwitchLocal.setCheckedNoEvent(localServerSetting == 1);
    }

    /**
     * The confirm button opens this app's system details page; request code 915 brings control
     * back through onActivityResult.
     */
    private void showLocationPermissionDialog() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.location_permission_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_go_setting)
                .setRightListener(v -> {
                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), 915);
                })
                .show(getChildFragmentManager());
    }

    /**
     * resetSwitch is true when the user has just flipped the switch and false after returning from
     * system settings. If permission is granted and the call comes from settings, location is
     * enabled at once. If it comes from the switch, location is enabled only when
     * SETTING_AMAP_LOCATION (default true) is set, and otherwise the settings dialog is shown. If
     * permission is denied, the dialog is shown only on the switch path, so coming back from
     * settings without granting ends quietly.
     */
    private void setPendingVisibleHint(boolean resetSwitch) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // ensure asks for both location permissions and emits one boolean, true only when every
        // one of them is granted.
        Observable.just(0).compose(rxPermissions.ensure("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                .subscribe(granted -> {
                    boolean isAmapLocation = PreferenceUtils.getBoolean("SETTING_AMAP_LOCATION", true);
                    if (granted) {
                        if (resetSwitch) {
                            if (isAmapLocation) {
                                showProgress();
                                // true marks this as a location change, so showMyselfSetting
                                // starts location updates instead of ending progress.
                                presenter.updateMyselfSetting(true, voiceSetting, 1);
                            } else {
                                showLocationPermissionDialog();
                            }
                        } else {
                            showProgress();
                            presenter.updateMyselfSetting(true, voiceSetting, 1);
                        }
                    } else if (resetSwitch) {
                        showLocationPermissionDialog();
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }


    @Override
    public void onLogoutFailure() {
        stopProgress(false);
    }

    @Override
    public void onCacheCleared() {
        stopProgress(true);
        ToastUtils.showSuccess(R.string.clean_cache_success);
        // This sets the exact "0M" text that cleanCache compares against, so a second tap in a
        // non-debug build shows the no-cache message.
        mTextCleanSize.setText("0M");
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        // Back in the title bar finishes the whole activity rather than popping a fragment.
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        // The preferences must be read first, because applySettings only copies these fields into
        // the switches.
        readSettings();

        applySettings();
        // The current locationSetting is sent so that only voice changes. voiceSetting itself is
        // not updated until the server answers, so a failure makes onUpdateSettingFailure flip the
        // switch back.
        mSwitchVoice.setOnCheckedChangeListener((buttonView, isChecked) ->
                presenter.updateMyselfSetting(false, isChecked ? 1 : 0, locationSetting)
        );
        mSwitchLocation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The switch goes back to off at once. It turns on only in onLocationChanged,
                // after the server has accepted the change and a location has arrived.
                mSwitchLocation.setCheckedNoEvent(false);
                setPendingVisibleHint(true);
            } else {
                showProgress();
                // Turning off needs no permission: the server is sent 0, and showMyselfSetting
                // then stops location updates.
                presenter.updateMyselfSetting(true, voiceSetting, 0);
            }
        });
        // The answer arrives in showCacheSize.
        presenter.loadCacheSize();
        // Without SHOW_LOG the test switches stay hidden and get no listeners, though readSettings
        // still loads their state.
        if (AppConfigModule.SHOW_LOG) {
            mJsbTestContainer.setVisibility(View.VISIBLE);
            mSwitchJSB.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceUtils.putInt("SETTING_JSB", isChecked ? 1 : 0));
            mLocalTestContainer.setVisibility(View.VISIBLE);
            // Stored inverted to match readSettings: switch on writes force_remote_server false.
            mSwitchLocal.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceUtils.putBoolean("force_remote_server", !isChecked));
        }
    }

    @OnClick(R.id.clean_cache)
    public void cleanCache() {
        // Debug builds always go ahead, even when "0M" is shown.
        if ("0M".equals(mTextCleanSize.getText()) && !AppConfigModule.IS_DEBUG) {
            ToastUtils.showInfo(R.string.no_cache);
        } else {
            showProgress();
            // The result comes back through onCacheCleared.
            presenter.clearCache();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        SettingComponent settingComponent = getComponent(SettingComponent.class);
        settingComponent.injectSettingFragment(this);
        presenter = settingComponent.settingPresenter();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @OnClick(R.id.mExitLl)
    public void logoutAccount() {
        startActivity(LogoutAccountActivity.newIntent(getContext()));
    }

    @Override
    public void onLogoutSuccess() {
        stopProgress(true);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the existing task, so back cannot
        // return into the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("com.dalvebex.EXIT");
        startActivity(intent);
        getActivity().finish();
    }

    @OnClick(R.id.mAboutUsLayout)
    public void onAboutUsClick() {
        navigator.gotoAboutUs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 915 is the code used in showLocationPermissionDialog. The check then runs again on the
        // settings path, so permission granted in settings enables location and a refusal changes
        // nothing.
        if (requestCode == 915) {
            setPendingVisibleHint(false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check is for SettingActivity itself before the cast to SettingNavigator.
        if (activity instanceof SettingActivity) {
            navigator = (SettingNavigator) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement MyInfoController.");
        }
    }

    @OnClick(R.id.check_upgrade)
    public void onCheck() {
        presenter.checkAppUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationChangedEvent e) {
        // Only the first event after enabling counts; clearing the flag makes later location
        // events do nothing here.
        if (awaitingLocation) {
            stopProgress(true);
            mSwitchLocation.setCheckedNoEvent(true);
            awaitingLocation = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationError(LocationErrorEvent event) {
        // Only the switch is reset here; the SETTING_LOCATION stored in showMyselfSetting is left
        // as it is.
        if (awaitingLocation) {
            stopProgress(false);
            mSwitchLocation.setCheckedNoEvent(false);
            awaitingLocation = false;
        }
    }

    @OnClick(R.id.mLogoutLayout)
    public void onLogoutClick() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.logout_hint)
                .setConfirmTextRes(R.string.text_ok)
                .setLeftTextRes(R.string.text_cancel)
                .setRightListener(v -> {
                    // Progress starts before the presenter call; onLogoutSuccess and
                    // onLogoutFailure both call stopProgress.
                    showProgress();
                    presenter.logout();
                    AppLike.getTrackManager().trackEvent("logout");
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void showCacheSize(String cacheSize) {
        mTextCleanSize.setText(cacheSize);
    }

    @Override
    public void onUpdateSettingFailure() {
        // The fields still hold the last accepted values, so applying them undoes the user's flip
        // on the switch.
        applySettings();
        stopProgress(false);
    }

    @Override
    public void showMyselfSetting(boolean locationToggled, MyselfSetting myselfSetting) {
        // The fields take the server's values first, so applySettings and any later failure
        // reflect them.
        voiceSetting = myselfSetting.game_voice();
        locationSetting = myselfSetting.share_location();

        // Without locationToggled the switches update and progress ends here. Otherwise the
        // location branch below decides when progress ends.
        if (!locationToggled) {
            applySettings();
            stopProgress(true);
        }

        // Preferences are written on every call, so readSettings on the next visit starts from
        // these values; share_location 1 is stored as true.
        PreferenceUtils.putInt("SETTING_VOICE", myselfSetting.game_voice());
        PreferenceUtils.putBoolean("SETTING_LOCATION", myselfSetting.share_location() == 1);

        if (locationToggled) {
            if (locationSetting == 1) {
                // Progress stays until a location event arrives.
                locationManager.startLocation();
                awaitingLocation = true;
            } else {
                stopProgress(true);
                locationManager.stopLocation();
            }
        }
    }

    @Override
    public void showVersionInfo(VersionInfo info) {
        // putExtra needs VersionInfo to be Serializable or Parcelable to go into the intent.
        Intent intent = new Intent(getContext(), UpgradeDialogActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.base_hold, R.anim.base_hold);
    }
}
