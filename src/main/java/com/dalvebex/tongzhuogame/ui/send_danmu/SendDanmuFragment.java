/*
 * Screen for writing and sending a danmu message, which also shows the user's coin balance and
 * links to top-up. Text changes are watched so the send button is enabled only while the text is
 * not blank. Sending checks the trimmed text with the injected validator and then passes it to the
 * presenter, whose answers come back through SendDanmuView callbacks: close the screen, show an
 * error, or offer a top-up dialog when the balance is low. Coins are reloaded on every resume, so
 * a balance changed on the top-up screen shows on return.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.ui.KeyboardUtils;
import com.dalvebex.common.utils.ui.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.validation.DanmuValidator;
import com.dalvebex.tongzhuogame.ui.send_danmu.di.GreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuView;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SendDanmuFragment extends BaseFragment<SendDanmuView, SendDanmuPresenter>
        implements SendDanmuView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    DanmuValidator danmuValidator;

    @BindView(R.id.mTvCoins)
    TextView mTvCoins;
    @BindView(R.id.mEtDanmu)
    EditText mEtDanmu;
    @BindView(R.id.mBtSend)
    Button mBtSend;

    @Override
    protected void injectDependencies() {
        GreetConversationComponent sendDanmuComponent = getComponent(GreetConversationComponent.class);
        sendDanmuComponent.inject(this);
        // The presenter has to be assigned here because onResume and the send handler call it.
        mPresenter = sendDanmuComponent.sendDanmuPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // textChanges also sends the current text when subscribed, so the button starts disabled
        // for an empty field.
        addSubscription(RxTextView
                .textChanges(mEtDanmu)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSendButton));

        // Open the keyboard once the view is laid out
        view.postDelayed(this::showKeyboard, 500L);
    }

    void updateSendButton(CharSequence editable) {
        // Ignores the value passed in and reads the field directly; trimming means text of only
        // spaces also disables the button.
        if (TextUtils.isEmpty(mEtDanmu.getText().toString().trim())) {
            mBtSend.setEnabled(false);
        } else {
            mBtSend.setEnabled(true);
        }
    }

    void showKeyboard() {
        KeyboardUtils.showKeyboard(mEtDanmu);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadCoins();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_danmu;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        KeyboardUtils.hideKeyboard(mEtDanmu);
        getActivity().finish();
    }

    @OnClick(R.id.mBtSend)
    public void onSendClick() {
        String text = mEtDanmu.getText().toString().trim();
        // Validation sees the trimmed text; if it fails the field is cleared, and through
        // textChanges that disables the button again.
        if (danmuValidator.isValid(text)) {
            KeyboardUtils.hideKeyboard(mEtDanmu);
            // Sends the same trimmed text that passed validation.
            mPresenter.sendDanmu(mEtDanmu.getText().toString().trim());
        } else {
            mEtDanmu.setText("");
            ToastUtils.showHint(R.string.danmu_content_hint);
        }
    }

    @OnClick(R.id.mTvCoins)
    public void onCoinsClick() {
        startActivity(TopUpActivity.newIntent(getContext()));
    }

    @Override
    public void onDanmuSent() {
        getActivity().finish();
    }

    @Override
    public void onSendFailed() {
        ToastUtils.showError(R.string.danmu_send_error_tip);
    }

    @Override
    public void onBalanceLow() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.lack_of_balance_hint)
                .negativeText(R.string.text_cancel)
                .positiveText(R.string.im_tips_goto_top_up)
                .onPositive(this::onBalanceDialogConfirmed)
                .show();
    }

    /**
     * Only the positive action opens top-up; the new balance shows when onResume reloads the
     * coins.
     */
    void onBalanceDialogConfirmed(MaterialDialog materialDialog, DialogAction action) {
        startActivity(TopUpActivity.newIntent(getContext()));
    }

    @Override
    public void showCoins(int coins) {
        // The balance is shown as a plain decimal number.
        mTvCoins.setText(String.valueOf(coins));
    }
}
