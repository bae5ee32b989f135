/*
 * Drives the profile edit screen. It binds the profile views, opens pickers and editors, passes
 * edits to the presenter, and redraws fields when the presenter calls back through the
 * ProfileDetailView methods or EventBus delivers update events. Edits collect in selfUpdateParam,
 * and feature photos collect in featureItems. The grid adapter shows those photos with an add tile
 * as footer until six exist. The host must be EditProfileActivity, which is cast to
 * EditProfileController for username, signature, voice and location editing and for finishing
 * setup. onCreate must read the mode from the newInstance arguments before bindViews branches on
 * it.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.types.MarriageInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.adapter.FeatureAdapter;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureItem;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileDetailView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileInfoView;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.bumptech.glide.MemoryCategory;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.guide.GuideHelper;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import onactivityresult.ActivityResult;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileFragment extends BaseFragment<ProfileDetailView, ProfileInfoView> implements ProfileDetailView, ObservableScrollViewCallbacks {
    /**
     * Request codes for the pickers and editors this fragment starts. The generated result
     * dispatcher switches on them, so no two may share a value.
     */
    public static final int REQUEST_SELECT_AVATAR = 0x6f; // 111
    public static final int REQUEST_ADD_FEATURE = 0xde; // 222
    public static final int REQUEST_REPLACE_FEATURE = 0x14d; // 333
    public static final int REQUEST_OPEN_CAMERA = 0x1bc; // 444
    public static final int REQUEST_OPEN_CAMERA_2 = 0x45; // 69

    public static final int REQUEST_EDIT_TAGS = 726;

    /**
     * bindViews treats any mode other than MODE_DEFAULT and MODE_PERFECT_INFO as setup. Only
     * MODE_MALE_SETUP turns on the collapsing title header.
     */
    public static final String MODE_KEY = "MODE_KEY";
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MALE_SETUP = 1;
    public static final int MODE_FEMALE_SETUP = 2;
    public static final int MODE_PERFECT_INFO = 3;

    //全角空格的Code
    public static final char IDEOGRAPHIC_SPACE = '\u3000';

    int mode;

    @Inject Resources resources;
    @Inject EventBus eventBus;

    @BindView(R.id.mScroll) ObservableScrollView mScroll;
    @BindView(R.id.mAvatarLayout) LinearLayout mAvatarLayout;
    @BindView(R.id.mAvatarView) SimpleDraweeView mAvatarView;
    @BindView(R.id.mEditImg) ImageView mEditImg;
    @BindView(R.id.flexible_space) View flexible_space;
    @BindView(R.id.mNickNameLayout) LinearLayout mNickNameLayout;
    @BindView(R.id.mNickNameTV) EditText mNickNameTV;
    @BindView(R.id.mGenderLayout) View mGenderLayout;
    @BindView(R.id.mGenderTv) TextView mGenderTV;
    @BindView(R.id.mAgeLayout) LinearLayout mAgeLayout;
    @BindView(R.id.mAgeTV) TextView mAgeTV;
    @BindView(R.id.mStateLayout) FrameLayout mStateLayout;
    @BindView(R.id.mStateTV) TextView mStateTV;
    @BindView(R.id.mSignatureLayout) FrameLayout mSignatureLayout;
    @BindView(R.id.mSignatureTV) TextView mSignatureTV;
    @BindView(R.id.mVoiceLayout) FrameLayout mVoiceLayout;
    @BindView(R.id.mVoiceTV) TextView mVoiceTV;
    @BindView(R.id.mVoiceIV) ImageView mVoiceIV;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar) View mTitleBar;
    @BindView(R.id.mTvTitle) TextView mTvTitle;
    @BindView(R.id.mTvSignatureNullHint) TextView mTvSignatureNullHint;
    @BindView(R.id.mNickNameCover) View mNickNameCover;

    @BindView(R.id.myPercent) View mPercentView;
    @BindView(R.id.mProgressText) TextView mProgressText;
    @BindView(R.id.mProgress) ProgressBar mProgressBar;
    @BindView(R.id.mPrefectInfoHint) TextView mPrefectInfoHint;

    @BindView(R.id.mNecessaryIcon_name) ImageView mNecessaryIcon_name;
    @BindView(R.id.mNecessaryIcon_gender) ImageView mNecessaryIcon_gender;
    @BindView(R.id.mNecessaryIcon_age) ImageView mNecessaryIcon_age;
    @BindView(R.id.mNecessaryIcon_avatar) ImageView mNecessaryIcon_avatar;

    @BindView(R.id.mEnter) View mEnter;
    View footerView;

    @BindView(R.id.mMarriageLayout) View mMarriageLayout;
    @BindView(R.id.mMarriageTv) TextView mMarriageTv;

    EditProfileController controller;
    /**
     * Set from the arguments in onCreate. When true, the scroll view jumps to the bottom once,
     * after its first layout.
     */
    boolean autoScrollBottom;

    @BindView(R.id.mTagsView) FlexboxLayout mTagsView;

    /**
     * Completion score from updateProgress, which runs from 30 to 100 in steps of 10. bindViews
     * seeds lastProgressPercent from GuideHelper's stored value, and it then tracks the last score
     * handed back.
     */
    private int progressPercent;
    private int lastProgressPercent;

    /**
     * Collapsing header height in pixels. setupScrollSpace sets it, and updateTitleAnimation
     * divides by it, so it must be set before the first scroll callback.
     */
    private int flexibleSpaceHeight;

    private ArgbEvaluator argbEvaluator;

    private boolean hasLoadedSelf;

    /**
     * True from picking an avatar until showAvatarUploaded or onAvatarUploadStopped runs. Back
     * presses are ignored while it is set.
     */
    private boolean avatarUploading;

    private int maxNameLength = 14;

    // 当资料完成, 或者是完善资料activity, 则不显示处理条
    private boolean profileComplete = true;
    /**
     * Pending profile edits. Each edit replaces the field with the result of a patch call. The
     * region click reads this location before falling back to the stored profile.
     */
    private SelfUpdateParam selfUpdateParam = SelfUpdateParam.fake();

    /**
     * Feature photos in grid order. featureAdapter holds this same list, and the add footer is
     * removed once it reaches six items.
     */
    private List<FeatureItem> featureItems = new ArrayList<>();
    private FeatureAdapter featureAdapter;
    private int editingFeatureIndex = -1; // 表示正在添加, 不是-1 就是替换
    /**
     * Last date confirmed in the birthday picker. It takes priority over the stored birthday when
     * the picker reopens.
     */
    private ZonedDateTime birthdayCalendar;

    private int unusedIndex = 0;

    /**
     * Current tags. This list is passed to the tag editor and counted by updateProgress.
     */
    private ArrayList<String> tagList = new ArrayList<>();

    /**
     * Tells the first tag load, which doesn't scroll, apart from reloads after tag editing, which
     * scroll to the bottom.
     */
    private boolean firstTagsLoad = true;

    /**
     * Shows the signature, or hides it and puts the empty-field tip in the hint view. The score is
     * then recomputed, because a signature is worth 10 points.
     */
    private void updateSignature(String signature) {
        if (!TextUtils.isEmpty(signature)) {
            mSignatureTV.setVisibility(View.VISIBLE);
            mSignatureTV.setText(signature);
            mTvSignatureNullHint.setText("");
        } else {
            mTvSignatureNullHint.setText(R.string.edit_profile_null_tip);
            mSignatureTV.setVisibility(View.GONE);
        }

        updateProgress();
    }

    /**
     * The arguments onCreate reads are supplied here. A fragment built without them fails in
     * onCreate, because getArguments returns null.
     */
    public static EditProfileFragment newInstance(boolean autoScrollBottom, int mode) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mAutoScrollBottom", autoScrollBottom);
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    /**
     * Menu for an existing photo at index. Listener positions follow the item order: 0 camera, 1
     * album, 2 save, 3 delete. Cancel at 4 matches no case. Camera and album record index, so
     * addOrReplaceFeature replaces that slot when the upload returns.
     */
    private void showFeatureMenu(final int index) {
        new BottomMenuFragment.Builder(getFragmentManager())
                .addItem(MenuItemFactory.createPlain(R.string.edit_profile_photograph))
                .addItem(MenuItemFactory.createPlain(R.string.edit_profile_photo_album))
                .addItem(MenuItemFactory.createPlain(R.string.save_image))
                .addItem(MenuItemFactory.createPlain(R.string.text_delete))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(
                        which -> {
                            switch (which) {
                                case 0:
                                    editingFeatureIndex = index;
                                    openCamera();
                                    break;
                                case 1:
                                    editingFeatureIndex = index;
                                    pickImageWithPermission(REQUEST_REPLACE_FEATURE, false);
                                    break;
                                case 2:
                                    // The index was captured when the menu opened, so it is
                                    // checked again in case the list shrank since then.
                                    if (index >= featureItems.size())
                                        return;
                                    // Prefers the item's local copy when it has one, otherwise the
                                    // remote URL.
                                    String url = featureItems.get(index).hasLocalUrl() ? featureItems.get(index).getLocalUrl() : featureItems.get(index).getRemoteUrl();
                                    com.dalvebex.tongzhuogame.utils.ImageUtils.saveImage(getContext(), url);
                                    break;
                                case 3:
                                    if (index >= featureItems.size())
                                        return;
                                    featureItems.remove(index);
                                    // Deleting from six photos drops the count below the limit, so
                                    // the add footer comes back if it had been removed.
                                    if (featureItems.size() < 6 && featureAdapter.getFooterLayoutCount() == 0) {
                                        featureAdapter.addFooterView(footerView);
                                    }
                                    featureAdapter.notifyDataSetChanged();

                                    // The new path list is stored in the pending edits and sent to
                                    // the presenter. The score is then recomputed, because having
                                    // no photos loses 20 points.
                                    selfUpdateParam = selfUpdateParam.patchFeatures(collectFeaturePaths());
                                    syncFeaturesToPresenter();
                                    updateProgress();
                                    break;
                            }
                        }
                ).show();
    }

    /**
     * Values 1 and 2 show male and female in the filled-text colour. 0 shows the empty-field tip
     * and leaves the colour unchanged. Any other value leaves the view as it is.
     */
    private void updateGenderText(int gender) {
        switch (gender) {
            case 1:
                mGenderTV.setText(R.string.edit_profile_male);
                mGenderTV.setTextColor(Color.parseColor("#FF63637C"));
                break;
            case 2:
                mGenderTV.setText(R.string.edit_profile_female);
                mGenderTV.setTextColor(Color.parseColor("#FF63637C"));
                break;
            case 0:
                mGenderTV.setText(R.string.edit_profile_null_tip);
                break;
        }
    }

    /**
     * Both choices set editingFeatureIndex to -1, so the uploaded photo is appended rather than
     * replacing one.
     */
    private void showAddFeatureMenu() {
        new BottomMenuFragment.Builder(getFragmentManager())
                .addItem(MenuItemFactory.createPlain(R.string.edit_profile_photograph))
                .addItem(MenuItemFactory.createPlain(R.string.edit_profile_photo_album))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(
                        which -> {
                            switch (which) {
                                case 0:
                                    editingFeatureIndex = -1;
                                    openCamera();
                                    break;
                                case 1:
                                    editingFeatureIndex = -1;
                                    pickImageWithPermission(REQUEST_ADD_FEATURE, false);
                                    break;
                            }
                        }
                ).show();
    }

    /**
     * The listener removes itself on its first call, so the scroll to bottom happens once after
     * layout and not on every later relayout.
     */
    private void scrollToBottomOnLayout() {
        if (autoScrollBottom) {
            mScroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mScroll.removeOnLayoutChangeListener(this);
                    mScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Collects only each item's remote URL, in grid order. This list is what gets stored in the
     * pending edits and sent to the presenter.
     */
    private List<String> collectFeaturePaths() {
        List<String> remoteUrls = new ArrayList<>();
        for (FeatureItem item : featureItems) {
            remoteUrls.add(item.getRemoteUrl());
        }
        return remoteUrls;
    }

    private void hideInputKeyboard() {
        SoftKeyboardUtils.hideSoftInput(mNickNameTV);
    }

    @Override
    protected void initView() {
        // Injects resources and eventBus, then takes the presenter from the same component.
        EditProfileComponent editProfileComponent = getComponent(EditProfileComponent.class);
        editProfileComponent.injectEditProfileFragment(this);
        presenter = editProfileComponent.getPresenter();
    }

    /**
     * Depends on mode, so it must run after onCreate. In male setup the body is pushed down by
     * header plus title bar, for example 200 + 100 = 300 px, and scrolling drives the title
     * animation. Other modes reserve only the title bar and never register the scroll callback.
     */
    private void setupScrollSpace() {
        argbEvaluator = new ArgbEvaluator();
        flexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_height);
        final int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        if (MODE_MALE_SETUP == mode) {
            getView().findViewById(R.id.body).setPadding(0, flexibleSpaceHeight + titleBarHeight, 0, 0);
            flexible_space.getLayoutParams().height = flexibleSpaceHeight + titleBarHeight;

            mScroll.setScrollViewCallbacks(this);
            // The first title layout waits for global layout, when mTvTitle and mTitleBar have the
            // measured sizes the formula uses.
            ScrollUtils.addOnGlobalLayoutListener(mTvTitle, () -> {
                updateTitleAnimation(mScroll.getCurrentScrollY());
            });
        } else {
            getView().findViewById(R.id.body).setPadding(0, titleBarHeight, 0, 0);
            flexible_space.getLayoutParams().height = titleBarHeight;
        }
        scrollToBottomOnLayout();
    }

    private void syncFeaturesToPresenter() {
        presenter.updateFeatureImages(collectFeaturePaths());
    }

    @OnClick(R.id.mNickNameLayout)
    public void hideKeyboard(View view) {
        hideInputKeyboard();
    }

    private void showBirthdayPicker() {
        int year;
        int month;
        int day;

        // 优先级：dialog选择过程中的日期，如果没有，且用户资料中有生日记录，那么采用该记录，
        // 如果都没有，那么采用当前日期(xx年-19,xx月,xx日)。

        if (birthdayCalendar != null) { // 上次dialog选择的时间
            year = birthdayCalendar.getYear();
            month = birthdayCalendar.getMonthValue();
            day = birthdayCalendar.getDayOfMonth();
        } else { // 资料中的生日 或者 默认日期
            ZonedDateTime date = AppLike.selfInfo().birthday();
            if (date != null && !DateUtils.isDefaultDate(date)) { // 有意义的时间
                year = date.getYear();
                month = date.getMonthValue();
                day = date.getDayOfMonth();
            } else { // 当前日期
                ZonedDateTime today = ZonedDateTime.now();
                year = today.getYear() - 19;
                month = today.getMonthValue();
                day = today.getDayOfMonth();
            }
        }


        // Calendar months count from 0 while ZonedDateTime months count from 1, hence month - 1.
        // For example, March 5 is set with month 2.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month - 1, day);

        // Selectable birthdays run from 99 years ago to 18 years ago, measured from now. The
        // default of today minus 19 years falls inside that range.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 99);

        final Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18);

        // The picker shows only year, month and day. A confirmed date goes through
        // onBirthdaySelected.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), (date, v) -> {
            onBirthdaySelected(DateUtils.fromDate(date));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.edit_user_info_birthday_label))
                .setTitleBgColor(-1)
                .setTitleColor(Color.parseColor("#232329"))
                .setSubmitColor(Color.parseColor("#232329"))
                .setCancelColor(Color.parseColor("#232329"))
                .setOutSideCancelable(true)
                .setBgColor(-1)
                .setTextColorCenter(-1)
                .setRangDate(minDate, maxDate)
                .setDate(selectedDate)
                .build()
                .show();
    }

    private void updateProgress() {
        // Does nothing once profileComplete is set, which setup modes and the close button do. The
        // score starts at 30 and adds 20 for any photo, 10 each for stored signature, country and
        // voice, and 20 for any tag. For example, photos plus tags give 70%, which shows the bar
        // with body padding 0. A score of 100 hides the bar and pads the body by the title bar
        // height.
        if (profileComplete) {
            return;
        }

        progressPercent = 30;
        if (featureItems != null && featureItems.size() > 0) {
            progressPercent += 20;
        }
        if (!TextUtils.isEmpty(AppLike.selfInfo().signature())) {
            progressPercent += 10;
        }
        if (!TextUtils.isEmpty(AppLike.selfInfo().country())) {
            progressPercent += 10;
        }
        if (!TextUtils.isEmpty(AppLike.selfInfo().voice_url())) {
            progressPercent += 10;
        }
        if (tagList != null && tagList.size() > 0) {
            progressPercent += 20;
        }
        GuideHelper.setProgress(progressPercent);

        if (progressPercent < 100) {
            mPercentView.setVisibility(View.VISIBLE);
            mProgressText.setText(progressPercent + "%");
            mProgressBar.setProgress(progressPercent);
            getView().findViewById(R.id.body).setPadding(0, 0, 0, 0);
        } else {
            final int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            mPercentView.setVisibility(View.GONE);
            getView().findViewById(R.id.body).setPadding(0, titleBarHeight, 0, 0);
        }

        // Keeps lastProgressPercent in step with the score handed to GuideHelper.
        if (progressPercent != lastProgressPercent) {
            lastProgressPercent = progressPercent;
            GuideHelper.setProgress(progressPercent);
        }
    }

    @Override
    public void onUsernameUpdated(String s) {
        // Records the new name, then leaves the screen. Default and perfect-info modes finish the
        // activity, and setup modes report success to the controller.
        this.selfUpdateParam = selfUpdateParam.patchUsername(s);

        if (mode == EditProfileFragment.MODE_DEFAULT || mode == EditProfileFragment.MODE_PERFECT_INFO) {
            getActivity().finish();
        } else {
            controller.prefectInfoSuccess();
        }
    }

    @Override
    public void showTopUpTips() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.im_tips_bean_not_enough)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                .setRightListener(view -> {
                    AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(13));
                    startActivity(new Intent(getContext(), TopUpActivity.class));
                }).show(getChildFragmentManager());
    }

    @Override
    public void showUploadImageFailed() {
        ToastUtils.showErrorToast(R.string.upload_image_fail);
    }

    @Override
    public void onGenderUpdateRefused() {
        // In male setup a refusal only shows a toast. Other modes ask the presenter for first-coin
        // info instead.
        if (MODE_MALE_SETUP == mode) {
            ToastUtils.showErrorToast(R.string.gender_edit_tips);
            return;
        }

        presenter.getFirstCoinInfo();
    }

    @Override
    public void restoreNickname() {
        // Puts the stored name back into the field, discarding the typed text.
        mNickNameTV.setText(AppLike.selfName());
    }

    @Override
    public void onGenderUpdated() {
        // Reads the gender from the stored profile, not from an argument. Values other than 1 and
        // 2 leave the view unchanged.
        int genderTxtRes = 0;

        if (AppLike.selfInfo().gender() == 2) {
            genderTxtRes = R.string.edit_profile_female;
        } else if (AppLike.selfInfo().gender() == 1) {
            genderTxtRes = R.string.edit_profile_male;
        }

        if (0 != genderTxtRes) {
            mGenderTV.setText(genderTxtRes);
            mGenderTV.setTextColor(Color.parseColor("#FF63637C"));
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showSaved() {
        // Stops the progress indicator first. The one-button tip is shown only while the fragment
        // still has a context.
        stopProgress(false);
        if (getContext() == null) return;
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.edit_profile_signature_illegal)
                .setLeftTextRes(R.string.text_ok)
                .show(getFragmentManager());
    }

    @Override
    public void showRegionName(String msg) {
        // An empty or null name clears the field. Either way the score is recomputed, because
        // country counts 10 points.
        if (TextUtils.isEmpty(msg)) {
            mStateTV.setText("");
        } else {
            mStateTV.setText(msg);
        }

        updateProgress();
    }

    @Override
    public void onAvatarUploadStopped() {
        avatarUploading = false;
    }

    @Override
    protected void releaseHolders() {
        // Drops references to bound views after the base class releases its holders. Only the
        // listed fields are cleared.
        super.releaseHolders();
        mAvatarView = null;
        mEditImg = null;
        mNickNameLayout = null;
        mNickNameTV = null;
        mGenderLayout = null;
        mGenderTV = null;
        mAgeTV = null;
        mStateLayout = null;
        mStateTV = null;
        mSignatureLayout = null;
        mSignatureTV = null;
        mAvatarLayout = null;
        mVoiceLayout = null;
        mVoiceTV = null;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Default and perfect-info modes show the progress bar and lay a cover over the name
        // field. A tap on the cover opens the controller's username editor instead of typing
        // inline.
        if (mode == MODE_DEFAULT || mode == MODE_PERFECT_INFO) {
            mTvTitle.setText(R.string.edit_profile_title);
            mEnter.setVisibility(View.GONE);
            mPrefectInfoHint.setVisibility(View.GONE);
            profileComplete = false;

            addClickListener(mNickNameCover, v1 -> {
                hideInputKeyboard();
                controller.editUsername();
            });
        } else {
            // Setup modes show the enter button and the required-field marks. profileComplete
            // stays true, so updateProgress never shows the bar.
            profileComplete = true;
            mTvTitle.setText(R.string.edit_profile_title_perfect);
            mNickNameCover.setVisibility(View.GONE);
            mEnter.setVisibility(View.VISIBLE);
            mPrefectInfoHint.setVisibility(View.VISIBLE);

            mNecessaryIcon_name.setVisibility(View.VISIBLE);
            mNecessaryIcon_gender.setVisibility(View.VISIBLE);
            mNecessaryIcon_age.setVisibility(View.VISIBLE);
            mNecessaryIcon_avatar.setVisibility(View.VISIBLE);

        }

        // Seeded before any updateProgress call, so a score equal to the stored one counts as
        // unchanged.
        lastProgressPercent = GuideHelper.getProgress();

        setupScrollSpace();

        // 头像
        addSubscription(RxView.clicks(mAvatarLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    hideInputKeyboard();
                    pickImageWithPermission(REQUEST_SELECT_AVATAR, false);
                }, RxUtils.IgnoreErrorProcessor));

        // 性别
        addClickListener(mGenderLayout, v -> {
            hideInputKeyboard();
            // The dialog is told whether the mode is male setup, and the chosen gender goes
            // straight to the presenter.
            UpdateGenderDialog dialog = UpdateGenderDialog.newInstance(mode == MODE_MALE_SETUP);
            dialog.setListener(gender -> {
                presenter.updateGender(gender);
            });
            dialog.show(getChildFragmentManager(), "UpdateGenderDialog");
        });

        // 生日
        addClickListener(mAgeLayout, v -> {
            hideInputKeyboard();
            showBirthdayPicker();
        });

        // 地址
        addClickListener(mStateLayout, v -> {
            hideInputKeyboard();
            // Starts the region picker from the location already edited on this screen, or from
            // the stored profile when none was edited.
            if (TextUtils.isEmpty(selfUpdateParam.country())) {
                presenter.loadRegion(AppLike.selfInfo().country(), AppLike.selfInfo().province(), AppLike.selfInfo().city());
            } else {
                presenter.loadRegion(selfUpdateParam.country(), selfUpdateParam.province(), selfUpdateParam.city());
            }
        });

        // 婚恋观
        addClickListener(mMarriageLayout, v -> {
            hideInputKeyboard();
            startActivity(new Intent(getContext(), EditMarriageActivity.class));
        });

        // 个性签名
        addClickListener(mSignatureLayout, v -> {
            hideInputKeyboard();
            controller.editSignature(AppLike.selfInfo().signature());
        });

        // 语音
        addClickListener(mVoiceLayout, v -> {
            hideInputKeyboard();
            controller.editVoice();
        });

        String name = AppLike.selfName();
        mNickNameTV.setText(name);

        // Three columns with vertical scrolling turned off, so the grid lays out fully inside the
        // outer scroll view.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPxFloat(4.0F),
                DisplayUtils.dpToPxFloat(4.0F)));
        // The adapter holds featureItems itself, so edits to that list show after
        // notifyDataSetChanged.
        featureAdapter = new FeatureAdapter(R.layout.ui_profile_feature_item, featureItems);
        featureAdapter.setFooterViewAsFlow(true);
        // Tapping a photo opens the menu for its position. The footer tile has its own listener
        // for adding.
        featureAdapter.setOnItemClickListener((adapter, view1, position) -> {
            showFeatureMenu(position);
        });

        // Inflated with no parent, so the adapter can attach and detach it as the photo count
        // crosses six.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_profile_feature_item_footer, null);
        addClickListener(footerView, v -> showAddFeatureMenu());
        mRecyclerView.setAdapter(featureAdapter);

        // Must run after the adapter and footer exist, because showSelf adds or removes the
        // footer.
        showSelf(AppLike.selfInfo());

        // Perfect-info mode opens the add-photo menu straight away.
        if (mode == MODE_PERFECT_INFO) {
            showAddFeatureMenu();
        }

        // 拉标签
        presenter.loadUserTags(AppLike.selfUid());

        GuideHelper.finishGuide();
    }

    @Override
    public void onAttach(Activity activity) {
        // Rejects any host other than EditProfileActivity with IllegalStateException. It then
        // casts the host to EditProfileController, so that activity must implement the interface
        // or the cast fails.
        super.onAttach(activity);
        if (activity instanceof EditProfileActivity) {
            controller = (EditProfileController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement EditProfileController.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the keys written by newInstance. A missing mode reads as 0, which is MODE_DEFAULT.
        autoScrollBottom = bundle.getBoolean("mAutoScrollBottom");
        mode = bundle.getInt("mode");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard so it isn't left open while the fragment is paused.
        hideInputKeyboard();
    }

    @OnClick(2131362148)
    public void onBackClick() {
        if (avatarUploading) {
            return;
        }
        getActivity().finish();
    }

    @OnClick(2131362705)
    public void onCloseClicked() {
        // Setting profileComplete makes every later updateProgress return early, so the bar stays
        // hidden for the rest of this screen. The padding matches what a full score sets.
        profileComplete = true;
        final int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        getView().findViewById(R.id.body).setPadding(0, titleBarHeight, 0, 0);
        mPercentView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeSelfUpdateParam(SelfUpdateParamEvent event) {
        // Type 1 is signature, 0 nickname, 5 voice and 3 location, and other types are ignored.
        // Signature and location also go into the pending edits, and the location name is
        // requested for display.
        switch (event.getUpdateType()) {
            case 1:
                updateSignature(event.getUpdateParam().signature());
                selfUpdateParam = selfUpdateParam.patchSignature(event.getUpdateParam().signature());
                break;
            case 0:
                mNickNameTV.setText(AppLike.selfName());
                break;

            case 5:
                updateVoiceIcon(AppLike.selfInfo());
                break;

            case 3:
                presenter.loadRegionName(event.getUpdateParam().country(), event.getUpdateParam().province(), event.getUpdateParam().city());
                selfUpdateParam = selfUpdateParam.patchLocation(event.getUpdateParam().country(), event.getUpdateParam().province(), event.getUpdateParam().city());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditMarriageResult(MarriageInfo marriageInfo) {
        // Shows the description carried by the event, delivered on the main thread.
        mMarriageTv.setText(marriageInfo.desc());
    }

    public void onBirthdaySelected(ZonedDateTime date) {
        // Sends the formatted date to the presenter, remembers it for the next picker, stores it
        // in the pending edits, and shows DateUtils.daysSince of the date in the age field.
        String birthday = DateUtils.formatDateYmd(date);
        presenter.updateBirthday(birthday);
        this.birthdayCalendar = date;
        selfUpdateParam = selfUpdateParam.patchBirthday(birthday);
        mAgeTV.setText(String.valueOf(DateUtils.daysSince(date)));
    }

    public void openCamera() {
        // Without both camera and storage permission, a tip is shown first and only its confirm
        // button continues. With both, the picker opens directly. openCameraPicker makes the
        // runtime request either way.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_camera_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> {
                        openCameraPicker();
                    })
                    .show(getChildFragmentManager());
        } else {
            openCameraPicker();
        }
    }

    public void openCameraPicker() {
        // RxPermissions emits true only when every requested permission is granted. In that case a
        // capture-enabled image picker opens and returns under REQUEST_OPEN_CAMERA. Otherwise a
        // go-to-settings dialog appears.
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .showSingleMediaType(true)
                                .capture(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .theme(R.style.Matisse_Dalvebex)
                                .autoHideToolbarOnSingleTap(true)
                                .imageEngine(new MatisseGlideEngine(MemoryCategory.LOW))
                                .forResult(REQUEST_OPEN_CAMERA);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_camera_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first. The library then hands the result to the generated dispatcher, which
        // calls the annotated handler matching the request and result codes.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    private void checkImagePermissionAndPick(int requestCode, boolean forPicEdit) {
        // Same request flow as openCameraPicker but for storage only. It opens a single-pick
        // gallery without capture that returns under the given request code.
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(1)
                                .spanCount(3)
                                .thumbnailScale(0.85f)
                                .originalEnable(false)
                                .autoHideToolbarOnSingleTap(true)
                                .showSingleMediaType(true)
                                .capture(false)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(requestCode);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @OnActivityResult(requestCode = REQUEST_OPEN_CAMERA, resultCodes = Activity.RESULT_OK)
    public void onOpenCameraResult(Intent data) {
        // Camera captures for both adding and replacing arrive here. editingFeatureIndex, set when
        // the menu item was chosen, decides which once the upload returns. Only the first path is
        // used.
        List<String> result = Matisse.obtainPathResult(data);
        ToastUtils.showInfoToast(R.string.edit_profile_uploading);
        presenter.uploadFeatureImage(result.get(0));
    }

    @Override
    public void showAvatarUploaded(String fileId, String uri) {
        this.avatarUploading = false;
        // An empty uri means there is no local file, so the server fileId is shown as the image
        // URI. Otherwise the local file shows. The fileId is stored as the pending avatar in both
        // cases.
        if (TextUtils.isEmpty(uri)) { // 没有本地地址, 服务器回传图片
            mAvatarView.setImageURI(fileId);
        } else {
            Uri avatar = Uri.fromFile(new File(uri));
            mAvatarView.setImageURI(avatar);
        }
        selfUpdateParam = selfUpdateParam.patchAvatar(fileId);
    }

    @Override
    public void showFeatureUploaded(String url, String fileId) {
        // Slots the upload into the grid, then stores and sends the updated remote URL list.
        addOrReplaceFeature(FeatureItem.create(url, fileId));
        selfUpdateParam = selfUpdateParam.patchFeatures(collectFeaturePaths());
        syncFeaturesToPresenter();
    }

    @OnActivityResult(requestCode = REQUEST_ADD_FEATURE, resultCodes = Activity.RESULT_OK)
    public void onAddFeatureResult(Intent data) {
        // The add menu set editingFeatureIndex to -1 before opening the gallery, so this upload is
        // appended.
        List<String> result = Matisse.obtainPathResult(data);
        ToastUtils.showInfoToast(R.string.edit_profile_uploading);
        presenter.uploadFeatureImage(result.get(0));
    }

    /**
     * The flag is set before the upload starts, so back stays blocked until showAvatarUploaded or
     * onAvatarUploadStopped.
     */
    @OnActivityResult(requestCode = REQUEST_SELECT_AVATAR, resultCodes = Activity.RESULT_OK)
    public void onSelectAvatarResult(Intent data) {
        List<String> images = Matisse.obtainPathResult(data);
        avatarUploading = true;
        ToastUtils.showInfoToast(R.string.edit_profile_uploading_avatar);
        presenter.uploadAvatar(images.get(0));
    }

    @OnActivityResult(requestCode = REQUEST_REPLACE_FEATURE, resultCodes = Activity.RESULT_OK)
    public void onReplaceFeatureResult(Intent data) {
        // Same upload as adding. The slot chosen in showFeatureMenu stays in editingFeatureIndex
        // for addOrReplaceFeature.
        List<String> result = Matisse.obtainPathResult(data);
        ToastUtils.showInfoToast(R.string.edit_profile_uploading);
        presenter.uploadFeatureImage(result.get(0));
    }

    @OnActivityResult(requestCode = REQUEST_OPEN_CAMERA_2, resultCodes = Activity.RESULT_OK)
    public void onOpenCameraResult2(Intent result) {

    }

    @Override
    public void showContentSensitive() {
        ToastUtils.showErrorToast(R.string.edit_profile_content_sensitive_hint);
    }

    private void updateVoiceIcon(Self self) {
        // No voice URL shows the text prompt, otherwise the icon appears. INVISIBLE keeps each
        // view's space, so the row doesn't shift. The score is then recomputed, because voice
        // counts 10 points.
        if (TextUtils.isEmpty(self.voice_url())) {
            mVoiceTV.setVisibility(View.VISIBLE);
            mVoiceIV.setVisibility(View.INVISIBLE);
        } else {
            mVoiceTV.setVisibility(View.INVISIBLE);
            mVoiceIV.setVisibility(View.VISIBLE);
        }

        updateProgress();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Reached only in male setup, where setupScrollSpace registers this fragment as the scroll
        // callback.
        updateTitleAnimation(scrollY);
    }

    private void updateTitleAnimation(int scrollY) {
        // Moves the header up with the scroll and shrinks the title from 1 + maxScale down to 1 as
        // scroll goes from 0 to flexibleSpaceHeight. For example, a 200 px header and 100 px title
        // bar give maxScale (200 - 50) / 100 = 1.5. That makes the scale 2.5 at 0, 1.75 at 100,
        // and 1 at 200 or more.
        ViewHelper.setTranslationY(flexible_space, -scrollY);

        // getFloat clamps scroll to 0..flexibleSpaceHeight, so long scrolls never push the scale
        // below 1.
        int adjustedScrollY = (int) ScrollUtils.getFloat(scrollY, 0, flexibleSpaceHeight);
        float maxScale = (float) (flexibleSpaceHeight - mTitleBar.getHeight() / 2) / mTitleBar.getHeight();
        float titleScale = maxScale * (flexibleSpaceHeight - (float) adjustedScrollY) / flexibleSpaceHeight + 1;
        ViewHelper.setPivotX(mTvTitle, mTvTitle.getWidth() / 2);
        ViewHelper.setPivotY(mTvTitle, 0);
        ViewHelper.setScaleX(mTvTitle, titleScale);
        ViewHelper.setScaleY(mTvTitle, titleScale);
        // The title slides down into the space left beneath it, and the offset reaches zero when
        // the header is fully collapsed.
        float space = mTitleBar.getHeight() + flexibleSpaceHeight - (int) (mTvTitle.getHeight() * titleScale);
        ViewHelper.setTranslationY(mTvTitle, (int) (space * (flexibleSpaceHeight - (float) adjustedScrollY) / flexibleSpaceHeight));

        // Text colour blends from the theme colour at rest to dark gray when collapsed, using the
        // same clamped fraction.
        float fraction = (float) adjustedScrollY / flexibleSpaceHeight;
        int interpolateColor = (int) argbEvaluator.evaluate(fraction, getResources().getColor(R.color.tz_theme), Color.parseColor("#383F4A"));
        mTvTitle.setTextColor(interpolateColor);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void showSelf(Self self) {
        // In male setup the default avatar URL isn't loaded, which leaves the view's own image.
        // Every other case loads the 120 thumbnail.
        if (mode != MODE_MALE_SETUP || !TextUtils.equals("https://static.app.example/default/avatar.png", self.avatar_url())) {
            mAvatarView.setImageURI(Uri.parse(ImageUtils.get120Url(self.avatar_url())));
        }

        updateSignature(self.signature());
        updateGenderText(self.gender());

        int age = DateUtils.daysSince(self.birthday());
        // DateUtils.daysSince returning -1 shows a blank age.
        if (age == -1) {
            mAgeTV.setText("");
        } else {
            mAgeTV.setText(String.valueOf(age));
        }

        if (!hasLoadedSelf) {
            mNickNameTV.setText(self.username());
        }

        updateVoiceIcon(AppLike.selfInfo());

        // Rebuilds the photos from remote URLs, dropping local copies. The footer is added if
        // missing while under six photos, and removed at six or more.
        featureItems.clear();
        List<String> featureImages = self.feature_images();
        if (featureImages != null) {
            featureItems.addAll(FeatureItem.createFromRemoteUrls(featureImages));
        }
        if (featureAdapter.getFooterLayoutCount() == 0 && featureItems.size() < 6) {
            featureAdapter.addFooterView(footerView);
        } else if (featureItems.size() >= 6) {
            featureAdapter.removeAllFooterView();
        }
        featureAdapter.notifyDataSetChanged();

        // Codes are passed to the presenter to resolve a region name for display.
        presenter.loadRegionName(self.country(), self.province(), self.city());

        // An empty marriage value leaves the current text in place.
        if (!TextUtils.isEmpty(self.marriage())) {
            mMarriageTv.setText(self.marriage());
        }
    }

    private void pickImageWithPermission(int requestCode, boolean forPicEdit) {
        // Same gate as openCamera but for storage alone. The tip's confirm button continues to the
        // runtime request.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> {
                        checkImagePermissionAndPick(requestCode, forPicEdit);
                    })
                    .show(getChildFragmentManager());
        } else {
            checkImagePermissionAndPick(requestCode, forPicEdit);
        }
    }

    @Override
    public void showCoinInfo(FirstCoinInfo coinInfo) {
        FirstCoinDialog.newInstance(coinInfo).show(getChildFragmentManager(), "");
    }

    public void addOrReplaceFeature(FeatureItem item) {
        // -1 appends the item and removes the footer at six. An index still in range replaces that
        // slot, and an index the list no longer covers drops the item. editingFeatureIndex isn't
        // reset here, so it stays until a menu choice sets it again.
        if (-1 == editingFeatureIndex) {
            featureItems.add(item);
            if (featureItems.size() >= 6) {
                featureAdapter.removeAllFooterView();
            }
        } else if (editingFeatureIndex >= 0 && editingFeatureIndex < featureItems.size()) {
            featureItems.set(editingFeatureIndex, item);
        }
        featureAdapter.notifyDataSetChanged();
        updateProgress();
    }

    @Override
    public void showLocation(RegionItem location) {
        // Hands the region loaded by loadRegion to the controller.
        controller.updateLocation(location);
    }

    @OnClick(R.id.mEnter)
    public void onEnterClick() {
        // Required fields are checked in order, stopping at the first gap with a warning. The
        // order is: avatar (skipped on one distribution channel), name, gender above 0, and an age
        // that isn't negative.
        if (!"huawei".equals(AppLike.getInstance().getChannel()) &&
                (TextUtils.isEmpty(AppLike.selfInfo().avatar_url()) ||
                        AppLike.selfAvatar().startsWith("https://static.app.example/default/avatar.png"))) {
            ToastUtils.showWarningToast(R.string.add_avatar_hint);
            return;
        }

        // Full-width spaces become ASCII spaces before the trim, so a name of only full-width
        // spaces counts as empty. For example, two U+3000 become two spaces and then an empty
        // string.
        String name = mNickNameTV.getText().toString().replace(IDEOGRAPHIC_SPACE, ' ').trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarningToast(R.string.add_nickname_hint);
            return;
        }

        if (AppLike.selfInfo().gender() <= 0) {
            ToastUtils.showWarningToast(R.string.add_gender_hint);
            return;
        }

        int age = DateUtils.daysSince(AppLike.selfInfo().birthday());
        if (age < 0) {
            ToastUtils.showWarningToast(R.string.add_age_hint);
            return;
        }

        // An unchanged non-empty name skips the server call and reports success at once. Otherwise
        // the rename runs, and onUsernameUpdated reports success in setup modes.
        if (!TextUtils.isEmpty(AppLike.selfName()) && TextUtils.equals(AppLike.selfName(), name)) {
            controller.prefectInfoSuccess();
        } else {
            presenter.updateUsername(name);

        }

    }

    @OnActivityResult(requestCode = REQUEST_EDIT_TAGS)
    public void onEditTagsResult(Intent data) {
        presenter.loadUserTags(AppLike.selfUid());
    }

    @Override
    public void showUserTags(UserTags data) {
        // Rebuilds the tag row from scratch on every load.
        int leftMargin = DisplayUtils.dpToPx(12);
        int tagHeight = DisplayUtils.dpToPx(30);

        tagList.clear();
        mTagsView.removeAllViews();

        // 复用标签实体, 用于更新已经选中的标签
        tagList.addAll(data.tags());

        // Runs one past the tag count, and the last pass adds the add-tag button. For example, two
        // tags give three views.
        for (int i = 0; i < tagList.size() + 1; i++) {
            // 显示添加view
            if (i == tagList.size()) {
                ImageView imgView = new ImageView(getContext());

                imgView.setImageResource(R.drawable.ic_add_tag);
                addClickListener(imgView, v -> {
                    // Opens the tag editor with the current list. Its result reloads tags through
                    // onEditTagsResult.
                    startActivityForResult(EditTagsActivity.getInstanse(getContext(), tagList), REQUEST_EDIT_TAGS);
                });
                mTagsView.addView(imgView);
            } else {
                TextView tagProfile = new TextView(getContext());
                tagProfile.setTextColor(getResources().getColorStateList(R.color.tags_text_color_selector));
                tagProfile.setBackgroundResource(R.drawable.bg_tag_selector);
                tagProfile.setPadding(leftMargin, 0, leftMargin, 0);
                tagProfile.setTextSize(13);
                tagProfile.setHeight(tagHeight);
                tagProfile.setGravity(Gravity.CENTER);
                tagProfile.setText(tagList.get(i));
                // Selected state makes the selector colour and background show the highlighted
                // look.
                tagProfile.setSelected(true);
                mTagsView.addView(tagProfile);
            }
        }

        // 不是第一次拉取标签就是编辑标签完成后
        if (!firstTagsLoad) {
            // After a reload the row may have grown, so the scroll waits 200 ms and checks that
            // mScroll is still set.
            mScroll.postDelayed(() -> {
                if (mScroll != null) {
                    mScroll.fullScroll(View.FOCUS_DOWN);
                }
            }, 200);
        }

        firstTagsLoad = false;
        updateProgress();
    }
}
