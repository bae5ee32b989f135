/*
 * Builds the screen where a host sets up a live room before it starts. The host picks one of three
 * modes (game, chat or party), a title, a cover image or party theme, and can add a passcode or a
 * friends-only flag. The chosen mode lives in liveMode, which drives the highlighted tab, the
 * visible controls and what the start button does; the tab handlers are also replayed at startup
 * to restore the last saved mode. Startup runs through onCreate (reads the star and game
 * arguments, and so the layout), then bindViews (restores saved state, fires config requests),
 * then applyTitleConfig once the live and title configs arrive. Outside party mode, a scrolling
 * danmaku view cycles sample titles every 500 ms, and tapping one copies it into the title field.
 * Pressing start validates the inputs, saves the last mode and title, and passes the request to
 * the host activity through ScreenLiveActivityCallback.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.anbetter.danmuku.DanMuView;
import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.LiveConfig;
import com.dalvebex.model.common.LiveTitleConfig;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.LiveConfigHolder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivty;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.GifSizeFilter;
import com.dalvebex.tongzhuogame.utils.LiveBackgroundSizeFilter;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.cache.PartyGameDownloader;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * The host activity must implement ScreenLiveActivityCallback. The bound views differ between the
 * star and normal layouts, which is why several bindings are marked Nullable and checked before
 * use.
 */
