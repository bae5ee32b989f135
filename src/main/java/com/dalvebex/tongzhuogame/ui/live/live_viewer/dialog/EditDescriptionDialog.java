/*
 * Edits a room's description text and optional image, then saves both through
 * ScreenLiveApi.patchRoom. Room id, current text and current image URL come in through the
 * arguments and are read in onCreate. initView fills the editor, and each text change, image pick
 * or delete calls updatePublishState to enable the publish button. Picking goes through a
 * storage-permission check, the Matisse picker and onActivityResult, which stores a local path;
 * publishing then compresses and uploads that file before patching. imageUrl, localImagePath and
 * imageDeleted together record which image the room should end up with.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.LiveEndReward;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.utils.GifSizeFilter;
import com.dalvebex.tongzhuogame.utils.LiveBackgroundSizeFilter;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class EditDescriptionDialog extends BaseDialogFragment {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mEtDesc)
    EditText mEtDesc;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mBtPublish)
    Button mBtPublish;
    @BindView(R.id.mFlImage)
    FrameLayout mFlImage;
    @BindView(R.id.mIvDelete)
    ImageView mIvDelete;

    @Inject
    CommonApi commonApi;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    MultiMediaApi multiMediaApi;


    /**
     * Values from the arguments. descriptionStr is the baseline that updatePublishState compares
     * against, and imageUrl is the server image, emptied once the user replaces or deletes it.
     */
    String roomId;
    String descriptionStr;
    String imageUrl;
    /**
     * Path of an image picked here and not uploaded yet; null or empty means there is none.
     */
    private String localImagePath;
    /**
     * Ties the Matisse result in onActivityResult back to this picker.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    /**
     * Set when a server image is removed, so publishing stays enabled even when the text matches
     * the original.
     */
    private boolean imageDeleted;
    boolean isParty;

    /**
     * These keys must match the ones onCreate reads.
     */
    public static EditDescriptionDialog newInstance(String roomId, String descriptionStr, String imageUrl) {
        EditDescriptionDialog f = new EditDescriptionDialog();
        Bundle args = new Bundle();
        args.putString("mRoomId", roomId);
        args.putString("mDescriptionStr", descriptionStr);
        args.putString("mImageUrl", imageUrl);
        f.setArguments(args);
        return f;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_edit_description;
    }


    @Override
    protected void initView(View rootView) {
        SoftKeyboardUtils.showKeyboard(mEtDesc);

        // Puts the cursor after the existing text; for example, a 12-character description leaves
        // the selection at 12.
        if (!TextUtils.isEmpty(descriptionStr)) {
            mEtDesc.setText(descriptionStr);
            mEtDesc.setSelection(descriptionStr.length());
        }

        // An existing image is shown through ImageUtils.getSquareWebpUrl at an 80dp size, with the
        // delete icon made visible.
        if (!TextUtils.isEmpty(imageUrl)) {
            mIvDelete.setVisibility(View.VISIBLE);
            mImage.setImageURI(ImageUtils.getSquareWebpUrl(imageUrl, DisplayUtils.dpToPx(80)));
        }

        // Caps the text at 300 characters; the filter cuts longer input or pasted text.
        mEtDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        // textChanges also emits the current text on subscribe. Because setText ran above, the
        // first check sees the original description and leaves publishing disabled until something
        // changes. Errors are ignored.
        addSubscription(RxTextView.textChanges(mEtDesc)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> updatePublishState(), RxUtils.IgnoreErrorProcessor));

        // The branch order matters: a non-empty imageUrl wins over a local path, which is why
        // picking or deleting empties imageUrl first. When neither exists, an empty string is sent
        // as the image.
        mBtPublish.setOnClickListener(v -> {
            // Keeps the existing image, uploads a newly picked one first, or clears the image
            addSubscription((!TextUtils.isEmpty(imageUrl) ? screenLiveApi.patchRoom(roomId,
                    PatchRoomParams.patchDescription(mEtDesc.getText().toString(), imageUrl)) :
                    !TextUtils.isEmpty(localImagePath) ? Observable.just(localImagePath)
                            .flatMap(MultiMediaUtil.compressCustomEmoticon(getContext()))
                            .map(s -> MultiMediaUtil.uploadFlashImage(s, multiMediaApi::uploadPartyImage).first)
                            .flatMap(s -> screenLiveApi.patchRoom(roomId, PatchRoomParams.patchDescription(mEtDesc.getText().toString(), s)))
                            : screenLiveApi.patchRoom(roomId, PatchRoomParams.patchDescription(mEtDesc.getText().toString(), "")))
                    .compose(RxUtils.<LiveEndReward>rxSchedulerHelper()).subscribe(reward -> {
                        dismissDialog();
                        AppLike.getTrackManager().trackEvent("room_introduction_edit", StatisticJsonBuilder.idJson(roomId));
                    }, (Throwable e) -> {
                        // Error code 10015 shows the sensitive-content warning; other failures go
                        // to the shared network error handler.
                        if (RetrofitUtils.getErrorCode(e) == 10015) {
                            ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
                        } else {
                            RxUtils.NetErrorProcessor.call(e);
                        }
                    }));

        });
    }

    // Publishing is allowed once the text or the image differs from the original
    private void updatePublishState() {
        Editable editable = mEtDesc.getText();
        // Enabled when the trimmed text is non-empty and differs from descriptionStr, when the
        // text is cleared while an original existed, or when an image was picked or a server image
        // removed. For example, with the original "hi", the text "hi " enables publishing, because
        // the comparison uses the untrimmed text.
        mBtPublish.setEnabled((!TextUtils.isEmpty(editable.toString().trim())
                && !TextUtils.equals(editable.toString(), descriptionStr)) ||
                (TextUtils.isEmpty(editable.toString().trim()) && !TextUtils.isEmpty(descriptionStr)) ||
                !TextUtils.isEmpty(localImagePath) ||
                imageDeleted);
    }


    private void checkStoragePermission() {
        // Without the permission, a tips dialog explains it first, and only its right button goes
        // on to request it; with the permission, the request-and-pick flow starts directly.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> requestPermissionAndPickImage())
                    .show(getChildFragmentManager());
        } else {
            requestPermissionAndPickImage();
        }

    }


    private void requestPermissionAndPickImage() {
        // Requests WRITE_EXTERNAL_STORAGE through RxPermissions. If granted, Matisse opens for a
        // single image with size filters, camera capture and a portrait lock; if denied, a
        // go-to-settings dialog appears. If the permission stream errors, the picker still opens,
        // without the GIF size filter.
        addSubscription(Observable.just(0)
                .compose(new RxPermissions(getActivity()).ensure(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                .subscribe(granted -> {
                    if (granted) {
                        // The pick result returns to onActivityResult under
                        // REQUEST_CODE_PICK_IMAGE.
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
                                .forResult(REQUEST_CODE_PICK_IMAGE);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                    }
                }, (Throwable e) -> {
                    Matisse.from(this)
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
                            .forResult(REQUEST_CODE_PICK_IMAGE);
                }));
    }


    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(250);
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(310);
    }

    @Override
    protected void initializeInjector() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected void releaseResources() {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    List<String> selectedPaths = Matisse.obtainPathResult(data);
                    if (selectedPaths != null && !selectedPaths.isEmpty()) {
                        // A picked image replaces the server one: imageUrl is emptied and
                        // imageDeleted is set, so publishing takes the upload branch and stays
                        // enabled.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            imageUrl = "";
                            imageDeleted = true;
                        }
                        // Only the first path is used, matching maxSelectable(1).
                        localImagePath = selectedPaths.get(0);
                        mImage.setImageURI(Uri.fromFile(new File(localImagePath)));
                        mIvDelete.setVisibility(View.VISIBLE);
                        updatePublishState();
                    }
                    break;
            }
        }

    }


    @OnClick(2131362705)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, all three strings stay null, which TextUtils.isEmpty treats as empty,
        // so the dialog opens blank.
        Bundle bundle = getArguments();
        if (bundle == null) return;

        roomId = bundle.getString("mRoomId");
        descriptionStr = bundle.getString("mDescriptionStr");
        imageUrl = bundle.getString("mImageUrl");
    }

    @OnClick(R.id.mFlImage)
    public void onAddImageClick() {
        // Tapping the image area previews the server image, or else the picked file, and opens the
        // picker only when neither exists; to replace an image, the user deletes it first.
        if (!TextUtils.isEmpty(imageUrl)) {
            startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(imageUrl), null, false));
        } else if (!TextUtils.isEmpty(localImagePath)) {
            startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.fromFile(new File(localImagePath)), null, false));
        } else {
            checkStoragePermission();
        }

    }


    @OnClick(R.id.mIvDelete)
    public void onDeleteClick() {
        // imageDeleted is set only when a server image existed. Removing a file picked in this
        // dialog returns to the original state, so publishing then depends on the text again.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
            imageDeleted = true;
        }
        localImagePath = "";
        mImage.setImageURI("");
        mIvDelete.setVisibility(View.GONE);
        updatePublishState();
    }
}
