/*
 * Shows a single image from a Uri in a zoomable PhotoView and offers to save it. The Uri comes in
 * through the arguments set by newInstance. initView injects the fragment from the activity's
 * ViewBigImageComponent and takes its presenter, and bindViews loads the bitmap through an Rx
 * pipeline and sets it on the view. Tapping on or beside the photo closes the activity. A long
 * press opens a bottom menu whose first item starts the storage-permission flow. The presenter
 * reports back through onStoragePermissionGranted, which saves the image, or
 * onStoragePermissionDenied, which shows a settings dialog.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.view_big_image.di.ViewBigImageComponent;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImageView;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewBigImageFragment extends BaseFragment<ViewBigImageView, ViewBigImagePresenter> implements ViewBigImageView {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi imConversationApi;

    @BindView(R.id.mBigImage)
    PhotoView mBigImage;

    Uri uri;


    /**
     * The Uri is stored under the same "mUri" key that onCreate reads back.
     */
    public static ViewBigImageFragment newInstance(Uri uri) {
        ViewBigImageFragment fragment = new ViewBigImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mUri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The fragment must be created through newInstance, because the Uri is read from the
        // arguments it sets.
        uri = getArguments().getParcelable("mUri");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_big_image;
    }


    @OnLongClick(R.id.mBigImage)
    public boolean onLongClick() {

        // A null context means the fragment is not attached; returning false leaves the long press
        // unconsumed.
        if (getContext() == null) {
            return false;
        }

        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createPlain(R.string.save_image))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(position -> {
                    // Position 0 is the save item; position 1, cancel, triggers nothing here.
                    if (position == 0) {
                        requestSavePermission();
                    }
                }).show();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        // The component comes from the hosting activity. Injection runs here, before bindViews and
        // before any menu action uses the presenter.
        ViewBigImageComponent component = getComponent(ViewBigImageComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Errors go to IgnoreErrorProcessor, and only a successful load sets the bitmap, so a
        // failed load leaves the view without an image.
        addSubscription(ImageUtils.loadBitmap(uri, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(bitmap -> {
                    mBigImage.setImageBitmap(bitmap);
                }, RxUtils.IgnoreErrorProcessor));


        // Both a tap on the image and a tap outside it close the whole activity, not just this
        // fragment.
        mBigImage.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }

            @Override
            public void onOutsidePhotoTap() {
                getActivity().finish();
            }
        });
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    private void requestSavePermission() {
        // If storage write permission is already held, the presenter request goes out at once.
        // Otherwise a tips dialog explains why it is needed and repeats the request only when its
        // confirm button is pressed.
        if (PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            presenter.requestPermissions(new RxPermissions(getActivity()));
        } else {
            new TipsFragment.

                    Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> presenter.requestPermissions(new RxPermissions(getActivity())))
                    .show(getChildFragmentManager());

        }
    }


    @Override
    public void onStoragePermissionGranted() {
        // Saves from the Uri string, the same source the displayed bitmap was loaded from.
        ImageUtils.saveImage(getActivity(), uri.toString());
    }

    @Override
    public void onStoragePermissionDenied() {
        // Denial shows a dialog pointing the user to settings, with the same message used in the
        // pre-request tips dialog.
        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
    }


}
