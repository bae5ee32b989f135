/*
 * Runs the report form. The user ticks one of six reasons, may type a free-text reason, attaches
 * up to three images picked with Matisse after a storage-permission check, and may choose to block
 * the user. onCreate reads the arguments set by newInstance, and bindViews then wires the image
 * grid, whose footer cell opens the picker, plus the text watcher. selectedImages is shared by the
 * adapter, the picker result handler and the remove handler. Every change to it, or to the chosen
 * reason, ends in updateSubmitEnabled. Submitting asks the presenter to act, and onReportSuccess
 * or onReportError close the progress display.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.report_user.adapter.ReportImageAdapter;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserPresenter;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserView;
import com.dalvebex.tongzhuogame.ui.report_user.di.ReportUserComponent;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ReportUserFragment extends BaseFragment<ReportUserPresenter, ReportUserView> implements ReportUserPresenter {

    /**
     * onActivityResult matches this request code to recognise the picker's result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1024;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mScrollContent)
    LinearLayout mScrollContent;
    @BindView(R.id.mOtherReasonLayout)
    View mOtherReasonLayout;
    @BindView(R.id.mBtSubmit)
    Button mBtSubmit;
    @BindView(R.id.mEtOtherReason)
    EditText mEtOtherReason;
    @BindView(R.id.mImageTip)
    TextView mImageTip;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLlBlackList)
    LinearLayout mLlBlackList;
    /**
     * Both lists follow the order of reasonCheckBoxIds: index i of mReason is the row that holds
     * check box i.
     */
    @BindViews({R.id.mReportReason_1, R.id.mReportReason_2, R.id.mReportReason_3, R.id.mReportReason_4, R.id.mReportReason_5, R.id.mReportReason_6})
    List<CheckBox> mReasonCheckBox;
    @BindViews({R.id.reason1, R.id.reason2, R.id.reason3, R.id.reason4, R.id.reason5, R.id.reason6})
    List<View> mReason;

    @BindView(R.id.mSwitchBlackList)
    SwitchButton mSwitchBlackList;

    long uid;
    long reportedRoomId;
    boolean needImage = true;
    boolean needBlock;
    boolean isGroup;
    long groupId;
    String reportedFeedId;
    long reportedFeedCommentId;
    long reportedDiscussionId;
    long reportedDiscussionCommentId;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    View footerView;
    private ReportImageAdapter imageAdapter;

    /**
     * Parallel to mReason. onCheckBoxClick uses it to find each row's check box by index.
     */
    int[] reasonCheckBoxIds = new int[]{R.id.mReportReason_1, R.id.mReportReason_2,
            R.id.mReportReason_3, R.id.mReportReason_4, R.id.mReportReason_5, R.id.mReportReason_6};

    /**
     * Paths of the attached images, capped at 3 by onAddImageClick and onActivityResult. The list
     * is also handed to the adapter, and each change to it is followed by notifyDataSetChanged.
     */
    private List<String> selectedImages = new ArrayList<>();

    /**
     * If the permission is missing, a tips dialog is shown first, and its confirm button proceeds
     * to pickImages, which makes the actual runtime request. If the permission is already held,
     * pickImages starts at once. remaining is the number of free image slots, passed in from
     * onAddImageClick.
     */
    private void checkStoragePermission(final int remaining) {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> pickImages(remaining))
                    .show(getChildFragmentManager());
        } else {
            pickImages(remaining);
        }
    }

    /**
     * RxPermissions requests the permission and emits whether it was granted. The subscription is
     * registered with addSubscription, and errors go to RxUtils.IgnoreErrorProcessor.
     * maxSelectable(remaining) keeps one pick within the free slots: for example, with 1 image
     * attached, remaining is 2.
     */
    private void pickImages(int remaining) {
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(remaining)
                                .spanCount(3)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .countable(true)
                                .thumbnailScale(0.85f)
                                .showSingleMediaType(true)
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_CODE_PICK_IMAGE);
                    } else {
                        // On denial, a dialog pointing to the system settings is shown instead of
                        // the picker.
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The button is disabled when images are required but none are attached, or when no reason is
     * ticked. The 'other' reason (mReportReason_6) also needs non-blank text: for example, '   '
     * trims to empty and keeps the button off. Any other ticked reason enables it.
     */
    private void updateSubmitEnabled() {
        if ((needImage && selectedImages.size() == 0) || getCheckedReasonId() == -1) {
            mBtSubmit.setEnabled(false);
        } else if (getCheckedReasonId() == R.id.mReportReason_6) {
            mBtSubmit.setEnabled(!TextUtils.isEmpty(mEtOtherReason.getText().toString().trim()));
        } else {
            mBtSubmit.setEnabled(true);
        }
    }

    /**
     * Returns the id of the first checked box in list order, or -1 when none is checked. That -1
     * falls to the empty default in getReasonKey and disables submit in updateSubmitEnabled.
     */
    private int getCheckedReasonId() {
        for (CheckBox checkBox : mReasonCheckBox) {
            if (checkBox.isChecked()) {
                return checkBox.getId();
            }
        }
        return -1;
    }

    private void onAddImageClick() {
        // The limit is 3 images. With 3 attached, remaining is 0, and only a warning toast
        // appears.
        int remaining = 3 - selectedImages.size();
        if (remaining <= 0) {
            ToastUtils.showWarningToast(R.string.report_image_upload_hint);
            return;
        }

        checkStoragePermission(remaining);
    }

    /**
     * Maps the ticked check box to the reason key sent with the report. With nothing ticked it
     * yields an empty string.
     */
    private String getReasonKey() {
        String reason;
        switch (getCheckedReasonId()) {
            case R.id.mReportReason_1:
                reason = "harass";
                break;
            case R.id.mReportReason_2:
                reason = "abuse";
                break;
            case R.id.mReportReason_3:
                reason = "cheat";
                break;
            case R.id.mReportReason_4:
                reason = "ad";
                break;
            case R.id.mReportReason_5:
                reason = "politics";
                break;
            case R.id.mReportReason_6:
                reason = "other";
                break;
            default:
                reason = "";
                break;
        }
        return reason;
    }

    @Override
    public void onReportError() {
        // Ends the progress display and shows the failure; the form stays open for another
        // attempt.
        stopProgress(false);
        ToastUtils.showErrorToast(R.string.report_user_fail);
    }

    @Override
    public void onReportSuccess() {
        stopProgress(true);
        ToastUtils.showSuccessToast(R.string.report_user_success);
        // The fragment may already be detached when the result arrives. getActivity is then null
        // and there is nothing to finish.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Looks up the component the host activity exposes, injects eventBus and resources, then
        // takes the presenter from it. This must run before anything uses presenter.
        ReportUserComponent component = getComponent(ReportUserComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_user;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_PICK_IMAGE == requestCode) {
            // Paths chosen in the picker. A null or empty result changes nothing.
            List<String> result = Matisse.obtainPathResult(data);
            if (result == null || result.isEmpty()) {
                return;
            }
            // All or nothing: with 2 attached and 2 returned, the sum of 4 exceeds 3, so none are
            // added and a warning is shown.
            if (selectedImages.size() + result.size() > 3) {
                ToastUtils.showWarningToast(R.string.report_image_upload_hint);
                return;
            }
            selectedImages.addAll(result);
            imageAdapter.notifyDataSetChanged();
            // Once the grid holds 3 images the add-image footer is removed. The remove handler in
            // bindViews adds it back when the count drops below 3.
            if (selectedImages.size() == 3 && imageAdapter.getFooterLayoutCount() == 1) {
                imageAdapter.removeAllFooterView();
            }
            updateSubmitEnabled();
        }
    }

    @OnClick({R.id.reason1, R.id.reason2, R.id.reason3, R.id.reason4, R.id.reason5, R.id.reason6})
    public void onCheckBoxClick(View itemView) {
        // Only the check box inside the clicked reason row stays checked
        for (int i = 0; i < mReason.size(); i++) {
            // Acts like radio buttons: the row whose id equals the clicked view's id gets its box
            // checked, and every other box is unchecked.
            CheckBox checkBox = (CheckBox) mReason.get(i).findViewById(reasonCheckBoxIds[i]);
            if (mReason.get(i).getId() == itemView.getId()) {
                checkBox.setChecked(true);
                // Choosing 'other' reveals the text field, scrolls down to it and raises the
                // keyboard. Any other reason hides both the keyboard and the field.
                if (itemView.getId() == R.id.reason6) {
                    mOtherReasonLayout.setVisibility(View.VISIBLE);
                    // Fires on the next layout of the scroll content, once the newly visible field
                    // has been measured. It removes itself so it runs only once, then scrolls to
                    // the bottom.
                    mScrollContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            mScrollContent.removeOnLayoutChangeListener(this);
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    // Posted so the keyboard request runs after the current click handling, once
                    // the field is visible.
                    mEtOtherReason.post(() -> SoftKeyboardUtils.showKeyboard(mEtOtherReason));
                } else {
                    SoftKeyboardUtils.hideSoftInput(mEtOtherReason);
                    mOtherReasonLayout.setVisibility(View.GONE);
                }
            } else {
                checkBox.setChecked(false);
            }
        }
        updateSubmitEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance. Absent keys read as 0, false or null.
        Bundle bundle = getArguments();
        uid = bundle.getLong("uid");
        groupId = bundle.getLong("group_id");
        reportedRoomId = bundle.getLong("reported_room_id");
        reportedFeedCommentId = bundle.getLong("reported_feed_comment_id");
        reportedDiscussionId = bundle.getLong("reported_discussion_id");
        reportedDiscussionCommentId = bundle.getLong("reported_discussion_comment_id");
        needImage = bundle.getBoolean("needImage");
        needBlock = bundle.getBoolean("needBlock");
        isGroup = bundle.getBoolean("mIsGroup");
        reportedFeedId = bundle.getString("reported_feed_id");
    }

    @OnClick(R.id.mBtSubmit)
    public void onSubmitClick() {
        // The target id is groupId for a group report and uid otherwise. The reason text is
        // trimmed the same way updateSubmitEnabled checks it.
        showProgress();
        presenter.submitReport(
                isGroup,
                isGroup ? groupId : uid,
                getReasonKey(),
                mEtOtherReason.getText().toString().trim(),
                selectedImages,
                reportedRoomId,
                reportedFeedId,
                reportedFeedCommentId,
                reportedDiscussionId,
                reportedDiscussionCommentId);
        // Blocking is requested right after the report call, without waiting for its result. It
        // happens only when the block row was shown (needBlock) and its switch is on, and it
        // always targets uid, even for a group report.
        if (mSwitchBlackList.isChecked() && needBlock) {
            presenter.blockUser(uid);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The hint shows whether evidence images are mandatory; the same flag gates the submit
        // button in updateSubmitEnabled.
        if (needImage) {
            mImageTip.setText(R.string.report_photo_evidence);
        } else {
            mImageTip.setText(R.string.report_photo_evidence_not);
        }
        mLlBlackList.setVisibility(needBlock ? View.VISIBLE : View.GONE);

        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());

        imageAdapter = new ReportImageAdapter(R.layout.ui_report_image_item, selectedImages);
        imageAdapter.openLoadAnimation();
        // A child click on a thumbnail removes that image. The position check ignores clicks at or
        // beyond the image count.
        imageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (position < selectedImages.size()) {
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
                // Dropping below 3 restores the footer if onActivityResult had removed it. The
                // footer count check prevents adding a second copy.
                if (selectedImages.size() < 3 && imageAdapter.getFooterLayoutCount() == 0) {
                    imageAdapter.addFooterView(footerView);
                }
                updateSubmitEnabled();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setFooterViewAsFlow(true);

        // Inflated after the adapter is set up. The remove handler reads footerView only when
        // clicked, by which time it has been assigned.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_report_image_footer, null);
        footerView.setOnClickListener(view1 -> onAddImageClick());

        imageAdapter.addFooterView(footerView);

        // Every edit of the free-text reason re-evaluates the submit button.
        mEtOtherReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled();
            }
        });
    }

    /**
     * Packs the values into the argument bundle under the same keys onCreate reads, so they
     * survive recreation of the fragment by the system.
     */
    public static ReportUserFragment newInstance(long uid, long reportedRoomId, boolean needImage, boolean needBlock,
                                                 boolean isGroup,
                                                 long groupId,
                                                 String reportedFeedId,
                                                 long reportedFeedCommentId,
                                                 long reportedDiscussionId,
                                                 long reportedDiscussionCommentId) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putLong("reported_room_id", reportedRoomId);
        args.putLong("group_id", groupId);
        args.putLong("reported_feed_comment_id", reportedFeedCommentId);
        args.putLong("reported_discussion_id", reportedDiscussionId);
        args.putLong("reported_discussion_comment_id", reportedDiscussionCommentId);
        args.putBoolean("needImage", needImage);
        args.putBoolean("needBlock", needBlock);
        args.putBoolean("mIsGroup", isGroup);
        args.putString("reported_feed_id", reportedFeedId);
        ReportUserFragment fragment = new ReportUserFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
