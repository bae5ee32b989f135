/*
 * Shows a fixed-size prompt for one of four actions, picked by the type argument: applying for a
 * game or for voice, or being invited to a game or to voice. initView sets the icon and texts for
 * that type. Both invite types also start a countdown that cancels by itself. The cancel and sure
 * buttons, like the countdown's end, report a result code through the optional callback and then
 * dismiss.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveActionDialog extends BaseDialogFragment {

    /**
     * Passed to newInstance and matched in initView's switch.
     */
    public static final int TYPE_APPLY_FOR_GAME = 0;
    public static final int TYPE_APPLY_FOR_VOICE = 1;
    public static final int TYPE_INVITE_TO_GAME = 2;
    public static final int TYPE_INVITE_TO_VOICE = 3;

    /**
     * The values handed to the callback: 0 for cancel, including the countdown's automatic cancel,
     * and 1 for agree.
     */
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_SURE = 1;

    @BindView(R.id.mIconIv)
    ImageView mIconIv;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mDescriptionTv)
    TextView mDescriptionTv;
    @BindView(R.id.mCancelTv)
    TextView mCancelTv;
    @BindView(R.id.mSureTv)
    TextView mSureTv;

    /**
     * May be null; both button handlers check for that before calling it.
     */
    private Action1<Integer> callback;

    /**
     * Stays 0, which is TYPE_APPLY_FOR_GAME, when there are no arguments.
     */
    int type;

    public static LiveActionDialog newInstance(int type) {
        LiveActionDialog dialog = new LiveActionDialog();
        Bundle args = new Bundle();
        args.putInt("mType", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_live_action;
    }

    @Override
    protected int getDialogWidth() {
        // A size in dp converted to pixels, giving a fixed 285 by 300 dp dialog.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(300);
    }

    @Override
    protected void initializeInjector() {

    }

    @Override
    protected void initView(View view) {
        // A type outside 0 to 3 matches no case and leaves the layout's default icon and texts.
        switch (type) {
            case TYPE_APPLY_FOR_GAME:
                mIconIv.setImageResource(R.drawable.ic_apply_for_game);
                mTitleTv.setText(R.string.chat_apply_for_game);
                mDescriptionTv.setText(R.string.chat_apply_for_game_desc);
                break;
            case TYPE_APPLY_FOR_VOICE:
                mIconIv.setImageResource(R.drawable.ic_apply_for_voice);
                // The voice application sets no description, so that text stays as the layout
                // defines it.
                mTitleTv.setText(R.string.live_apply_for_voice);
                break;
            case TYPE_INVITE_TO_GAME:
                mIconIv.setImageResource(R.drawable.ic_apply_for_game);
                mTitleTv.setText(R.string.chat_invite_to_game);
                // The game invite clears the description instead of setting one.
                mDescriptionTv.setText("");
                startCountdown();
                break;
            case TYPE_INVITE_TO_VOICE:
                mIconIv.setImageResource(R.drawable.ic_apply_for_voice);
                mTitleTv.setText(R.string.chat_invite_to_voice);
                mDescriptionTv.setText(R.string.chat_invite_to_voice_desc);
                startCountdown();
                break;
        }
    }

    // Counts down from 5 to 0 once a second, then cancels automatically
    private void startCountdown() {
        // The label starts at 6 because the first interval tick only arrives after one second.
        mCancelTv.setText(getString(R.string.text_ignore_formatter, 6));
        mSureTv.setText(getString(R.string.text_agree));
        // interval emits 0 to 5, one each second, and take(6) stops it there. The map turns these
        // into 5, 4, 3, 2, 1, 0, so over six seconds the label counts 5 down to 1 and the 0
        // triggers the cancel.
        addSubscription(Observable.interval(1L, TimeUnit.SECONDS)
                .take(6).map(aLong -> 5L - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // aLong is a boxed Long, and comparing it with an int literal unboxes it to a
                    // numeric comparison.
                    if (aLong != 0) {
                        mCancelTv.setText(getString(R.string.text_ignore_formatter, aLong));
                    }
                    if (aLong == 0) {
                        // The automatic cancel goes through the same path as a tap on cancel, so
                        // the callback receives RESULT_CANCEL.
                        onCancelClick();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mCancelTv)
    public void onCancelClick() {
        if (callback != null) {
            callback.call(RESULT_CANCEL);
        }
        // The dialog is dismissed whether or not a callback is set.
        dismissDialog();
    }

    @OnClick(R.id.mSureTv)
    public void onSureClick() {
        if (callback != null) {
            callback.call(RESULT_SURE);
        }
        dismissDialog();
    }

    @Override
    protected boolean cancelable() {
        // Returns false, as does cancelOnTouchOutside below; how the base class applies these
        // values is decided there.
        return false;
    }

    @Override
    protected boolean cancelOnTouchOutside() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments == null) {
            return;
        }
        // Read here so that initView can choose the content for this type.
        type = arguments.getInt("mType");
    }

    @Override
    protected void release() {

    }

    public void setCallback(Action1<Integer> callback) {
        this.callback = callback;
    }
}
