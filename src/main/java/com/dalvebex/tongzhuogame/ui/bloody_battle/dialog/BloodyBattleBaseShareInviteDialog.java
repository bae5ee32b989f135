/*
 * Shared base for the bloody-battle share dialogs. It shows the user's name, the user's invite
 * code and either a bonus text or a plain invite line, and lets the user share a screenshot of
 * mShareLayout to one of four platforms. Subclasses choose the mode through getBonusText, where
 * empty or null means no bonus, and supply the game image URL through getBackgroundUrl. The invite
 * code is cached in preferences under PREF_NEW_INVITATION_CODE, the same key the input dialog
 * reads to refuse the user's own code. Each share tap resets retryCount, and shareTo,
 * shareScreenshot and the listener's onError then loop through retries that share that counter.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BloodyBattleBaseShareInviteDialog extends BaseDialogFragment {

    @Inject
    InviteApi inviteApi;

    @BindView(R.id.mInviteCode)
    TextView mInviteCode;
    @BindView(R.id.mShareQQ)
    ImageView mShareQQ;
    @BindView(R.id.mShareQQZone)
    ImageView mShareQQZone;
    @BindView(R.id.mShareWeChat)
    ImageView mShareWeChat;
    @BindView(R.id.mShareWeChatFriend)
    ImageView mShareWeChatFriend;
    @BindView(R.id.mShareLayout)
    RelativeLayout mShareLayout;

    @BindView(R.id.mGameImage)
    SimpleDraweeView mGameImage;

    @BindView(R.id.mName)
    TextView mName;

    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;

    @BindView(R.id.mBonusLayout)
    LinearLayout mBonusLayout;
    @BindView(R.id.mBonus)
    TextView mBonus;

    /**
     * Counts the retries used by the share in progress; startShare resets it, and so does every
     * success, cancel or final failure.
     */
    private int retryCount = 0;

    /**
     * Checks the platform app first. If it is installed, the method captures mShareLayout once
     * and, after a 300 ms delay delivered on the main thread, hands off to shareScreenshot, which
     * captures again for the actual share. A failure in the delay stream shows the share-failed
     * toast.
     */
    private void shareTo(int platform) {
        if (!ActivityUtils.isShareAppInstalled(platform, getContext())) {
            ToastUtils.showInfoToast(R.string.share_app_not_install);
        } else {
            // capture once, then share after a short delay
            ImageUtils.captureViewBitmap(mShareLayout);
            addSubscription(
                    Observable.just(true)
                            .delay(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ignore -> shareScreenshot(platform),
                                    throwable -> ToastUtils.showInfoToast(R.string.share_fail))
            );
        }
    }

    /**
     * Shares a fresh capture of mShareLayout. Retry trace: the counter goes 0→1→2→3 on the first
     * three errors, and each error is followed by another attempt; the fourth error sees 3 > 2 and
     * gives up with a toast, so one tap makes at most four attempts. A null capture retries
     * through shareTo, which adds the install check and the delay; a non-null one shares again at
     * once.
     */
    private void shareScreenshot(final int platform) {
        final Bitmap bitmap = ImageUtils.captureViewBitmap(mShareLayout);
        ShareHelper.shareImage(getContext().getApplicationContext(), platform, bitmap, new ShareListener() {
            @Override
            public void onSuccess() {
                retryCount = 0;
                ToastUtils.showSuccessToast(R.string.share_success);
            }

            @Override
            public void onCancel() {
                retryCount = 0;
                ToastUtils.showInfoToast(R.string.share_cancel);
            }

            @Override
            public void onError(Exception e) {
                if (retryCount > 2) {
                    retryCount = 0;
                    ToastUtils.showInfoToast(R.string.share_fail);
                } else {
                    retryCount++;
                    if (bitmap == null) {
                        shareTo(platform);
                    } else {
                        shareScreenshot(platform);
                    }
                }
            }

            @Override
            public void onWarning(int warning) {
                // The warning toast appears only when IS_DEBUG is set; the Timber line is written
                // either way.
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showInfoToast("shareWaring:" + warning);
                }
                timber.log.Timber.d("shareWarning:" + warning, new Object[0]);
            }
        });
    }

    /**
     * Every tap starts with a full retry budget, even if an earlier share left the counter raised.
     */
    private void startShare(int platform) {
        retryCount = 0;
        shareTo(platform);
    }

    /**
     * Platform ids 1 to 4 are passed unchanged to the install check and to ShareHelper.
     */
    private void bindShareButtons() {
        addClickListener(mShareQQ, view -> startShare(1));
        addClickListener(mShareQQZone, view -> startShare(2));
        addClickListener(mShareWeChat, view -> startShare(3));
        addClickListener(mShareWeChatFriend, view -> startShare(4));
    }

    /**
     * Uses the cached code when there is one; otherwise it fetches a code, shows it and caches it.
     * Fetch errors go to RxUtils.IgnoreErrorProcessor, and showInviteCode is not called in that
     * case.
     */
    private void loadInviteCode() {
        String inviteCode = PreferenceUtils.getString("PREF_NEW_INVITATION_CODE", "");
        if (TextUtils.isEmpty(inviteCode)) {
            addSubscription(inviteApi.getNewInvitationCode()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(inviteInfoNew -> {
                        String myInvitationCode = inviteInfoNew.invitation_code();
                        showInviteCode(myInvitationCode);
                        PreferenceUtils.putString("PREF_NEW_INVITATION_CODE", myInvitationCode);
                    }, RxUtils.IgnoreErrorProcessor)
            );
        } else {
            showInviteCode(inviteCode);
        }
    }

    /**
     * In non-bonus mode the bare code goes into mInviteCode. In bonus mode the name and code are
     * written into mName instead, with the name coloured from offset 3 and the code from offset 9
     * plus the name length. Names over 9 characters are cut to 8 plus an ellipsis. Example: a
     * 5-character name and a 6-character code give spans 3–8 and 14–20.
     */
    public void showInviteCode(String inviteCode) {
        if (TextUtils.isEmpty(getBonusText())) {
            mInviteCode.setText(inviteCode);
            mInviteCode.setVisibility(View.VISIBLE);
        } else {
            String name = AppLike.selfName();
            if (name.length() > 9) {
                name = name.substring(0, 8) + "...";
            }
            String text = getString(R.string.bloody_battle_share_invite_txt_2_formatter, name, inviteCode);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE886")),
                    3,
                    name.length() + 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE886")),
                    9 + name.length(),
                    9 + name.length() + inviteCode.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mName.setText(builder);
        }
    }

    @Override
    protected void injectComponent() {
        getComponent(BloodyBattleComponent.class).inject(this);
    }

    protected abstract String getBonusText();

    protected abstract String getBackgroundUrl();

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void releaseViews() {
        mInviteCode = null;
        mShareQQ = null;
        mShareQQZone = null;
        mShareWeChat = null;
        mShareWeChatFriend = null;
        mShareLayout = null;
        mGameImage = null;
        mName = null;
        mBackground = null;
        mBonusLayout = null;
        mBonus = null;
    }

    /**
     * loadInviteCode may call showInviteCode before the rest of this method runs, when the code is
     * cached, or later, when it has to be fetched. In non-bonus mode this method fills mName with
     * the name-only line; in bonus mode showInviteCode fills it instead.
     */
    @Override
    protected void initViews(View view) {
        loadInviteCode();
        bindShareButtons();

        if (TextUtils.isEmpty(getBonusText())) {
            String name = AppLike.selfName();
            if (name.length() > 9) {
                name = name.substring(0, 8) + "...";
            }
            String text = getString(R.string.bloody_battle_share_invite_txt_formatter, name);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Example: the 10-character name abcdefghij becomes abcdefgh..., 11 characters long,
            // so characters 3 to 14 are coloured.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE886")),
                    3,
                    name.length() + 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mName.setText(builder);
        } else {
            mBonus.setText(getBonusText());
            mBonusLayout.setVisibility(View.VISIBLE);
        }
        mGameImage.setImageURI(Uri.parse(getBackgroundUrl()));
        // The cover is a bundled drawable addressed by a resource URI built from the package name,
        // while mGameImage takes the subclass's URL.
        mBackground.setImageURI(com.dalvebex.tongzhuogame.utils.ImageUtils.buildResourceUri(R.drawable.bg_bloody_battle_cover, getContext().getPackageName()));
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }
}
