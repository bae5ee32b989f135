/*
 * Shows a full-screen celebration for a correctly guessed word: the sender's avatar and name, the
 * word itself, and falling ribbon images. newInstance packs both messages into the arguments
 * Bundle, and onCreate unpacks them into fields. initView reads those fields, so the dialog should
 * be built through newInstance. The dialog closes on a tap anywhere or by itself after three
 * seconds, and release stops the falling animation.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuessSuccessDialog extends BaseDialogFragment {
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvWord)
    TextView mTvWord;
    @BindView(R.id.mFvRibbon)
    ViewStub mFvRibbon;
    /**
     * Both of these stay null when the dialog has no arguments, and initView reads them without a
     * null check.
     */
    GuessWordSpeak speak;
    SenderInfo senderInfo;
    /**
     * Set only once initView has inflated the stub, which is why release checks it for null.
     */
    FallingView fallingView;

    public static GuessSuccessDialog newInstance(GuessWordSpeak speak, SenderInfo info) {
        GuessSuccessDialog dialog = new GuessSuccessDialog();
        Bundle args = new Bundle();
        args.putParcelable("mGuessWordSpeak", speak);
        args.putParcelable("mSenderInfo", info);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getDialogHeight() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the width and height both ask
        // for the full parent size.
        return -1;
    }

    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    protected void initializeInjector() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // With no arguments the method returns early and leaves speak and senderInfo null.
        if (arguments == null) {
            return;
        }

        speak = arguments.getParcelable("mGuessWordSpeak");
        senderInfo = arguments.getParcelable("mSenderInfo");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_guess_success;
    }

    @Override
    protected void release() {
        // Stops the animation so it does not keep running after the dialog is gone; this is
        // skipped if the view was never set up.
        if (fallingView != null) {
            fallingView.stopFalling();
        }
    }

    @Override
    protected void initView(View view) {
        // A click listener on the root view makes a tap anywhere dismiss the dialog.
        view.setOnClickListener(v -> dismissDialog());

        mAvatar.setImageURI(Uri.parse(senderInfo.meet_avatar_url()));
        mTvName.setText(senderInfo.username());
        mTvWord.setText(speak.word());

        // ViewStub.inflate swaps the stub for its layout and can succeed only once, so this code
        // must not run twice on the same view. The cast assumes the stub's layout root is a
        // FallingView. Six bitmap resources are registered as the falling images.
        fallingView = new FallingView.Builder((FallingView) mFvRibbon.inflate())
                .addBitmapRes(R.drawable.ic_ribbon_1)
                .addBitmapRes(R.drawable.ic_ribbon_2)
                .addBitmapRes(R.drawable.ic_ribbon_3)
                .addBitmapRes(R.drawable.ic_ribbon_4)
                .addBitmapRes(R.drawable.ic_ribbon_5)
                .addBitmapRes(R.drawable.ic_start)
                .build();
        fallingView.startFalling();

        // Close the dialog automatically after three seconds
        addSubscription(Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // This timer fires once, on the main thread, three seconds after initView.
                        // A tap can dismiss the dialog before it fires.
                        dismissDialog();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
