/*
 * Shows an image full screen from the image_url argument and lets the user close it, delete it or
 * choose another. onCreate reads the URL, and bindViews loads the bitmap asynchronously into the
 * zoomable photo view. The buttons finish the activity with different results: delete sets
 * RESULT_OK with no data, re-select sets RESULT_OK with an empty Intent, and both toolbar buttons
 * close without setting a result.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.send_danmu.di.GreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuView;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

public class DanmuImagePreviewFragment extends BaseFragment<SendDanmuView, SendDanmuPresenter> implements SendDanmuView {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mPhotoView)
    PhotoView mPhotoView;

    String imageUrl;


    /**
     * The image_url key must match the one read in onCreate.
     */
    public static DanmuImagePreviewFragment newInstance(String str) {
        DanmuImagePreviewFragment fragment = new DanmuImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_url", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Load errors are ignored, so a failed load leaves the photo view blank. The status bar gets a
     * fixed color here, and both toolbar buttons just finish the activity.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        StatusBarUtils.setStatusBarColor(getActivity(), Color.parseColor("#151518"), 0);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mTitleBar.setRightButtonClickListener(v -> getActivity().finish());

        addSubscription(ImageUtils.loadBitmap(Uri.parse(imageUrl), true)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(bitmap -> {
                    mPhotoView.setImageBitmap(bitmap);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The presenter here is the SendDanmuPresenter from the activity's component.
     */
    @Override
    protected void initView() {
        GreetConversationComponent component = getComponent(GreetConversationComponent.class);
        component.inject(this);
        presenter = component.sendDanmuPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }
        imageUrl = bundle.getString("image_url");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_danmu_image_preview;
    }

    /**
     * Returns a result without data; a caller can tell it apart from re-select, which returns a
     * non-null Intent.
     */
    @OnClick(R.id.mTvDelete)
    public void onDeleteClick() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick(R.id.mTvReSelected)
    public void onReSelectedClick() {
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }
}
