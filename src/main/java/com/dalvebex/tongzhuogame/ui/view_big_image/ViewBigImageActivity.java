/*
 * Hosts one full-screen image viewer fragment, chosen from the launch intent. getInstanse packs a
 * Uri, a FeatureData and a delete flag into extras, and onCreate reads them back. onCreate then
 * adds the matching fragment under the tag "content" into the window's content area. FeatureData
 * takes priority over the Uri, and with neither present the activity finishes at once.
 * injectDependencies builds a ViewBigImageComponent from the application component and keeps it,
 * so the hosted fragments can fetch it through getComponent to inject themselves and get their
 * presenter. Back presses are routed to the delete-capable fragment when it is the one shown.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.di.DaggerViewBigImageComponent;
import com.dalvebex.tongzhuogame.ui.view_big_image.di.ViewBigImageComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ViewBigImageActivity extends BaseTZActivity implements HasComponent<ViewBigImageComponent> {

    @Inject
    EventBus eventBus;

    Uri uri;
    FeatureData featureData;
    boolean withDelete;

    private ViewBigImageComponent component;


    /**
     * The extra keys used here must match the ones onCreate reads. withDelete only matters when
     * featureData is non-null.
     */
    public static Intent getInstanse(Context context, Uri uri, FeatureData featureData, boolean withDelete) {
        Intent intent = new Intent(context, ViewBigImageActivity.class);
        intent.putExtra("mUri", uri);
        intent.putExtra("mFeatureData", featureData);
        intent.putExtra("mWithDelete", withDelete);
        return intent;
    }


    @Override
    protected void injectDependencies() {
        // Built before any fragment is added, since every fragment's initView asks the activity
        // for this component.
        component = DaggerViewBigImageComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onBackPressed() {
        // Every branch of onCreate adds its fragment under this tag, so the instanceof check tells
        // which viewer is showing. The delete fragment then handles the back press itself instead
        // of the default close.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("content");
        if (fragment instanceof ViewMultiImageWithDeleteFragment) {
            ((ViewMultiImageWithDeleteFragment) fragment).onBackClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uri = intent.getParcelableExtra("mUri");
        featureData = intent.getParcelableExtra("mFeatureData");
        withDelete = intent.getBooleanExtra("mWithDelete", false);
        // Fragments are only added on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding another would stack a second viewer.
        if (null == savedInstanceState) {
            if (featureData != null) {
                // withDelete picks the fragment with a delete action; otherwise the read-only
                // pager over the same FeatureData is used.
                if (withDelete) {
                    safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                            ViewMultiImageWithDeleteFragment.newInstance(featureData),
                            "content"));
                } else {
                    safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                            ViewMultiImageFragment.newInstance(featureData),
                            "content"));
                }

            } else if (uri != null) {
                Timber.d("mUri", new Object[0]);
                safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                        ViewBigImageFragment.newInstance(uri),
                        "content"));
            } else {
                Timber.d("finish", new Object[0]);
                // Nothing to show, for example when both extras are null, so the screen closes
                // immediately.
                finish();
            }

        }
    }

    @Override
    public ViewBigImageComponent getComponent() {
        return component;
    }


}
