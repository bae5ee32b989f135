/*
 * Lets a user start a PK in a room. The room id arrives through the fragment arguments, a radio
 * group sets the duration value, and the create button sends room id, title and duration to
 * ScreenLiveApi.createPk. The dialog closes only when the response reports success; failures show
 * an error toast, and one server error code gets its own message. The API comes from
 * LiveViewerComponent in initializeInjector, so injection has to happen before a create click.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;

import javax.inject.Inject;

public class CreatePkDialog extends BaseDialogFragment {

    @Inject
    ScreenLiveApi screenLiveApi;

    @BindView(R.id.mEtTitle)
    EditText mEtTitle;
    @BindView(R.id.mRgTime)
    RadioGroup mRgTime;
    @BindView(R.id.mTimeFirst)
    RadioButton mTimeFirst;
    @BindView(R.id.mTimeSecond)
    RadioButton mTimeSecond;
    @BindView(R.id.mTimeThird)
    RadioButton mTimeThird;

    long roomId;

    /**
     * Value sent as the duration. It stays 5 until the radio group reports a change, so the first
     * option's value is also the default.
     */
    private int pkDuration = 5;

    /**
     * Stored under the same "mRoomId" key that onCreate reads back into roomId.
     */
    public static CreatePkDialog newInstance(long voiceChatId) {
        CreatePkDialog dialog = new CreatePkDialog();
        Bundle args = new Bundle();
        args.putLong("mRoomId", voiceChatId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_create_pk;
    }

    @OnClick(R.id.mBtCreate)
    public void onCreateClick() {
        // A blank or whitespace-only title falls back to the voice_chat_tool_pk string. Any other
        // text is sent exactly as typed, so "  Duel " keeps its spaces.
        String title = TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                ? getString(R.string.voice_chat_tool_pk) : mEtTitle.getText().toString();
        addSubscription(screenLiveApi.createPk(roomId, title, pkDuration)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        dismissDialog();
                    } else {
                        ToastUtils.showErrorToast(getString(R.string.voice_chat_create_pk_error));
                    }
                }, throwable -> {
                    // Error code 25003 gets the pk_exist message; every other failure gets the
                    // generic create error.
                    if (RetrofitUtils.getErrorCode(throwable) == 25003){
                        ToastUtils.showErrorToast(R.string.pk_exist);
                    }else{
                        ToastUtils.showErrorToast(getString(R.string.voice_chat_create_pk_error));
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments, roomId stays 0 and is sent as 0.
        if (bundle == null) return;

        roomId = bundle.getLong("mRoomId");
    }

    @Override
    protected void initView(View rootView) {

        mRgTime.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mTimeFirst:
                    pkDuration = 5;
                    break;
                case R.id.mTimeSecond:
                    pkDuration = 30;
                    break;
                case R.id.mTimeThird:

                    // The third option sends -1. Ids other than these three leave pkDuration
                    // unchanged.
                    pkDuration = -1;
                    break;
            }
        });
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initializeInjector() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected void releaseResources() {

    }
}
