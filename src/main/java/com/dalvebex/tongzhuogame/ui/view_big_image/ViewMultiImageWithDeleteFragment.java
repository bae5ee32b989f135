/*
 * Shows a list of image paths in a swipeable pager with a "current / total" counter and lets the
 * user delete the page on screen after confirming in a bottom menu. On leaving, it hands the
 * remaining paths to the hosting activity if anything was deleted. newInstance stores the
 * FeatureData argument that onCreate reads. bindViews wraps featureData's image list in an
 * ImagePagerAdapter and opens at its stored position. The adapter removes entries from the list it
 * was given and reaches back into the fragment for the counter, the deleted flag and onBackClick.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.ui.view_big_image.di.ViewBigImageComponent;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImageView;
import com.dalvebex.tongzhuogame.ui.zoomable.ZoomableDraweeView;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.HackyViewPager;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ViewMultiImageWithDeleteFragment extends BaseFragment<ViewBigImageView, ViewBigImagePresenter> implements ViewBigImageView {


    /**
     * Equal to Activity.RESULT_OK (-1); passed to setResult when deletions are reported.
     */
    public static final int RESULT_OK = -1;
    /**
     * Index of the visible page: set from featureData in bindViews, updated by onPageSelected, and
     * the index removed by onDeleteClick.
     */
    private int currentPosition;
    @Inject
    EventBus eventBus;
    @BindView(R.id.mViewPager)
    HackyViewPager mViewPager;
    @BindView(R.id.mTvImagesProgress)
    TextView mTvImagesProgress;

    FeatureData featureData;

    private ImagePagerAdapter imageAdapter;
    /**
     * Set by removeImage; onBackClick attaches a result only when it is true.
     */
    private boolean imagesDeleted;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onStoragePermissionDenied() {
        // The presenter calls this when storage permission is denied, so here it opens the
        // go-to-settings dialog.
        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
    }

    @Override
    protected void initView() {
        // The component injects eventBus and also supplies the presenter; until this runs,
        // getEventBus returns null.
        ViewBigImageComponent viewBigImageComponent = getComponent(ViewBigImageComponent.class);
        viewBigImageComponent.injectFragment(this);
        presenter = viewBigImageComponent.getPresenter();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();

        mViewPager.addOnPageChangeListener(null);
        imageAdapter = null;
        mViewPager = null;
        mTvImagesProgress = null;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        // The result carries the adapter's current paths under "extra_result_selection_path". The
        // cast throws ClassCastException unless the list handed to the adapter is an ArrayList.
        if (imagesDeleted) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("extra_result_selection_path", (ArrayList<String>) imageAdapter.getPaths());
            getActivity().setResult(RESULT_OK, intent);
        }
        // Without deletions no result is set, so the caller receives RESULT_CANCELED.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance: without arguments getArguments() is null and this
        // line throws.
        featureData = getArguments().getParcelable("mFeatureData");
    }

    @OnClick(R.id.mDelete)
    public void onDeleteClick() {
        // The listener gets the tapped item's index in addItem order, so 0 is the red delete item
        // and 1, cancel, does nothing.
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .setTitle(getString(R.string.feed_delete_title))
                .addItem(MenuItemFactory.createRed(R.string.text_delete))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(i -> {
                    if (i == 0) {
                        imageAdapter.removeImage(currentPosition);
                    }
                })
                .show();
    }

    /**
     * Uses the same "mFeatureData" key that onCreate reads; the two must match.
     */
    public static ViewMultiImageWithDeleteFragment newInstance(FeatureData featureData) {
        ViewMultiImageWithDeleteFragment viewMultiImageWithDeleteFragment = new ViewMultiImageWithDeleteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mFeatureData",featureData);
        viewMultiImageWithDeleteFragment.setArguments(bundle);
        return viewMultiImageWithDeleteFragment;
    }
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: for page index 2 of 5 images it is formatted with 3
                // and 5.
                mTvImagesProgress.setText(getString(R.string.feature_images_progress_text_formatter, position + 1, featureData.getFeatureImages().size()));
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageAdapter = new ImagePagerAdapter(getActivity(), featureData.getFeatureImages());
        mViewPager.setAdapter(imageAdapter);
        // Set here directly because ViewPager does not call onPageSelected when the requested page
        // is already current, as with position 0.
        currentPosition = featureData.getPosition();
        mTvImagesProgress.setText(getString(R.string.feature_images_progress_text_formatter, featureData.getPosition() + 1, featureData.getFeatureImages().size()));
        mViewPager.setCurrentItem(featureData.getPosition());
    }

    @Override
    public void onStoragePermissionGranted() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_multi_image_with_delete;
    }


    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> paths;
        private final LayoutInflater inflater;

        ImagePagerAdapter(Context ctx, List<String> imageModels) {
            this.paths = imageModels;
            inflater = LayoutInflater.from(ctx);
        }

        /**
         * Removes the entry at position from paths, refreshes the counter and pages, and leaves
         * through onBackClick once nothing is left.
         */
        public void removeImage(int position) {
            imagesDeleted = true;
            paths.remove(position);
            mTvImagesProgress.setText(getString(R.string.feature_images_progress_text_formatter, position + 1, featureData.getFeatureImages().size()));
            notifyDataSetChanged();
            // After the last image is deleted imagesDeleted is true, so onBackClick returns an
            // empty path list and finishes.
            if (paths.size() == 0) {
                onBackClick();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without a parent and added to the container below; this layout is the
            // object that isViewFromObject compares and destroyItem removes.
            View imageLayout = inflater.inflate(R.layout.multi_image_item_layout, null);
            ZoomableDraweeView imageView = (ZoomableDraweeView) imageLayout.findViewById(R.id.mPhotoView);
            String uri = paths.get(position);
            if (!uri.startsWith("http")) {//本地文件，直接添加前缀
                uri = "file://" + uri;
            }
            // Passing the old controller lets Fresco reuse it; animated images start on their own.
            imageView.setController(Fresco.newDraweeControllerBuilder().setOldController(imageView.getController()).setUri(uri).setAutoPlayAnimations(true).build());

            view.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        // forces every page to be rebuilt after an image was removed
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public List<String> getPaths() {
            return paths;
        }
    }
}