public class ScreenLiveCreateFragment extends BaseTZFragment {
    /**
     * Request code passed to the Matisse picker for the cover image; onActivityResult keeps the
     * first selected path under this code.
     */
    private static final int REQUEST_CODE_COVER = 1001;
    /**
     * Handled exactly like REQUEST_CODE_COVER in onActivityResult.
     */
    private static final int REQUEST_CODE_COVER_ALT = 1002;
    /**
     * A stored mode value that applyTitleConfig treats the same as game mode.
     */
    private static final int MODE_NONE = 0;
    /**
     * Game mode; chat uses 2 and party uses 3 as bare literals throughout this class.
     */
    private static final int MODE_GAME = 1;
    @Inject
    CommonApi commonApi;
    @Inject
    EventBus eventBus;
    /**
     * Built-in titles, used when the server templates are null or empty, and for the random first
     * title in normal rooms.
     */
    @BindArray(R.array.screen_live_start_title)
    String[] mTitles;
    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    Gson gson;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mCenterIcon)
    SimpleDraweeView mThemeIcon;
    @BindView(R.id.mName)
    TextView mThemeName;
    @BindView(R.id.mEtPassword)
    TextView mEtPassword;
    @BindView(R.id.mCheckedIv)
    CheckBox mCheckBox;
    @Nullable
    @BindView(R.id.mCheckFriend)
    CheckBox mCheckFriend;
    /**
     * Set by submitLive when a party start is requested while configState is not 1, instead of
     * starting at once; this class only sets it.
     */
    boolean pendingPartyStart;
    @BindView(R.id.mChatIcon)
    ImageView mChatIcon;
    @BindView(R.id.mChatName)
    TextView mChatName;
    @BindView(R.id.mVoiceContentTv)
    View mVoiceContentTv;
    @BindView(R.id.mVoiceIcon)
    ImageView mVoiceIcon;
    @BindView(R.id.mVoiceName)
    TextView mVoiceName;
    @BindView(R.id.mGameViewContainer)
    View mGameViewContainer;

    @Nullable
    @BindView(R.id.mGameHint)
    TextView mGameHint;

    @BindView(R.id.mChatContainer)
    View mPartyContainer;

    @Nullable
    @BindView(R.id.mLlFriends)
    LinearLayout mLlFriends;
    @BindView(R.id.mGameIcon)
    ImageView mGameIcon;
    @BindView(R.id.mGameName)
    TextView mGameName;

    @Nullable
    @BindView(R.id.mBubbleLayout)
    BubbleLayout mBubbleLayout;

    @BindView(R.id.mVipTips)
    TextView mVipTips;

    @BindView(R.id.mInformLayout)
    View mInformLayout;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mIconIv)
    View mIconIv;
    @BindView(R.id.mNewIv)
    View mNewIv;
    @BindView(R.id.mAddBtn)
    View mAddBtn;
    @BindView(R.id.mDanMuView)
    DanMuView mDanMuView;
    /**
     * Row holding the passcode checkbox; submitLive sends a passcode only when this row is visible
     * and the box is ticked, so hiding the row in game mode drops the passcode.
     */
    @BindView(R.id.mFLPassword)
    View mFLPassword;
    @BindView(R.id.mRandom)
    View mRandomView;
    /**
     * Position in whichever title list is current; it is shared by both template lists and mTitles
     * and is always wrapped with a modulo before use.
     */
    private int titleIndex;
    private String lastTitle;
    /**
     * Local file picked in Matisse; when set it takes priority over coverUrl and makes submitLive
     * upload it.
     */
    private String coverPath;
    /**
     * Remote cover restored from preferences (live_last_icon or star_live_last_icon); an empty
     * string when none was saved.
     */
    private String coverUrl;
    /**
     * Kept so onGameClicked does not show a second reward dialog while one is still added.
     */
    private LiveStartRewardFragment rewardFragment;
    /**
     * Created lazily at 14 px text size, only to measure the game hint text for the bubble arrow
     * position.
     */
    private TextPaint guideTextPaint;
    /**
     * Server title templates for chat and game modes; null until applyTitleConfig runs.
     */
    private List<String> titleTemplates;
    private List<String> partyTitleTemplates;
    /**
     * Four-digit passcode generated the first time the passcode checkbox is checked and reused
     * afterwards.
     */
    private String password;
    private Random random = new Random();
    /**
     * Host activity cast in onAttach; every start or upload request goes through it.
     */
    ScreenLiveActivityCallback listener;
    /**
     * Current mode: 1 game, 2 chat, 3 party; a stored 0 is handled as game.
     */
    int liveMode = 2;
    // 1 until the party config arrives, then 0
    int configState = 1;


    /**
     * From the game argument; forces game mode in applyTitleConfig whatever mode was saved.
     */
    private boolean gameMode;
    /**
     * From the star argument; selects the star layout and the star preference keys, and stops the
     * danmaku loop from starting.
     */
    private boolean starMode;

    /**
     * Builds one danmaku bubble: 14 sp half-transparent white text on a rounded, faintly white
     * background, with 10 dp side padding and 5 dp vertical padding. Touch is enabled, so tapping
     * a passing title puts it in the title field and moves the caret to the end.
     */
    private com.anbetter.danmuku.model.DanMuModel buildDanMuItem(final String title) {
        com.anbetter.danmuku.model.DanMuModel item = new com.anbetter.danmuku.model.DanMuModel();
        item.setDisplayType(1);
        item.setPriority(50);
        item.textSize = com.anbetter.danmuku.model.utils.DimensionUtil.spToPx(getContext(), 14);
        item.textColor = getResources().getColor(R.color.white_transparent_50);
        item.text = title;
        item.marginLeft = DisplayUtils.dpToPx(10);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(20));
        gradientDrawable.setColor(getResources().getColor(R.color.white_transparent_5));
        item.textBackground = gradientDrawable;
        item.textMarginLeft = DisplayUtils.dpToPx(10);
        item.textBackgroundPaddingLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(getContext(), 10);
        item.textBackgroundPaddingTop = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(getContext(), 5);
        item.textBackgroundPaddingBottom = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(getContext(), 5);
        item.textBackgroundPaddingRight = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(getContext(), 10);
        item.enableTouch(true);
        item.setOnTouchCallBackListener(view -> {
            mEditText.setText(title);
            mEditText.setSelection(mEditText.getText().length());
        });
        return item;
    }

    /**
     * Saves the choice and dispatches the start. Star and normal rooms use separate preference
     * keys, and only normal rooms remember the friends-only flag. onlyFriends is false when the
     * layout has no friends checkbox.
     */
    private void submitLive(String title) {
        boolean onlyFriends = mCheckFriend == null ? false : mCheckFriend.isChecked();

        if (starMode) {
            PreferenceUtils.putInt("star_live_last_mode", liveMode);
            PreferenceUtils.putString("star_live_last_title", title);
        } else {
            PreferenceUtils.putInt("live_last_mode", liveMode);
            PreferenceUtils.putString("live_last_title", title);
            PreferenceUtils.putBoolean("only_friends", onlyFriends);
        }

        // A passcode is sent only if its row is visible and ticked; onGameClicked hides the row,
        // so game rooms send null.
        String password = null;
        if (mFLPassword.getVisibility() == View.VISIBLE && mCheckBox.isChecked()) {
            password = this.password;
        }

        // A freshly picked local file wins over any saved URL: the host uploads it and carries the
        // remaining settings along.
        if (coverPath != null) {
            listener.uploadBg(title, liveMode, coverPath, starMode, password, onlyFriends);
        } else {
            // When coverUrl was never restored and is still null, the saved icon key is reset to
            // an empty string.
            if (coverUrl == null) {
                PreferenceUtils.putString("live_last_icon", "");
            }
            // Party mode releases the danmaku view and starts with the selected theme id and type.
            // If configState is no longer 1 because loadPartyConfig began a download, the start is
            // only recorded in pendingPartyStart.
            if (liveMode == 3) {
                mDanMuView.release();
                if (configState == 1) {
                    listener.startPartyLive(title, liveMode, themeId, themeType, password);
                } else {
                    pendingPartyStart = true;
                }
            } else {
                // coverPath is null on this path, so onStartClick has already made sure coverUrl
                // is non-empty for chat and game rooms.
                listener.startLive(title, liveMode, coverUrl, password, onlyFriends);
            }
        }
    }

    /**
     * Decides whether the party-theme badge should appear. With nothing stored under
     * PARTY_THEME_LIST, every theme counts as new. Otherwise the theme list is fetched, the stored
     * themes are removed from it (using LivePartyThemeInfo equality), and if any remain the party
     * config is loaded and the badge is shown. Example: the server returns A, B and C and storage
     * holds A and B, so C remains and the badge appears.
     */
    private void newInstance() {
        String json = PreferenceHelper.getString("PARTY_THEME_LIST", "");
        if (TextUtils.isEmpty(json)) {
            loadPartyConfig();
            mNewIv.setVisibility(View.VISIBLE);
        } else {
            addSubscription(screenLiveApi.getThemeList().map(partyGameInfos -> {
                // Copy taken before removeAll, so the pair still carries the full list; the
                // subscriber uses only the Boolean.
                List<LivePartyThemeInfo> shows = new ArrayList<>(partyGameInfos);
                List<LivePartyThemeInfo> hides = gson.fromJson(json, new TypeToken<List<LivePartyThemeInfo>>() {
                }.getType());
                partyGameInfos.removeAll(hides);
                return new Pair<>(partyGameInfos.size() > 0, shows);
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(pair -> {
                if (pair.first) {
                    loadPartyConfig();
                    mNewIv.setVisibility(View.VISIBLE);
                }
            }, RxUtils.NetErrorProcessor));
        }
    }

    /**
     * Fetches the live config and continues only when PartyGameDownloader reports that it needs an
     * update; it then downloads the party room config. The passcode is captured now, under the
     * same visibility and checkbox rule as submitLive, and handed to the download callback
     * together with this fragment. Later changes to the checkbox do not reach that callback.
     */
    private void loadPartyConfig() {
        String password = null;
        if (mFLPassword.getVisibility() == View.VISIBLE && mCheckBox.isChecked()) {
            password = this.password;
        }
        final String finalPassword = password;
        addSubscription(commonApi.getLiveConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(config -> PartyGameDownloader.getInstance().needsUpdate(getContext(), config))
                .subscribe(config -> {
                            // Moving configState off 1 makes submitLive defer party starts into
                            // pendingPartyStart.
                            configState = 0;
                            PartyGameDownloader.getInstance().
                                    download(getContext(), config.party_room_config(), new StartPartyLiveCallback(this, finalPassword));
                        }
                        , RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Factory for a normal room that opens in game mode; onCreate reads the game flag, and
     * applyTitleConfig then overrides the saved mode with it.
     */
    public static ScreenLiveCreateFragment newGameInstance() {
        ScreenLiveCreateFragment fragment = new ScreenLiveCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("game", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True only when a live config is held and it has a game entry under room_reward; each level
     * is null-checked, so a missing level gives false.
     */
    private boolean hasGameReward() {
        return LiveConfigHolder.getLiveConfig() != null
                && (LiveConfigHolder.getLiveConfig().room_reward() != null)
                && LiveConfigHolder.getLiveConfig().room_reward().game() != null;
    }

    /**
     * Guards startDanMuLoop so that only one ticker subscription runs at a time.
     */
    private boolean danMuStarted;

    /**
     * Starts the sample-title ticker once. It is skipped in star mode and after the view has been
     * released. Titles scroll at a fixed speed of 3 on channels 55 high.
     */
    private void startDanMuLoop() {
        if (danMuStarted || mDanMuView == null || starMode) {
            return;
        }
        danMuStarted = true;

        mDanMuView.prepare(new com.anbetter.danmuku.control.speed.SpeedController() {
            @Override
            public float getSpeed() {
                return 3f;
            }

            @Override
            public void setWidth(int channelIndex) {
            }
        });
        mDanMuView.setChannelHeight(55);

        // On every 500 ms tick n, the item at n modulo the list size is taken from the party
        // templates in party mode and from the normal templates otherwise, falling back to mTitles
        // when that list is empty. Example: with 3 templates, tick 7 shows index 1. The mode is
        // read on each tick, so switching tabs changes the source without a restart.
        addSubscription(rx.Observable
                .interval(500L, TimeUnit.MILLISECONDS).onBackpressureDrop()
                .take(Integer.MAX_VALUE).map(aLong -> {
                    List<String> list = titleTemplates;
                    if (liveMode == 3) {
                        list = partyTitleTemplates;
                    }
                    if (list.size() > 0) {
                        return list.get(aLong.intValue() % list.size());
                    }
                    return mTitles[aLong.intValue() % mTitles.length];
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe(
                        title -> mDanMuView.add(buildDanMuItem(title)),
                        e -> {
                            // Errors are swallowed and the guard is reset, so a later tab click
                            // can start the loop again.
                            RxUtils.IgnoreErrorProcessor.call(e);
                            danMuStarted = false;
                        }));
    }


    /**
     * Requests the live config and the title config together. zip emits only when both succeed, so
     * a failure of either skips storing the config, the hint and applyTitleConfig, and with it the
     * restored mode and tab. The theme check in newInstance runs alongside without waiting.
     */
    private void loadConfigs() {
        addSubscription(rx.Observable.zip(
                commonApi.getLiveConfig(),
                commonApi.getLiveTitleConfig(),
                (liveConfig, liveTitleConfig) -> new Pair<>(liveConfig, liveTitleConfig))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(res -> {
                    LiveConfig liveConfig = res.first;
                    // Stored globally so hasGameReward and the tab handlers can read it.
                    LiveConfigHolder.setLiveConfig(liveConfig);

                    if (mGameHint != null && hasGameReward()) {
                        guideTextPaint = new TextPaint();
                        guideTextPaint.setTextSize(14.0F);
                        mGameHint.setText(LiveConfigHolder.getLiveConfig().room_reward().game().guide_txt());
                    }

                    applyTitleConfig(res.second);
                    // Puts the caret after the current title text.
                    mEditText.setSelection(mEditText.getText().length());
                }, RxUtils.IgnoreErrorProcessor));
        newInstance();
    }

    /**
     * Builds a fragment with the star argument set to b; onCreate reads it to choose the star
     * layout and the star preference keys.
     */
    public static ScreenLiveCreateFragment setPendingVisibleHint(boolean b) {
        ScreenLiveCreateFragment fragment = new ScreenLiveCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("star", b);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Supplies the injected bus to the base fragment; onThemeSelected is a subscriber method on
     * this class.
     */
    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return starMode ? R.layout.star_live_create_fragment : R.layout.screen_live_create_fragment;
    }

    @Override
    protected void initView() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected void releaseHolders() {
        // Nulling the reference is what stops startDanMuLoop from restarting the ticker after
        // release.
        mDanMuView.release();
        mDanMuView = null;
        super.releaseHolders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous cover as it was. Both request codes keep the first
        // returned path as coverPath and preview it through a file URI; a null or empty result
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COVER_ALT:
                    List<String> selected = Matisse.obtainPathResult(data);
                    if (selected != null && !selected.isEmpty()) {
                        coverPath = selected.get(0);
                        mIcon.setImageURI(Uri.fromFile(new File(coverPath)));
                    }
                    break;
                case REQUEST_CODE_COVER:
                    List<String> selectList = Matisse.obtainPathResult(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        coverPath = selectList.get(0);
                        mIcon.setImageURI(Uri.fromFile(new File(coverPath)));
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.mAddBtn)
    public void onAddThemeClick() {
        // Opening the theme picker hides the new-themes badge that newInstance may have shown.
        mNewIv.setVisibility(View.INVISIBLE);
        startActivity(LivePartyThemeAcitivty.newIntent());
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement
        // ScreenLiveActivityCallback.
        listener = (ScreenLiveActivityCallback) activity;
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        Activity activity = getActivity();
        // Finishes the host only while it is attached and not already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @OnClick(R.id.mCancelIv)
    public void onCancelThemeClick() {
        // Clearing the theme makes onStartClick reject a party start until another theme is
        // chosen.
        themeId = null;
        themeType = null;
        mInformLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to chat mode (2). The passcode row is shown only when HomeConfig.isRankVisible() is
     * true, and the friends-only row is shown.
     */
    @OnClick(R.id.mChatContainer)
    public void onChatClicked() {
        if (HomeConfig.isRankVisible()) {
            mFLPassword.setVisibility(View.VISIBLE);
        }
        selectTab(mChatName, mChatIcon, mPartyContainer);
        deselectTab(mVoiceName, mVoiceIcon, mVoiceContentTv);
        deselectTab(mGameName, mGameIcon, mGameViewContainer);
        // Coming from party mode, this restores what onPartyClicked hid: the cover icon, the
        // danmaku view, the tip text and a 60 dp top margin on the random-title button (party mode
        // uses 45 dp).
        if (liveMode == 3) {
            mIconIv.setVisibility(View.VISIBLE);
            mAddBtn.setVisibility(View.INVISIBLE);
            mDanMuView.setVisibility(View.VISIBLE);
            mTipsTv.setText(R.string.screen_live_select_game);
            ((RelativeLayout.LayoutParams) mRandomView.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(60), 0, 0);
        }
        if (mLlFriends != null) {
            mLlFriends.setVisibility(View.VISIBLE);
        }
        liveMode = 2;
        // Does nothing if the ticker already runs or in star mode.
        startDanMuLoop();
        // Points the reward bubble at the end of the game hint: the hint width measured at 14 px,
        // minus 45, converted from dp. Example: a hint measuring 145 puts the arrow at 100 dp in
        // pixels.
        if (mBubbleLayout != null && hasGameReward()) {
            if (guideTextPaint == null) {
                guideTextPaint = new TextPaint();
                guideTextPaint.setTextSize(14.0F);
            }
            mBubbleLayout.setArrowPosition(DisplayUtils.dpToPxFloat(guideTextPaint.measureText(mGameHint.getText().toString()) - 45));
            mBubbleLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which holds for fragments built by newGameInstance or
        // setPendingVisibleHint; a missing key reads as false.
        Bundle bundle = getArguments();
        starMode = bundle.getBoolean("star");
        gameMode = bundle.getBoolean("game");
    }

    /**
     * Switches to game mode (1), hides the passcode and friends-only rows, and undoes the
     * party-mode layout in the same way as onChatClicked.
     */
    @OnClick(R.id.mGameViewContainer)
    public void onGameClicked() {
        selectTab(mGameName, mGameIcon, mGameViewContainer);
        deselectTab(mVoiceName, mVoiceIcon, mVoiceContentTv);
        deselectTab(mChatName, mChatIcon, mPartyContainer);
        mFLPassword.setVisibility(View.INVISIBLE);
        if (mLlFriends != null) {
            mLlFriends.setVisibility(View.INVISIBLE);
        }
        if (liveMode == 3) {
            mIconIv.setVisibility(View.VISIBLE);
            mAddBtn.setVisibility(View.INVISIBLE);
            mDanMuView.setVisibility(View.VISIBLE);
            mTipsTv.setText(R.string.screen_live_select_game);
            ((RelativeLayout.LayoutParams) mRandomView.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(60), 0, 0);
        }
        liveMode = MODE_GAME;
        // Where the layout has the bubble, entering game mode hides it and, when a game reward is
        // configured, shows the reward dialog unless one is already added.
        if (mBubbleLayout != null) {
            mBubbleLayout.setVisibility(View.GONE);
            if (hasGameReward() && (rewardFragment == null || !rewardFragment.isAdded())) {
                rewardFragment = LiveStartRewardFragment.newInstance(LiveConfigHolder.getLiveConfig().room_reward().game(), false);
                rewardFragment.show(getChildFragmentManager(), "LiveStartRewardFragment");
            }
        }
    }

    @Optional
    @OnClick(R.id.mGameTips)
    public void onGameTipsClick() {
        // Tapping the optional tips view acts like selecting the game tab.
        onGameClicked();
    }


    /**
     * Opens a single-image cover picker behind the storage permission. If the permission is
     * already granted, the request runs at once; otherwise an explaining dialog is shown first. A
     * grant opens Matisse with size filters, a 3-column grid, camera capture through the given
     * file provider authority and a portrait lock, and the result returns under
     * REQUEST_CODE_COVER.
     */
    @OnClick(R.id.mIcon)
    public void onIconClick() {

        if (PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {

            // RxPermissions turns the request into one Boolean; if that stream fails, the picker
            // still opens, without the GIF size filter.
            addSubscription(rx.Observable.just(0)
                    .compose(new RxPermissions(getActivity()).ensure(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                    .subscribe(ok ->
                            {
                                if (ok) {
                                    Matisse.from(this)
                                            .choose(MimeType.ofImage())
                                            .theme(R.style.Matisse_Dalvebex)
                                            .maxSelectable(1)
                                            .addFilter(new LiveBackgroundSizeFilter())
                                            .addFilter(new GifSizeFilter())
                                            .spanCount(3)
                                            .countable(true)
                                            .thumbnailScale(0.85f)
                                            .capture(true)
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .autoHideToolbarOnSingleTap(false)
                                            .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                            .imageEngine(new MatisseGlideEngine())
                                            .forResult(REQUEST_CODE_COVER);
                                } else {
                                    // A denied request sends the user toward the app settings
                                    // instead of opening the picker.
                                    PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                                }
                            }
                            , throwable -> Matisse.from(this)
                                    .choose(MimeType.ofImage())
                                    .theme(R.style.Matisse_Dalvebex)
                                    .maxSelectable(1)
                                    .spanCount(3)
                                    .addFilter(new LiveBackgroundSizeFilter())
                                    .countable(true)
                                    .thumbnailScale(0.85f)
                                    .capture(true)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .autoHideToolbarOnSingleTap(false)
                                    .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                    .imageEngine(new MatisseGlideEngine())
                                    .forResult(REQUEST_CODE_COVER)));

        } else {

            // Explains the need for storage access first; the confirm button then runs the same
            // request and picker flow as the granted branch above.
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> {
                                addSubscription(rx.Observable.just(0)
                                        .compose(new RxPermissions(getActivity()).ensure(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                                        .subscribe(ok ->
                                                {
                                                    if (ok) {
                                                        Matisse.from(this)
                                                                .choose(MimeType.ofImage())
                                                                .theme(R.style.Matisse_Dalvebex)
                                                                .maxSelectable(1)
                                                                .addFilter(new LiveBackgroundSizeFilter())
                                                                .addFilter(new GifSizeFilter())
                                                                .spanCount(3)
                                                                .countable(true)
                                                                .thumbnailScale(0.85f)
                                                                .capture(true)
                                                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                                                .autoHideToolbarOnSingleTap(false)
                                                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                                                .imageEngine(new MatisseGlideEngine())
                                                                .forResult(REQUEST_CODE_COVER);
                                                    } else {
                                                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                                                    }
                                                }
                                                , throwable -> Matisse.from(this)
                                                        .choose(MimeType.ofImage())
                                                        .theme(R.style.Matisse_Dalvebex)
                                                        .maxSelectable(1)
                                                        .spanCount(3)
                                                        .addFilter(new LiveBackgroundSizeFilter())
                                                        .countable(true)
                                                        .thumbnailScale(0.85f)
                                                        .capture(true)
                                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                                        .autoHideToolbarOnSingleTap(false)
                                                        .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                                        .imageEngine(new MatisseGlideEngine())
                                                        .forResult(REQUEST_CODE_COVER)));

                            }
                    )
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Switches to party mode (3). The cover icon is replaced by the theme add button, the danmaku
     * view and the friends-only row are hidden, the tip text is cleared, and the random-title
     * button moves to a 45 dp top margin. The ticker keeps running while hidden, now drawing from
     * the party templates.
     */
    @OnClick(R.id.mVoiceContentTv)
    public void onPartyClicked() {
        if (HomeConfig.isRankVisible()) {
            mFLPassword.setVisibility(View.VISIBLE);
        }
        selectTab(mVoiceName, mVoiceIcon, mVoiceContentTv);
        deselectTab(mGameName, mGameIcon, mGameViewContainer);
        deselectTab(mChatName, mChatIcon, mPartyContainer);
        liveMode = 3;
        mIconIv.setVisibility(View.GONE);
        mAddBtn.setVisibility(View.VISIBLE);
        mDanMuView.setVisibility(View.INVISIBLE);
        if (mLlFriends != null) {
            mLlFriends.setVisibility(View.INVISIBLE);
        }
        mTipsTv.setText("");
        ((RelativeLayout.LayoutParams) mRandomView.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(45), 0, 0);

        // Same bubble arrow calculation as in onChatClicked.
        if (mBubbleLayout != null && hasGameReward()) {
            if (guideTextPaint == null) {
                guideTextPaint = new TextPaint();
                guideTextPaint.setTextSize(14.0F);
            }
            mBubbleLayout.setArrowPosition(DisplayUtils.dpToPxFloat(guideTextPaint.measureText(mGameHint.getText().toString()) - 45));
            mBubbleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps to the next title, wrapping around, from the party templates in party mode or the
     * normal templates otherwise, falling back to mTitles when that list is null or empty.
     * Example: titleIndex 4 with 5 templates gives (4 + 1) % 5 = 0, the first template. The modulo
     * also keeps the index valid after switching to a shorter list.
     */
    @OnClick(R.id.mRandom)
    public void onRandomTitleClick() {
        String title;
        if (liveMode == 3) {
            if (partyTitleTemplates != null && partyTitleTemplates.size() != 0) {
                titleIndex = (titleIndex + 1) % partyTitleTemplates.size();
                title = partyTitleTemplates.get(titleIndex);
            } else {
                titleIndex = (titleIndex + 1) % mTitles.length;
                title = mTitles[titleIndex];
            }
        } else {
            if (titleTemplates != null && titleTemplates.size() != 0) {
                titleIndex = (titleIndex + 1) % titleTemplates.size();
                title = titleTemplates.get(titleIndex);
            } else {
                titleIndex = (titleIndex + 1) % mTitles.length;
                title = mTitles[titleIndex];
            }
        }


        mEditText.setText(title);
        mEditText.setSelection(mEditText.getText().length());
    }

    @OnClick(R.id.mInfoIv)
    public void onInfoClick() {

    }

    /**
     * Checks in order: a non-blank title after trimming, then a cover (saved URL or picked file)
     * for chat and game modes, then a selected theme for party mode. The first failure shows a
     * warning toast and stops. Party mode needs no cover.
     */
    @OnClick(R.id.mStart)
    public void onStartClick() {
        String title = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showWarningToast(R.string.screen_live_title_tips);
            return;
        }
        if (liveMode != 3
                && TextUtils.isEmpty(coverUrl) && TextUtils.isEmpty(coverPath)) {
            ToastUtils.showWarningToast(R.string.live_cover_title);
            return;
        }
        if (liveMode == 3 && TextUtils.isEmpty(themeId)) {
            ToastUtils.showWarningToast(R.string.live_theme_tips);
            return;
        }
        submitLive(title);
    }
    /**
     * Runs on the main thread for each theme event: it shows the theme card and stores the id and
     * type that submitLive passes to startPartyLive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeSelected(LivePartyThemeInfo info) {
        mInformLayout.setVisibility(View.VISIBLE);
        mThemeIcon.setImageURI(info.background_url());
        themeId = info.id();
        themeType = info.theme_type();
        mThemeName.setText(info.name());
    }

    /**
     * Null until a theme is selected, and null again after onCancelThemeClick; onStartClick
     * requires it in party mode.
     */
    String themeId;
    String themeType;

    /**
     * Restores the form once the views are bound. Normal rooms read the saved mode (party by
     * default), show a random built-in title and load the configs; the tab itself is selected
     * later in applyTitleConfig. Star rooms select the saved tab, cover and title straight away.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mEditText.clearFocus();
        if (!starMode) {
            liveMode = PreferenceUtils.getInt("live_last_mode", 3);
            titleIndex = random.nextInt(mTitles.length);
            mEditText.setText(mTitles[titleIndex]);
            loadConfigs();
            // VIP status can arrive at any time; a VIP gets the VIP tip text.
            addSubscription(AppLike.getVipManager().getVipInfoSubject().subscribe(info -> {
                if (info != null && info.is_vip()) {
                    mVipTips.setText(R.string.start_live_vip_tips);
                }
            }));
        } else {
            // A live config must already be held here; removing its reward makes hasGameReward
            // false for star rooms.
            LiveConfigHolder.setLiveConfig(LiveConfigHolder.getLiveConfig().clearLiveConfigReward());
            liveMode = PreferenceUtils.getInt("star_live_last_mode", 2);
            if (liveMode == 3) {
                onPartyClicked();
            } else {
                onChatClicked();
            }
            coverUrl = PreferenceUtils.getString("star_live_last_icon", "");
            if (!TextUtils.isEmpty(coverUrl)) {
                mIcon.setImageURI(coverUrl);
            }
            mEditText.setText(PreferenceUtils.getString("star_live_last_title", ""));
        }
        if (mGameHint != null && hasGameReward()) {
            guideTextPaint = new TextPaint();
            guideTextPaint.setTextSize(14.0F);
            mGameHint.setText(LiveConfigHolder.getLiveConfig().room_reward().game().guide_txt());
        }
        // The passcode is generated only while none exists, so unchecking and checking the box
        // again shows the same value.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mEtPassword.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(password)) {
                    // nextInt(8999) returns 0 to 8998, so the passcode is a four-digit number from
                    // 1000 to 9998.
                    password = String.valueOf(new SecureRandom().nextInt(8999) + 1000);
                    mEtPassword.setText("口令: " + password);
                }
            } else {
                mEtPassword.setVisibility(View.INVISIBLE);
            }
        });
        // 默认为false，不为true，上次选中可以设置为true
        if (mCheckFriend != null) {
            mCheckFriend.setChecked(PreferenceUtils.getBoolean("only_friends", false));
        }
        // The passcode row appears only when HomeConfig.isRankVisible() reports true.
        if (HomeConfig.isRankVisible()) {
            mFLPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks a tab as unselected by resetting its background; only tabBg is used.
     */
    private void deselectTab(TextView tabText, ImageView tabIcon, View tabBg) {
        tabBg.setBackgroundResource(R.drawable.shape_bg_theme_alpha_10);
    }

    /**
     * Runs once both configs have loaded in normal rooms. It stores the templates, restores the
     * saved mode (party by default, or game when the game argument is set), starts the ticker
     * outside party mode and selects the matching tab. Modes 0 and 1 open the game tab, 3 opens
     * the party tab, and any other value opens the chat tab.
     */
    private void applyTitleConfig(LiveTitleConfig config) {
        titleTemplates = config.template();
        partyTitleTemplates = config.party_template();
        lastTitle = PreferenceUtils.getString("live_last_title", getString(R.string.live_mode_chat));
        liveMode = PreferenceUtils.getInt("live_last_mode", 3);
        if (gameMode) {
            liveMode = MODE_GAME;
        }

        if (liveMode != 3) {
            startDanMuLoop();
        }

        if (liveMode == MODE_GAME || liveMode == MODE_NONE) {
            onGameClicked();
        } else if (liveMode == 3) {
            onPartyClicked();
        } else {
            onChatClicked();
        }

        // lastTitle defaults to the chat-mode label, so this block is skipped only when an empty
        // title was stored. VIPs get a plain tip; others get a purple link on the first five
        // characters that logs a vip_page_view event and opens the VIP page.
        if (!TextUtils.isEmpty(lastTitle)) {
            if (AppLike.isVip()) {
                mVipTips.setText(AppEnvUtils.isHuawei() ? R.string.start_live_vip_tips_no_recm : R.string.start_live_vip_tips);
            } else {
                SpannableStringBuilder builder =
                        new SpannableStringBuilder(getString(AppEnvUtils.isHuawei() ? R.string.start_live_become_vip_no_recm : R.string.start_live_become_vip));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(12));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#9A4CFF"));
                    }
                }, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mVipTips.setMovementMethod(LinkMovementMethod.getInstance());
                mVipTips.setText(builder);
            }
        }
        // Restores the last cover URL; when no file was picked, submitLive relies on it for chat
        // and game starts.
        coverUrl = PreferenceUtils.getString("live_last_icon", "");
        if (!TextUtils.isEmpty(coverUrl)) {
            mIcon.setImageURI(coverUrl);
        }
    }

    /**
     * Marks a tab as selected by giving its background the highlight shape; the text and icon are
     * not changed.
     */
    private void selectTab(TextView tabText, ImageView tabIcon, View tabBg) {
        tabBg.setBackgroundResource(R.drawable.shape_ff1a6e);
    }

}
