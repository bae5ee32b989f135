/*
 * Previews one picked image file and, on a throttled tap, compresses it, copies it into the
 * per-user cache and adds it as a custom emoticon unless an identical one is already stored. The
 * path arrives in the "mFilePath" extra that getInstanse sets. The work runs on an io thread and
 * reports on the main thread; while it runs, isUploading blocks the back key and both buttons stay
 * unclickable. The screen finishes with RESULT_OK, and its boolean RESULT extra is true only after
 * a new emoticon is stored. onDestroy cancels both the upload and the click subscriptions.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.di.DaggerActivityComponent;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.schedulers.Schedulers;

/**
 * Do not use mvp
 */
public class AddEmoticonActivity extends BaseTZActivity {

    /**
     * Extra key for the outcome; finishWithResult always sets RESULT_OK, so callers must read this
     * flag to tell an added emoticon from a cancel.
     */
    public static final String RESULT = "result";

    /**
     * Set before an upload subscribes and cleared in its success or error callback; onBackPressed
     * shows a toast instead of finishing while it is set.
     */
    private boolean isUploading = false;
    String filePath;

    /**
     * Kept so onDestroy can cancel an upload still in flight and stop it from touching this
     * activity's views.
     */
    Subscription uploadSubscription = null;
    Subscription clickSubscription = null;
    @Inject
    MultiMediaApi multiMediaApi;
    @Inject
    EmoticonRepo emoticonRepo;
    @Inject
    EventBus eventBus;

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @BindView(R.id.mAddEmoticon)
    Button mAddEmoticon;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mPhotoView)
    SimpleDraweeView mPhotoView;

    /**
     * Builds the launch intent; onCreate reads the path back under the same "mFilePath" key, so
     * the two must change together.
     */
    public static Intent getInstanse(Context context, String mFilePath) {
        Intent intent = new Intent(context, AddEmoticonActivity.class);
        intent.putExtra("mFilePath", mFilePath);
        return intent;
    }

    @Inject
    CustomEmoticonStore emoticonService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emoticon);
        ButterKnife.bind(this);
        filePath = getIntent().getStringExtra("mFilePath");
        Timber.e("mFilePath = " + filePath);
        // The back arrow always finishes with a false result.
        mBack.setOnClickListener(view -> finishWithResult(false));
        // setAutoPlayAnimations(true) makes an animated image play as soon as it loads in the
        // preview.
        AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(new File(filePath)))
                .setAutoPlayAnimations(true)
                .build();
        mPhotoView.setController(mDraweeController);
        // Taps within 1000 ms of an accepted tap are dropped, so a quick double tap starts only
        // one upload; both image libraries' memory caches are cleared first.
        debounceClick(mAddEmoticon, 1000, v -> {
            ImageUtils.clearMemoryCache();
            com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
            restoreBigTopNotify();
        });
    }

    // Compresses and caches the picked image, then uploads it unless an identical emoticon is already stored
    private void restoreBigTopNotify() {

        // Controls are locked before subscribing, so neither a second tap nor the back arrow can
        // act until a callback unlocks them.
        isUploading = true;
        mAddEmoticon.setClickable(false);
        mBack.setClickable(false);
        showProgress();
        // The map step returns true when a stored emoticon already has the cached file's path and
        // false after uploading and storing a new one; its blocking calls are allowed because the
        // chain is subscribed on Schedulers.io().
        uploadSubscription = Observable
                .just(filePath)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(getApplicationContext()))
                .flatMap(file -> ImageUtils.copyFileToCache(getApplicationContext(), AppLike.selfUid(), new File(file)))
                .map(path -> {
                    // The stored list is scanned only when the copy step's flag is true; otherwise
                    // the file is always uploaded. Example: cached path /c/a.gif and a stored
                    // emoticon whose file_path is /c/a.gif gives true, with no upload.
                    if (path.first) {
                        for (CustomEmoticon customEmoticon : emoticonService
                                .loadEmoticons(getApplicationContext(), AppLike.selfUid())
                                .toBlocking()
                                .first()) {
                            if (customEmoticon.file_path().equals(path.second)) {
                                return true;
                            }
                        }
                    }
                    // The two strings of the upload result go straight into CustomEmoticon.create,
                    // and first() waits until the store has added the emoticon before false is
                    // emitted.
                    Pair<String, String> uploaded = MultiMediaUtil.uploadEmotion(path.second, multiMediaApi::uploadCustomEmoticons);
                    emoticonService.addEmoticon(getApplicationContext(), AppLike.selfUid(), CustomEmoticon.create(uploaded.first, uploaded.second))
                            .toBlocking()
                            .first();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    isUploading = false;
                    // True marks a duplicate: the screen stays open, controls are unlocked and a
                    // tip dialog explains why.
                    if (aBoolean) {
                        mAddEmoticon.setClickable(true);
                        mBack.setClickable(true);
                        stopProgress(false);
                        int had = R.string.im_add_emoticon_had_same;
                        new TipsFragment.Builder(this).setMessageRes(had).setConfirmTextRes(R.string.text_i_know_2).show(getSupportFragmentManager());
                    } else {
                        // A new emoticon was stored, so the caller gets a true result.
                        stopProgress(true);
                        finishWithResult(true);
                    }
                }, e -> {
                    // A failure in compressing, copying, uploading or storing lands here; controls
                    // are unlocked so the user can retry, and the error is only logged.
                    stopProgress(false);
                    isUploading = false;
                    mAddEmoticon.setClickable(true);
                    mBack.setClickable(true);
                    Timber.e(e, "RxUtils.IgnoreErrorProcessor");
                });
    }

    /**
     * The result code is always RESULT_OK; the outcome travels only in the RESULT extra.
     */
    private void finishWithResult(boolean result) {
        Intent intent = new Intent();
        intent.putExtra(RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .injectAddEmoticonActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        // The status bar is set to opaque black with no translucency.
        com.jaeger.library.StatusBarUtil.setColorNoTranslucent(this, 0xFF000000);
    }

    @Override
    public void onBackPressed() {
        // While an upload runs, the back key only shows a loading toast.
        if (isUploading) {
            ToastUtils.showInfoToast(R.string.loading);
        } else {
            finishWithResult(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions are cancelled only if still active, and the fields are nulled
        // afterwards.
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
            uploadSubscription = null;
        }
        if (clickSubscription != null && !clickSubscription.isUnsubscribed()) {
            clickSubscription.unsubscribe();
            clickSubscription = null;
        }
    }

    /**
     * throttleFirst passes the first click and drops later ones for ms milliseconds; errors go to
     * RxUtils.IgnoreErrorProcessor.
     */
    private void debounceClick(View view, int ms, Action1<Void> action) {
        clickSubscription = RxView.clicks(view)
                .throttleFirst(ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, RxUtils.IgnoreErrorProcessor);
    }
}
