/*
 * Bottom dialog for composing a paid danmu with an optional image or voice attachment, sent
 * through CommonApi.payDanmu. On every resume it checks VIP state: VIP users load their remaining
 * paid count, which enables sending, while others get disabled attachment buttons and a clickable
 * upgrade hint. An image and a voice attachment are mutually exclusive, and each add button asks
 * before clearing the other. An image is picked after the storage permission is granted, then
 * uploaded and verified before it becomes the attachment. A voice comes back from
 * SendDanmuActivity. Send clicks are throttled and must pass several checks before sendDanmu posts
 * the request behind a progress dialog.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.PayDanmuParam;
import com.dalvebex.model.multimedia.ImageUrl;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.DebugCommands;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.events.CheckDanmuServerEvent;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SendDanmuDialog extends BaseDialogFragment {

    /**
     * 发送弹幕时 添加图片和语音请求code
     */
    private static final int REQUEST_CODE_IMAGE = 111;
    /**
     * The request codes only need to differ from one another; onActivityResult dispatches on them.
     */
    private static final int REQUEST_CODE_VOICE = 222;
    private static final int REQUEST_CODE_IMAGE_PREVIEW = 333;

    /**
     * Stays 0 until the count request succeeds, so onSendClick refuses to send before then.
     */
    private int leftDanmuCount;
    /**
     * The code keeps at most one of voiceUrl and imageUrl non-empty. Null and the empty string
     * both mean no attachment, because every check uses TextUtils.isEmpty.
     */
    private String voiceUrl;
    private String imageUrl;
    /**
     * Never reassigned in this class. It goes out with every danmu and is saved under
     * send_danmu_style after a successful send.
     */
    private String danmuStyle = "normal";
    /**
     * Holds the uploaded image URL while verification is pending. It is copied into imageUrl only
     * when verification passes.
     */
    private String pendingImageUrl;
    /**
     * Created on the first send and reused afterwards. It is null until then, which
     * dismissProgressDialog checks.
     */
    private DanmuProgressDialog progressDialog;

    @BindView(R.id.mEtDanmu) EditText mEtDanmu;
    @BindView(R.id.mBtSend) Button mBtSend;
    @BindView(R.id.mTvVipHint) TextView mTvVipHint;
    @BindView(R.id.mIbAddVoice) ImageButton mIbAddVoice;
    @BindView(R.id.mIbAddImage) ImageButton mIbAddImage;
    @BindView(R.id.mLoadView) AVLoadingIndicatorView mLoadView;
    @BindView(R.id.mSdvAvatar) SimpleDraweeView mSdvAvatar;

    @Inject CommonApi commonApi;
    @Inject SelfInfoApi selfInfoApi;
    @Inject MultiMediaApi multiMediaApi;
    @Inject PrivilegeApi privilegeApi;
    @Inject EventBus eventBus;
    @Inject OkHttpClient okHttpClient;
    @Inject Gson gson;
    @Inject NetUtils netUtils;

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeightPercent() {
        return 87;
    }

    @Override
    public float getDimAmount() {
        return 0.0f;
    }

    @Override
    protected void injectDependencies() {
        // Only a HomeActivity host fills the @Inject fields. The send, upload and count paths all
        // use those fields, so the dialog must be shown from there.
        if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(SendDanmuDialog.this);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_send_danmu;
    }

    @Override
    protected void onPrepare() {

    }

    /**
     * show image attachment to UI and clear the voice attachment
     */
    private void showImageAttachment(String imageUrl) {
        // An empty URL only resets the image button. A non-empty URL marks the image as attached
        // and also resets the voice. The loading indicator is hidden in both cases.
        this.imageUrl = imageUrl;
        mIbAddImage.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(imageUrl)) {
            mIbAddImage.setBackgroundResource(R.drawable.bt_danmu_add_image);
        } else {
            mIbAddImage.setBackgroundResource(R.drawable.bt_danmu_upload_image);
            voiceUrl = "";
            mIbAddVoice.setBackgroundResource(R.drawable.bt_danmu_add_voice);
        }
    }

    /**
     * show voice attachment to UI and clear the image attachment
     */
    private void showVoiceAttachment(String voiceUrl) {
        // A non-empty URL also clears the image and returns the image button from its loading
        // state to the add state. An empty URL only resets the voice button.
        this.voiceUrl = voiceUrl;
        if (!TextUtils.isEmpty(voiceUrl)) {
            mIbAddVoice.setBackgroundResource(R.drawable.bt_danmu_upload_voice);
            imageUrl = "";
            mIbAddImage.setVisibility(View.VISIBLE);
            mLoadView.setVisibility(View.GONE);
            mIbAddImage.setBackgroundResource(R.drawable.bt_danmu_add_image);
        } else {
            mIbAddVoice.setBackgroundResource(R.drawable.bt_danmu_add_voice);
        }
    }

    private void uploadDanmuImage(String filePath) {
        // The button is swapped for the loading indicator for the whole upload-and-verify chain,
        // and sendDanmu refuses to send while the indicator shows. Trace: the path is uploaded,
        // img_url is stashed in pendingImageUrl, and after 200 ms verifyImage checks it with the
        // device id. Only a pass turns it into the attachment.
        mLoadView.setVisibility(View.VISIBLE);
        mIbAddImage.setVisibility(View.GONE);
        addSubscription(
                Observable
                        .just(filePath)
                        .flatMap(MultiMediaUtil.uploadDanmuImg(multiMediaApi, getContext()))
                        .map(ImageUrl::getImg_url)
                        .doOnNext(imgUrl -> pendingImageUrl = imgUrl)
                        .delay(200L, TimeUnit.MILLISECONDS)
                        .flatMap(imgUrl -> commonApi.verifyImage(SmAntiFraud.getDeviceId(), imgUrl, "danmu"))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(verify -> {
                            if (verify.isPass()) {
                                imageUrl = pendingImageUrl;
                                showImageAttachment(imageUrl);
                            } else {
                                ToastUtils.showWarningToast(R.string.danmu_image_verify_error);
                                mLoadView.setVisibility(View.GONE);
                                mIbAddImage.setVisibility(View.VISIBLE);
                            }
                        }, throwable -> {
                            // Code 10015 gets the verify warning, and any other error goes to
                            // NetErrorProcessor. Every non-pass path restores the add button.
                            if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                                // 图片审核不通过
                                ToastUtils.showWarningToast(R.string.danmu_image_verify_error);
                            } else {
                                RxUtils.NetErrorProcessor.call(throwable);
                            }
                            mLoadView.setVisibility(View.GONE);
                            mIbAddImage.setVisibility(View.VISIBLE);
                        })
        );
    }

    /**
     * show left danmu count and enable sending button
     */
    private void showLeftDanmuCount(int count) {
        // This is the only place in the class that enables the send button, and it runs only after
        // a successful count fetch.
        mTvVipHint.setText(getString(R.string.danmu_count_hint, count));
        leftDanmuCount = count;
        mBtSend.setEnabled(true);
    }

    @Override
    protected void onViewCreated(View view) {
        // show soft keyboard
        SoftKeyboardUtils.showKeyboard(mEtDanmu);

        mSdvAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));

        // If the WebSocket service is already running, a check event is posted on the bus.
        // Otherwise the danmu server is started directly.
        if (ProcessUtils.isServiceRunning(getContext(), WebSocketService.class)) {
            eventBus.post(new CheckDanmuServerEvent());
        } else {
            SocketUtils.startDanmuServer(getContext());
        }

        // throttleFirst sends the first click and drops others for 800 ms. For example, taps at 0,
        // 300 and 900 ms give sends at 0 and 900 ms.
        addSubscription(RxView.clicks(mBtSend).throttleFirst(800, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> onSendClick(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * send button click action
     */
    private void onSendClick() {

        // Checks run in this order: network, remaining count, rate limit, then non-empty trimmed
        // text. The first failing check shows its message and nothing is sent. Closing the
        // rate-limit tip also closes this dialog.
        if (!netUtils.isNetworkOn()) {
            ToastUtils.showInfoToast(R.string.no_network_tip);
        } else if (leftDanmuCount <= 0) {
            ToastUtils.showInfoToast(R.string.danmu_no_left_count);
        } else if (!RateLimitUtils.canSendDanmu()) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.limit_danmu_minute_tip)
                    .setDismissListener(this::dismissDialog)
                    .show(getChildFragmentManager());
        } else {
            String danmuContent = mEtDanmu.getText().toString().trim();
            if (!TextUtils.isEmpty(danmuContent)) {
                // Text that handleDebugCommand reports as handled closes the dialog instead of
                // being sent.
                if (!DebugCommands.handleDebugCommand(danmuContent, eventBus)) {
                    sendDanmu(mEtDanmu.getText().toString().trim());
                } else {
                    dismissAllowingStateLoss();
                }
            } else {
                ToastUtils.showWarningToast(R.string.danmu_empty_tips);
            }
        }
    }

    /**
     * The picker opens only when both storage permissions are granted. Otherwise a dialog points
     * the user to settings.
     */
    private void requestImagePermission() {
        addSubscription(
                new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(isGranted -> {
                            if (isGranted) {
                                openImagePicker();
                            } else {
                                PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                            }
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    private void requestStoragePermission() {
        // If write access is already held, the request goes straight through. Otherwise an
        // explanation tip is shown first, and the request runs only from its confirm button.
        if (PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            requestImagePermission();
        } else {
            // 显示 storage 权限弹窗
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> requestImagePermission())
                    .show(getChildFragmentManager());
        }
    }

    private void openImagePicker() {
        // Single image selection with capture turned off. The result returns under
        // REQUEST_CODE_IMAGE.
        Matisse
                .from(this)
                .choose(MimeType.ofImage())
                .capture(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.Matisse_Dalvebex)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling leaves the attachments unchanged. A voice
        // result without data passes an empty string, which clears the voice. A preview result
        // with data starts a new pick, and one without data removes the image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                uploadDanmuImage(Matisse.obtainPathResult(data).get(0));
            } else if (requestCode == REQUEST_CODE_VOICE) {
                showVoiceAttachment(data != null ? data.getStringExtra("voice_url") : "");
            } else if (requestCode == REQUEST_CODE_IMAGE_PREVIEW) {
                if (data != null) {
                    requestImagePermission();
                } else {
                    showImageAttachment("");
                }
            }
        }
    }

    @OnClick(R.id.mIbAddImage)
    public void onAddImageClick() {
        // With a voice attached, the tip's clear option drops the voice and continues to the
        // permission step. With an image attached, the button opens that image for preview instead
        // of picking again.
        if (!TextUtils.isEmpty(voiceUrl)) {
            // 图片与语音不能同时输入
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.danmu_annex_error_tip)
                    .setConfirmTextRes(R.string.text_i_know_2)
                    .setLeftTextRes(R.string.danmu_annex_clear)
                    .setLeftListener(v -> {
                        voiceUrl = "";
                        mIbAddVoice.setBackgroundResource(R.drawable.bt_danmu_add_voice);
                        requestStoragePermission();
                    })
                    .show(getChildFragmentManager());
        } else if (!TextUtils.isEmpty(imageUrl)) {
            startActivityForResult(SendDanmuActivity.getInstanse(getContext(), null, imageUrl, 1), REQUEST_CODE_IMAGE_PREVIEW);
        } else {
            requestStoragePermission();
        }
    }

    @OnClick(R.id.mIbAddVoice)
    public void onAddVoiceClick() {
        // Mirrors the image button: an attached image must be cleared through the tip before the
        // voice screen opens. The current voiceUrl, possibly empty, is passed along.
        if (!TextUtils.isEmpty(imageUrl)) {
            // 图片与语音不能同时输入
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.danmu_annex_error_tip)
                    .setConfirmTextRes(R.string.text_i_know_2)
                    .setLeftTextRes(R.string.danmu_annex_clear)
                    .setLeftListener(v -> {
                        imageUrl = "";
                        mIbAddImage.setBackgroundResource(R.drawable.bt_danmu_add_image);
                        startActivityForResult(SendDanmuActivity.getInstanse(getContext(), voiceUrl, null, 0), REQUEST_CODE_VOICE);
                    })
                    .show(getChildFragmentManager());
        } else {
            startActivityForResult(SendDanmuActivity.getInstanse(getContext(), voiceUrl, null, 0), REQUEST_CODE_VOICE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard that onViewCreated opened, on every dismissal.
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
    }

    private void dismissProgressDialog() {
        // Does nothing if no send has created the dialog yet or if it is not visible.
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private void onSendSucceeded() {
        // The recorded send is what RateLimitUtils.canSendDanmu later checks in onSendClick.
        dismissProgressDialog();
        RateLimitUtils.recordDanmu();
        PreferenceUtils.putString("send_danmu_style", danmuStyle);
        dismissAllowingStateLoss();
    }

    private void onSendFailed() {
        // A non-success result still closes this dialog. Thrown errors take the separate path in
        // sendDanmu, which leaves the dialog open.
        dismissProgressDialog();
        dismissAllowingStateLoss();
        ToastUtils.showErrorToast(R.string.danmu_send_error_tip);
    }

    private void loadLeftDanmuCount() {
        // A failed count request reports the error and then closes the whole dialog.
        addSubscription(privilegeApi.payDanmuLeftCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(count -> showLeftDanmuCount(count.pay_danmu_left_count()),
                        throwable -> {
                            RxUtils.NetErrorProcessor.call(throwable);
                            dismissDialog();
                        }));
    }

    private void showLackOfBalanceTips() {
        // Confirm opens the top-up screen, and this dialog stays open behind it.
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.lack_of_balance_hint)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                .setRightListener(v -> startActivity(TopUpActivity.newIntent(getContext())))
                .show(getChildFragmentManager());
    }

    private void updateVipState() {
        // Runs on every resume, so returning from the VIP or top-up screen refreshes the count and
        // the button states.
        if (AppLike.isVip()) {
            loadLeftDanmuCount();
            mIbAddVoice.setEnabled(true);
            mIbAddImage.setEnabled(true);
        } else {
            mIbAddVoice.setEnabled(false);
            mIbAddImage.setEnabled(false);

            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.become_dalvebex_vip_hint));
            // Only characters 0 to 5 of the hint, exclusive of 5, are clickable and drawn white. A
            // tap logs vip_page_view and opens the VIP page.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(2));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);
                }
            }, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the pressed color.
            mTvVipHint.setMovementMethod(LinkMovementMethod.getInstance());
            mTvVipHint.setHighlightColor(Color.TRANSPARENT);
            mTvVipHint.setText(builder);

            mBtSend.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVipState();
    }

    public void sendDanmu(String content) {
        // A visible loading indicator means an image is still uploading or being verified, so the
        // send waits for it.
        if (mLoadView.isShown()) {
            ToastUtils.showWarningToast(R.string.danmu_upload_image_loading);
            return;
        }
        PayDanmuParam param;
        // An image takes precedence over a voice here, although the attachment rules keep at most
        // one of them set.
        if (!TextUtils.isEmpty(imageUrl)) {
            param = PayDanmuParam.createDanmu(content, danmuStyle).img_url(imageUrl).build();
        } else if (!TextUtils.isEmpty(voiceUrl)) {
            param = PayDanmuParam.createDanmu(content, danmuStyle).voice_url(voiceUrl).build();
        } else {
            param = PayDanmuParam.createDanmu(content, danmuStyle).build();
        }

        if (progressDialog == null) {
            progressDialog = new DanmuProgressDialog();
        }

        // isAdded stops the reused dialog from being shown twice. A failure to show it is
        // swallowed, and the request still goes out.
        if (!progressDialog.isAdded()) {
            try {
                progressDialog.show(getChildFragmentManager(), "DanmuProgressDialog");
            } catch (Exception ignored) {
            }
        }

        addSubscription(commonApi.payDanmu(param.map(), SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        onSendSucceeded();
                    } else {
                        onSendFailed();
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    // The progress dialog is dismissed first. Code 20504 shows the top-up tip,
                    // 21601 shows a tip whose confirm closes this dialog, and any other code goes
                    // to NetErrorProcessor.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 20504) {
                        // 余额不足
                        showLackOfBalanceTips();
                    } else if (code == 21601) {
                        // 今天弹幕额度已到上限 关闭弹窗
                        new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.limit_danmu_day_tip)
                                .setRightListener(v -> dismissDialog())
                                .show(getChildFragmentManager());
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
