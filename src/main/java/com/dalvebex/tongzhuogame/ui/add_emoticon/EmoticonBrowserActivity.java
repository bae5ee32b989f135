/*
 * Shows one emoticon full screen, taken from a local file or a url passed in the intent, with
 * animations playing as soon as they load. Tapping the image or the back button finishes the
 * screen. It registers no event bus.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.di.DaggerActivityComponent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Do not use mvp
 */
public class EmoticonBrowserActivity extends BaseTZActivity {

    @BindView(R.id.mDraweeView)
    SimpleDraweeView mDraweeView;

    String url;
    String filePath;

    /**
     * Either argument may be null; onCreate uses the file only when its path is non-empty and
     * exists on disk, and otherwise the url.
     */
    public static Intent getInstanse(Context context, @Nullable String url, @Nullable String filePath) {
        Intent intent = new Intent(context, EmoticonBrowserActivity.class);
        intent.putExtra("mUrl", url);
        intent.putExtra("mFilePath", filePath);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .injectEmoticonBrowserActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        // Returning null gives this screen no event bus.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon_browser);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("mUrl");
        filePath = intent.getStringExtra("mFilePath");
        StatusBarUtils.setColor(this, getStatusBarColor(), 60);
        // Prefer the local file when it exists, otherwise load from the url
        Uri uri;
        // The url branch runs whenever the file is absent, so a caller that may pass a missing
        // file must supply a non-null url for Uri.parse.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            uri = Uri.parse(url);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mDraweeView.setController(mDraweeController);
    }


    /**
     * The image and the back button share this handler, so a tap anywhere on the picture closes
     * the screen.
     */
    @OnClick({R.id.mDraweeView, R.id.mBack})
    public void onBack() {
        finish();
    }
}
