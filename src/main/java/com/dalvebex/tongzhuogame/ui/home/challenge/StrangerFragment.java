/*
 * Shows the strangers tab: a horizontal row of recommended users above a layer of avatar danmu,
 * plus dialogs for sending danmu, location permission, match limits and VIP upsell. initView
 * injects fields from FeedComponent and takes the presenter from the same component. bindViews
 * builds the list and registers this fragment as the danmu click callback. onLazyLoad asks the
 * presenter for recommended users, and showRecommendedUsers fills the row. Both lifecycle pauses
 * and setUserVisibleHint do the same work: pause or resume the danmu, unsubscribe or subscribe the
 * presenter, and clear or set the root background. Sending danmu and handling danmu messages are
 * gated by the host activity's SafeActionHandler and by AccountRestrictions.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.statistic.RecommendExposeInfo;
import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.danmu.avatar.AvatarDanmu;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuLayout;
import com.dalvebex.tongzhuogame.ui.danmu.listener.DanmuMessageListener;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.RecommendedAdapter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractView;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.SafeActionHandler;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuDialog;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class StrangerFragment extends BaseFragment<ChallengeListContractView, ChallengeListContractPresenter> implements ChallengeListContractView, DanmuMessageListener {

    /**
     * Request code for the app-details settings screen. onActivityResult matches it to ask for
     * location permission again once the user comes back.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 625;

    /**
     * Injected fields are filled by component.inject in initView and are null before it runs.
     */
    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mRecommendedRv)
    RecyclerView mRecommendedRv;
    @BindView(R.id.mDanmuLayout)
    DanmuLayout mDanmuLayout;

    @Inject
    Resources resources;
    @Inject
    LocationProvider locationManager;

    @Inject
    UserInfoApi userInfoApi;
    private RecommendedAdapter recommendedAdapter;
    /**
     * Set in onAttach only when the activity implements SafeActionHandler, and cleared in
     * releaseHolders. onSendDanMuClick and onMessage route their work through it.
     */
    private SafeActionHandler host;

    /**
     * Asks for fine and coarse location together. Only a grant turns the setting on, through
     * updateVoiceSetting(1); a denial or an error is dropped silently.
     */
    private void requestLocationPermission() {
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        presenter.updateVoiceSetting(1);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mIvSendDanMu)
    public void onSendDanMuClick() {
        host.safeAction(() -> {
            // When canAutoPlay reports true, the auth dialog tagged danmu opens instead of the
            // send dialog. Otherwise SendDanmuDialog opens only if AccountRestrictions lets the
            // current user through.
            if (HomeConfig.canAutoPlay()) {
                AuthDialogFragment.newInstance("danmu").show(getChildFragmentManager(), "AuthDialogFragment");
            } else {
                AccountRestrictions.runIfNotRestricted(getContext(),
                        getChildFragmentManager(), AppLike.selfInfo(),
                        () -> new SendDanmuDialog().show(getChildFragmentManager(), "SendDanmuDialog"));
            }
        });
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initRecommendedList();
        // Passes this fragment, as its DanmuMessageListener, to the danmu layout so avatar taps
        // come back to this class.
        mDanmuLayout.setClickCallback(this);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only when this page is the visible one, mirroring the hidden branch of
        // setUserVisibleHint. A page already hidden by that path is therefore not paused or
        // unsubscribed again.
        if (getUserVisibleHint()) {
            mDanmuLayout.pauseDanmu();
            presenter.unsubscribe();
            if (getRootView() != null) {
                getRootView().setBackground(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only the visible page, matching the visible branch of setUserVisibleHint. The
        // stranger background is restored here because onPause cleared it.
        if (getUserVisibleHint()) {
            mDanmuLayout.resumeDanmu();
            presenter.subscribePayMessages();
            if (getRootView() != null) {
                getRootView().setBackgroundResource(R.drawable.bg_stranger);
            }
        }
    }

    @Override
    protected void initView() {
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        // The presenter is taken only after injection. Until this runs, setUserVisibleHint skips
        // all its work because presenter is still null.
        presenter = component.getChallengePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stranger;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the views are bound or the presenter exists;
        // without this check, mDanmuLayout or presenter could be null here.
        if (isViewBound && presenter != null) {
            if (isVisibleToUser) {
                mDanmuLayout.resumeDanmu();
                presenter.subscribePayMessages();
                if (getRootView() != null) {
                    getRootView().setBackgroundResource(R.drawable.bg_stranger);
                }
            } else {
                mDanmuLayout.pauseDanmu();
                presenter.unsubscribe();
                if (getRootView() != null) {
                    getRootView().setBackground(null);
                }
            }
        }
    }

    public void showLocationSettingsDialog() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.location_permission_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_go_setting)
                .setRightListener(view -> {
                    // A package: URI built from this app's package name opens the app's own
                    // details page in system settings.
                    Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
                    Intent appDetailSettingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                    startActivityForResult(appDetailSettingIntent, LOCATION_SETTINGS_REQUEST_CODE);
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the settings screen triggers a fresh
        // permission request, which acts only if permission was granted.
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            requestLocationPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
    }

    private void initRecommendedList() {
        // A horizontal LinearLayoutManager puts the recommended avatars in one row that scrolls
        // sideways.
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendedRv.setLayoutManager(mgr);
        recommendedAdapter = new RecommendedAdapter(R.layout.item_recommended, null);
        mRecommendedRv.setAdapter(recommendedAdapter);
        recommendedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check drops click positions that do not fit the adapter, such as -1 or an
            // index left stale after the data was replaced.
            if (position >= 0 && position < recommendedAdapter.getItemCount()) {
                // A positive room_live_id sends the tap toward that live room. The viewer opens
                // unless VoiceChatFragment reports a seat, in which case a warning toast shows
                // instead. The avatar_live event is tracked in both cases.
                if (recommendedAdapter.getData().get(position).room_live_id() > 0) {
                    if (VoiceChatFragment.getSeatInfo() == null) {
                        startActivity(LiveViewerActivity.newInstance(getContext(), recommendedAdapter.getData().get(position).room_live_id(), "default"));
                    } else {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    }
                    AppLike.getTrackManager().trackEvent("avatar_live", StatisticJsonBuilder.idTypeReferJson(
                            recommendedAdapter.getData().get(position).room_live_id(), "recommend_user", recommendedAdapter.getData().get(position).uid()));
                } else {
                    // With no live room, the profile opens only once the SETTING_LOCATION flag is
                    // true, which enableLocationAndRefresh sets. Until then, the location tips
                    // dialog is shown for that user.
                    if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
                        startActivity(ProfileActivity.newInstance(getContext(), recommendedAdapter.getData().get(position).uid(), "nearby", "nearby"));
                    } else {
                        showLocationPermissionTips(recommendedAdapter.getData().get(position));
                    }
                }
            }
        });
        // The exposure timer starts once, when bindViews builds the list.
        startExposureReport();
    }

    private void showLocationPermissionTips(RecommendedUser recommendedUser) {
        // gender() equal to 1 picks the male wording for the title; any other value, including 0,
        // picks the female wording.
        new CustomDialog.Builder(getContext())
                .setTitle(getString(R.string.hallenge_location_tips_title, recommendedUser.gender() == 1 ?
                        getString(R.string.hallenge_location_male) : getString(R.string.hallenge_location_femal)))
                .setContent(getString(R.string.hallenge_location_tips_content))
                .setNegativeTextRes(R.string.text_cancel)
                .setPositiveTextRes(R.string.text_open_now)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .setPositiveListener(view -> {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    // ensure folds both permissions into one boolean that is true only if every
                    // one of them is granted.
                    Observable.just(0)
                            .compose(rxPermissions.ensure(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                            .subscribe(granted -> {
                                // Location also needs SETTING_AMAP_LOCATION, which counts as true
                                // when unset. If either check fails, the settings dialog is
                                // offered instead.
                                boolean isLocation = PreferenceUtils.getBoolean("SETTING_AMAP_LOCATION", true);
                                if (granted && isLocation) {
                                    presenter.updateVoiceSetting(1);
                                } else {
                                    showLocationSettingsDialog();
                                }
                            }, RxUtils.IgnoreErrorProcessor);
                })
                .show(getChildFragmentManager());
    }

    private void startMatchGame() {
        Intent intent = MatchGameActivity.newIntent(getContext(), null);
        // setFlags replaces any flags newIntent may have set, leaving FLAG_ACTIVITY_NO_ANIMATION
        // alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void startExposureReport() {
        // interval(1, 5, MINUTES) fires first after one minute and then every five, so reports go
        // out at minutes 1, 6, 11 and so on while the subscription lives.
        addSubscription(
                Observable.interval(1, 5, TimeUnit.MINUTES)
                        .subscribe(
                                t -> {
                                    Map<Long, RecommendExposeInfo> map = recommendedAdapter.getExposeInfoMap();
                                    // A null or empty exposure map sends nothing. Otherwise the
                                    // whole map is serialized with the injected Gson into a single
                                    // event.
                                    if (map != null && map.size() > 0) {
                                        AppLike.getTrackManager().trackEvent("find_friends_top_avatar_expose", StatisticJsonBuilder.recommendExposeListJson(map, gson));
                                    }
                                }
                                , RxUtils.NetErrorProcessor
                        )
        );
    }

    @Override
    public void enableLocationAndRefresh() {
        // Saving SETTING_LOCATION first is what lets later taps on recommended users open their
        // profiles directly.
        PreferenceUtils.putBoolean("SETTING_LOCATION", true);
        locationManager.startLocation();
    }

    @Override
    public void showDanmuLimitDialog() {
        // VIP users get the danmu_vip_response_limit text, with the button wired to
        // onPlayGameClick. Everyone else gets the danmu_response_limit text and a button that
        // tracks vip_page_view with refer 9 and then opens the VIP page.
        if (AppLike.isVip()) {
            new CustomDialog.Builder(getContext())
                    .setContentRes(R.string.danmu_vip_response_limit)
                    .setPositiveTextRes(R.string.go_to_play)
                    .setPositiveListener(view -> onPlayGameClick())
                    .show(getChildFragmentManager());
        } else {
            new CustomDialog.Builder(getContext())
                    .setContentRes(R.string.danmu_response_limit)
                    .setPositiveTextRes(R.string.become_dalvebex_vip)
                    .setPositiveListener(v -> {
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(9));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    })
                    .show(getChildFragmentManager());
        }
    }

    private void onPlayGameClick() {
    }

    @Override
    public void hideRecommendedList() {
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        mRecommendedRv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void releaseHolders() {
        // Stops presenter subscriptions and releases the danmu layer before the base class
        // releases its holders. host is dropped so this fragment no longer holds the activity.
        presenter.unsubscribe();
        mDanmuLayout.releaseDanmu();
        host = null;
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement SafeActionHandler leaves host null.
        if (activity instanceof SafeActionHandler) {
            host = (SafeActionHandler) activity;
        }
    }

    @Override
    public void onMatchButtonClick(boolean isVip) {
        // The isVip argument and AppLike.isVip() are separate checks. A true argument goes to the
        // rate limit check, while a false one picks a dialog based on the user's current VIP
        // state.
        if (isVip) {
            if (RateLimitUtils.canMatch()) {
                startMatchGame();
            } else {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_time_tip)
                        .setNegativeTextRes(R.string.text_i_know_2)
                        .show(getChildFragmentManager());
            }
        } else {
            if (AppLike.isVip()) {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_vip_hint)
                        .setPositiveTextRes(R.string.match_limit_go_game)
                        .setPositiveListener(view -> eventBus.post(new StateHolder(1)))
                        .show(getChildFragmentManager());
            } else {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_hint)
                        .setPositiveTextRes(R.string.match_limit_become_vip)
                        .setPositiveListener(v -> {
                            // Uses the same upsell tracking and VIP page as the non-VIP branch of
                            // showDanmuLimitDialog.
                            AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(9));
                            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                        })
                        .show(getChildFragmentManager());
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Only starts the recommended-user load; the row stays as it is until showRecommendedUsers
        // runs.
        presenter.loadRecommendedUsers();
    }

    @Override
    public void showRecommendedUsers(List<RecommendedUser> datas) {
        // An empty list hides the row and returns early, leaving the previous adapter data in
        // place.
        if (datas.size() < 1) {
            mRecommendedRv.setVisibility(View.INVISIBLE);
            return;
        }
        mRecommendedRv.setVisibility(View.VISIBLE);
        mRecommendedRv.setBackgroundResource(R.color.white);
        // The contents are replaced inside the adapter's own list, fully refreshed, and the row
        // scrolls back to the first avatar. For example, 3 users followed by 5 leaves exactly 5
        // items.
        recommendedAdapter.getData().clear();
        recommendedAdapter.getData().addAll(datas);
        recommendedAdapter.notifyDataSetChanged();
        mRecommendedRv.smoothScrollToPosition(0);
    }

    private void openDanmuUserProfile(DanmuMessage message) {
        // An image URL takes priority over a voice URL. With neither, or with no ext at all, the
        // profile opens without media; every branch uses the danmu source tag.
        if (message.ext() != null && !TextUtils.isEmpty(message.ext().img_url())) {
            startActivity(ProfileActivity.getInstanse(getContext(), message.user().uid(), "danmu", message.ext().img_url(), null, true, "danmu"));
        } else if (message.ext() != null && !TextUtils.isEmpty(message.ext().voice_url())) {
            startActivity(ProfileActivity.getInstanse(getContext(), message.user().uid(), "danmu", null, message.ext().voice_url(), true, "danmu"));
        } else {
            startActivity(ProfileActivity.getInstanse(getContext(), message.user().uid(), "danmu", null, null, true, "danmu"));
        }
    }

    @Override
    public void addDanmuItem(AvatarDanmu avatarDanmu) {
        // The danmu layout may be unbound when items arrive, in which case they are dropped rather
        // than added.
        if (null != mDanmuLayout) {
            mDanmuLayout.addDanmu(avatarDanmu);
        }
    }

    @Override
    public void onDanmuAvatarClick(DanmuMessage danmuMessage) {
        openDanmuUserProfile(danmuMessage);
    }

    public void onMessage(DanmuMessage danmuMessage) {
        // Runs inside host.safeAction; a missing message or a missing user ends it quietly.
        host.safeAction(() -> {
            if (danmuMessage == null || danmuMessage.user() == null) {
                return;
            }
            // Your own danmu opens your profile directly. Anyone else's goes through
            // AccountRestrictions and then the presenter's quota check.
            if (AppLike.isMyself(danmuMessage.user().uid())) {
                openDanmuUserProfile(danmuMessage);
            } else {
                AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                    presenter.checkDanmuQuota(danmuMessage);
                });
            }
        });
    }
}
