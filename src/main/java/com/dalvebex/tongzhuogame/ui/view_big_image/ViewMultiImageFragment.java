/*
 * Pages through the image list in a FeatureData, each page a zoomable Fresco view, with an "n of
 * total" progress label. The FeatureData arrives through newInstance arguments, and bindViews
 * builds the pager adapter over featureData.getFeatureImages(). A long press on a page stores its
 * url in pendingUrl and asks the presenter for storage permission; the granted callback then saves
 * that url. A single tap closes the activity. An ImageRecallEvent removes the recalled image from
 * the list. If that image is the one showing, it instead shows a blocking notice and closes the
 * activity on confirm or after six seconds.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent;
import com.dalvebex.tongzhuogame.ui.view_big_image.di.ViewBigImageComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImageView;
import com.dalvebex.tongzhuogame.ui.zoomable.ZoomableDraweeView;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.HackyViewPager;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 多图片浏览
 */
public class ViewMultiImageFragment extends BaseFragment<ViewBigImageView, ViewBigImagePresenter> implements ViewBigImageView {

    /**
     * Position value meaning no starting image. With it the progress label is hidden and the pager
     * stays on the first page.
     */
    public static final int NO_INDEX = -1;
    @BindView(R.id.mViewPager)
    HackyViewPager mViewPager;
    @BindView(R.id.mTvImagesProgress)
    TextView mTvImagesProgress;

    @Inject
    EventBus eventBus;
    FeatureData featureData;

    /**
     * Url picked from the save menu, held until the permission result arrives. onStoragePermissionGranted saves
     * it only when it is non-empty.
     */
    private String pendingUrl;
    /**
     * Kept so onImageRecall can call notifyDataSetChanged after removing a url.
     */
    private ImagePagerAdapter adapter;

    @Override
    public void onStoragePermissionGranted() {

        // Nothing is saved if the granted callback arrives before any url was picked from the save
        // menu.
        if (!TextUtils.isEmpty(pendingUrl)) {
            ImageUtils.saveImage(getActivity(), pendingUrl);
        }


    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onStoragePermissionDenied() {

        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());

    }


    @Override
    protected void initView() {
        ViewBigImageComponent component = getComponent(ViewBigImageComponent.class);
        component.injectMultiImageFragment(this);
        presenter = component.getPresenter();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_multi_image;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mViewPager.addOnPageChangeListener(null);
        adapter = null;
        mViewPager = null;
        mTvImagesProgress = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every other method reads featureData, so the fragment must be created through
        // newInstance.
        featureData = getArguments().getParcelable("mFeatureData");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageRecall(ImageRecallEvent event) {


        List<String> urls = featureData.getFeatureImages();


        // indexOf returns -1 for a name not in the list, and that never matches a pager position,
        // so an unknown name takes the removal branch, where remove changes nothing. For example,
        // with urls [a, b, c] showing page 1, a recall of b shows the notice, while a recall of c
        // removes it.
        if (mViewPager.getCurrentItem() == urls.indexOf(event.getName())) {
            // The notice cannot be dismissed by touch or back, so the only way out is to confirm,
            // which closes the activity.
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.im_recall_message_tips)
                    .setConfirmTextRes(R.string.text_sure)
                    .setCancelableOnTouchOutside(false)
                    .setCancelable(false)
                    .setRightListener(v -> getActivity().finish())
                    .build()
                    .show(getChildFragmentManager(), "tipsFragment");


            // A fallback close six seconds later. The check skips finish when the fragment is
            // detached or the confirm button already closed the activity.
            addSubscription(Observable.timer(6L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    }, RxUtils.IgnoreErrorProcessor));

        } else {
            featureData.getFeatureImages().remove(event.getName());
            // The pager drops the removed page on this call because the adapter reports every page
            // as changed and rebuilds them all.
            adapter.notifyDataSetChanged();
        }


    }

    public static ViewMultiImageFragment newInstance(FeatureData featureData) {
        ViewMultiImageFragment fragment = new ViewMultiImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mFeatureData", featureData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {
                // The label updates only while visible, so it stays hidden if bindViews hid it.
                // The pager index is zero-based: i = 1 with five images shows 2 of 5.
                if (mTvImagesProgress.getVisibility() == View.VISIBLE) {
                    mTvImagesProgress.setText(getString(R.string.feature_images_progress_text_formatter, i + 1, featureData.getFeatureImages().size()));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter reads the list on every getCount and every page build, so changes to it show
        // up on the next notifyDataSetChanged.
        adapter = new ImagePagerAdapter(getActivity(), featureData.getFeatureImages());

        mViewPager.setAdapter(adapter);
        // A single image or NO_INDEX hides the label, and with NO_INDEX the pager stays at page 0.
        // Otherwise, for example position 2 of 4 images, the label shows 3 of 4 and the pager
        // jumps to index 2.
        if (featureData.getPosition() == NO_INDEX || featureData.getFeatureImages().size() == 1) {
            mTvImagesProgress.setVisibility(View.GONE);
        } else {

            mTvImagesProgress.setText(getString(R.string.feature_images_progress_text_formatter, featureData.getPosition() + 1, featureData.getFeatureImages().size()));
            mViewPager.setCurrentItem(featureData.getPosition());
        }


    }


    /**
     * Builds one page per url in the shared list; on any data change the pager rebuilds all of
     * them.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> urls;
        private final LayoutInflater inflater;

        ImagePagerAdapter(Context context, List<String> urls) {
            this.urls = urls;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without a parent, so this method adds it to the container itself. It
            // returns that same view, which isViewFromObject compares by identity and destroyItem
            // removes.
            View imageLayout = inflater.inflate(R.layout.multi_image_item_layout, null);

            ZoomableDraweeView imageView = (ZoomableDraweeView) imageLayout.findViewById(R.id.mPhotoView);
            // Urls starting with http are loaded as given, and an empty path is passed on
            // unchanged.
            String path = urls.get(position);
            // local paths need a file scheme for Fresco
            if (!TextUtils.isEmpty(path) && !path.startsWith("http"))
                path = "file://" + path;

            // Passing the old controller lets Fresco reuse it for this view, and animated images
            // start playing once loaded.
            imageView.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setUri(path)
                    .setAutoPlayAnimations(true)
                    .build());

            imageView.setIsLongpressEnabled(true);
            imageView.setTapListener(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    // Looks up the url at this page's position when the press happens, not when
                    // the page was built.
                    showSaveMenu(urls.get(position));
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // The activity can be gone if the tap arrives after detach; the event still
                    // goes to the parent listener.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });

            view.addView(imageLayout);

            return imageLayout;
        }

        void showSaveMenu(String url) {
            new BottomMenuFragment.Builder(getChildFragmentManager())
                    .addItem(MenuItemFactory.createPlain(R.string.save_image))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(position -> {
                        if (position == 0) {
                            // Stored before the request because the permission result comes back
                            // later through onStoragePermissionGranted.
                            pendingUrl = url;
                            presenter.requestPermissions(new RxPermissions(getActivity()));
                        }
                    }).show();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on each
            // notifyDataSetChanged instead of keeping existing views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

    }
}
