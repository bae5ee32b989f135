/*
 * Full-screen dialog that shows an image or voice attachment given as URLs in its arguments.
 * setupViews inflates one of two layouts into the stub: an image wins, a voice clip needs both
 * voiceUrl and avatarUrl, and with neither nothing is inflated. Voice mode creates a single-thread
 * executor shared by play and stop, so those calls run in submission order, and onDetach stops
 * playback only when that executor exists. Audio comes from a cached file path or is downloaded
 * with the injected OkHttpClient.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import okhttp3.OkHttpClient;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.VoiceRippleView;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;


import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;

import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;

public class ProfileDanmuDialog extends BaseDialogFragment {

    String imgUrl;
    String voiceUrl;
    String avatarUrl;

    VoiceRippleView voiceRippleView;

    @Inject
    OkHttpClient loader;

    @BindView(R.id.mViewStub)
    ViewStub mViewStub;

    private Executor executor;

    public static ProfileDanmuDialog newInstance(String imgUrl, String voiceUrl, String avatarUrl) {
        ProfileDanmuDialog profileDanmuDialog = new ProfileDanmuDialog();
        Bundle bundle = new Bundle();
        bundle.putString("img_url", imgUrl);
        bundle.putString("voice_url", voiceUrl);
        bundle.putString("avatar_url", avatarUrl);
        profileDanmuDialog.setArguments(bundle);
        return profileDanmuDialog;
    }

    @Override
    protected void initPresenter() {
        // loader is injected only when the host is ProfileActivity.
        if (getActivity() instanceof ProfileActivity) {
            getComponent(ProfileComponent.class).injectProfileDanmuDialog(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are expected to come from newInstance.
        imgUrl = bundle.getString("img_url");
        voiceUrl = bundle.getString("voice_url");
        avatarUrl = bundle.getString("avatar_url");
    }

    @Override
    protected void setupViews(View view) {
        if(!TextUtils.isEmpty(imgUrl)) {
            showImageAnnex();
        } else if(!TextUtils.isEmpty(voiceUrl) && !TextUtils.isEmpty(avatarUrl)) {
            showVoiceAnnex();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops playback on detach whenever the voice annex was shown.
        if(executor != null) {
            stopVoice();
        }
    }

    @Override
    protected void setupWindow() {

    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_profile_danmu;
    }

    @Override
    protected float getDimAmount() {
        // The area behind the dialog is dimmed by 0.7.
        return 0.7f;
    }

    private void showImageAnnex() {
        // The layout must be set before inflate, and a ViewStub can be inflated only once.
        mViewStub.setLayoutResource(R.layout.ui_danmu_image_annex);
        View view = mViewStub.inflate();
        Button mBtClose = (Button) ButterKnife.findById(view, R.id.mBtClose);
        mBtClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        PhotoView photoView = (PhotoView) ButterKnife.findById(view, R.id.mPhotoView);
        Uri uri = Uri.parse(imgUrl);
        // Load errors are ignored, which leaves the PhotoView empty.
        addSubscription(com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(uri, true).compose(RxUtils.rxSchedulerHelper())
            .subscribe(bitmap -> {
                photoView.setImageBitmap(bitmap);
            }, RxUtils.IgnoreErrorProcessor));
    }

    private void showVoiceAnnex() {
        // The executor exists only in voice mode, and onDetach uses it as the sign that playback
        // may need stopping.
        executor = Executors.newSingleThreadExecutor();
        mViewStub.setLayoutResource(R.layout.ui_danmu_voice_annex);
        View view = mViewStub.inflate();

        voiceRippleView = (VoiceRippleView) ButterKnife.findById(view, R.id.mVoiceRipple);

        SimpleDraweeView mSdvAvatar = (SimpleDraweeView) ButterKnife.findById(view, R.id.mSdvAvatar);
        mSdvAvatar.setImageURI(Uri.parse(ImageUtils.getCircle200Url(avatarUrl)));

        Button mBtClose = (Button) ButterKnife.findById(view, R.id.mBtClose);
        mBtClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        Button mBtPlay = (Button) ButterKnife.findById(view, R.id.mBtPlay);
        mBtPlay.setOnClickListener(v -> {
            // The ripple's visibility doubles as the playing state, so the same button toggles
            // between stop and play.
            if(voiceRippleView.getVisibility() == View.VISIBLE) {
                stopVoice();
            } else {
                playVoice();
            }
        });
    }

    // Plays the cached file if present, otherwise downloads it first.
    private void playVoice() {
        // concat subscribes to the download only if the cached-file source emits nothing, and
        // first() takes the single file that results; the lookup runs on io, and playFile then
        // moves playback onto the executor.
        voiceRippleView.setVisibility(View.VISIBLE);
        String root = StoragePaths.voiceAacPath(getContext(), voiceUrl);
        addSubscription(Observable.concat(Observable.fromCallable((Callable<File>) () -> new File(root))
                .filter(File::exists), Observable.just(voiceUrl).flatMap(FileDownloader.download(loader, root)))
                .first().subscribeOn(Schedulers.io()).subscribe((Action1<File>) this::playFile, RxUtils.NetErrorProcessor));
    }

    private void stopVoice() {
        // The null check covers a stop request before the voice layout has been inflated.
        if(voiceRippleView != null) {
            voiceRippleView.setVisibility(View.GONE);
        }
        // stopPlay is deferred so it runs on the same executor as play, after any play already
        // queued there.
        addSubscription(Observable.defer((Func0<Observable<Boolean>>) () -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    public void playFile(File origin) {
        // The ripple is hidden on the value play emits, which returns the button to its play
        // state.
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.file(origin).streamType(3).build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> voiceRippleView.setVisibility(View.GONE), RxUtils.IgnoreErrorProcessor));
    }

}
