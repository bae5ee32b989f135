/*
 * Lets the user edit their profile signature in a text field with a 30-character budget, then
 * saves it through the presenter. bindViews loads the current signature from AppLike.selfInfo()
 * and installs an input filter and a text watcher that share remainingCount. It also wires the
 * back button, the save button and the keyboard Done action to exit or submit. submit skips the
 * request when the trimmed text matches the loaded signature; onSignatureSaved posts a
 * SelfUpdateParamEvent and pops the fragment, and showSignatureIllegal shows a tip. The host must
 * be an EditProfileActivity, which supplies popBackStack.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioEditView;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent;
import com.dalvebex.tongzhuogame.utils.TextLengthUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BioEditView for the presenter's callbacks; the presenter field comes from
 * BaseFragment and is assigned in initView.
 */
public class EditSignatureFragment extends BaseFragment<BioEditView, BioView> implements BioEditView {

    /**
     * Delay before the keyboard is reopened after the illegal-signature tip is confirmed.
     */
    public static final int FOCUS_DELAY_MS = 100;

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mBack)
    ImageButton mBack;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mEtContent)
    EditText mEtContent;
    @BindView(R.id.mTvNumberCount)
    TextView mTvNumberCount;

    /**
     * Baseline for submit: text equal to it after trimming is not sent.
     */
    String originalSignature;
    /**
     * Latest field text, refreshed by the text-change subscription; submit and onSignatureSaved
     * trim it before use.
     */
    String currentSignature;
    EditProfileController controller;
    private int maxLength = 30;
    /**
     * Room left in the 30-character budget, written by the text watcher and read by the input
     * filter; stays 0 until the first text event.
     */
    private int remainingCount = 0;

    /**
     * Stores content under the "mContent" key that onCreate reads back into originalSignature.
     */
    public static EditSignatureFragment newInstance(String content) {
        EditSignatureFragment fragment = new EditSignatureFragment();
        Bundle args = new Bundle();
        args.putString("mContent", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_signature;
    }

    @Override
    protected void initView() {
        // Injects resources and eventBus, then takes the presenter from the same component.
        EditProfileComponent component = getComponent(EditProfileComponent.class);
        component.injectEditSignatureFragment(this);
        presenter = component.getVoicePresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        addClickListener(mBack, aVoid -> exit());
        addClickListener(mSave, aVoid -> submit());

        // Replaces the argument read in onCreate with the signature held by AppLike.selfInfo(), so
        // submit compares against that value.
        originalSignature = AppLike.selfInfo().signature();
        currentSignature = originalSignature;
        // setText runs before the filter is installed, because TextView passes setText through its
        // InputFilters and with remainingCount still 0 the filter would blank the loaded
        // signature.
        mEtContent.setText(currentSignature);
        if (!TextUtils.isEmpty(currentSignature)) {
            // Puts the cursor after the loaded text; skipped when the signature is null or empty.
            mEtContent.setSelection(currentSignature.length());
        }
        SoftKeyboardUtils.showKeyboard(mEtContent);
        // Inserts are rejected once remainingCount plus the replaced length is 0. An insert of at
        // most two chars with a positive countEmoji passes whole, even past the limit. Any other
        // insert longer than that room keeps only its first chars that fit.
        mEtContent.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            int available = remainingCount + (dend - dstart);
            if (available <= 0) return "";
            String input = source.toString();
            boolean isAllEnglishNumber = TextLengthUtils.countEmoji(input) > 0
                    && input.length() <= 2;
            if (isAllEnglishNumber || end - start <= available) {
                return source;
            } else {
                // Example: remainingCount 3, nothing selected, pasting "abcdef" with start 0 and
                // end 6 gives available 3 and keeps "abc".
                return source.toString().substring(start, start + available);
            }
        }});
        // RxTextView.textChanges emits the current text on subscribe, so remainingCount and the
        // counter are set from the loaded signature right away.
        addSubscription(RxTextView.textChanges(mEtContent).subscribe(charSequence -> {
            currentSignature = charSequence.toString();
            int wordCount = TextLengthUtils.countEmoji(currentSignature);
            // Subtracting maxLength - 30 - wordCount always leaves maxLength at 30 + wordCount,
            // for example 32 when wordCount is 2.
            maxLength -= maxLength - 30 - wordCount;
            // The countEmoji result is added back to the budget: 12 characters with a count of 2
            // leave 30 - 12 + 2 = 20, and results below zero are held at 0.
            remainingCount = 30 - currentSignature.length() + wordCount;
            if (remainingCount <= 0) {
                remainingCount = 0;
            }
            mTvNumberCount.setText(String.valueOf(Math.max(remainingCount, 0)));
        }, RxUtils.IgnoreErrorProcessor));
        // Done on the keyboard acts like the save button and then hides the keyboard; other editor
        // actions are ignored.
        addSubscription(RxTextView.editorActions(mEtContent).subscribe(integer -> {
            if (integer == EditorInfo.IME_ACTION_DONE) {
                submit();
                SoftKeyboardUtils.hideSoftInput(mEtContent);
            }
        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Drops the view references and the controller when BaseFragment releases holders.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mBack = null;
        mSave = null;
        mEtContent = null;
        mTvNumberCount = null;
        controller = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments() is null and this
        // line throws.
        originalSignature = getArguments().getString("mContent");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an EditProfileActivity host is accepted; the cast relies on that activity also
        // being an EditProfileController.
        if (!(activity instanceof EditProfileActivity)) {
            throw new IllegalStateException("Parent activity must implement EditProfileController.");
        }
        controller = (EditProfileController) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    void exit() {
        // Hides the keyboard before popping, while mEtContent is still attached.
        SoftKeyboardUtils.hideSoftInput(mEtContent);
        controller.popBackStack();
    }

    private void submit() {
        // Example: a loaded "hi" and a typed "hi  " are equal after trimming, so the fragment just
        // exits without a request.
        if (TextUtils.equals(currentSignature.trim(), originalSignature)) {
            exit();
        } else {
            // Only the trimmed text is sent.
            presenter.updateSignature(currentSignature.trim());
        }
    }

    @Override
    public void onSignatureSaved(String bioValue) {
        // Builds the update from the field's trimmed text, not from bioValue, and posts it with
        // update type 1 before stopping progress and leaving.
        SelfUpdateParam selfUpdateParam = SelfUpdateParam.updateSignature(currentSignature.trim());
        eventBus.post(SelfUpdateParamEvent.builder().setUpdateParam(selfUpdateParam).setUpdateType(1).build());
        stopProgress(true);
        exit();
    }

    @Override
    public void showSignatureIllegal() {
        stopProgress(false);
        // Confirming the tip reopens the keyboard on mEtContent after FOCUS_DELAY_MS (100 ms).
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.edit_profile_signature_illegal)
                .setConfirmTextRes(R.string.text_ok)
                .setRightListener(v -> mEtContent.postDelayed(() -> SoftKeyboardUtils.showKeyboard(mEtContent), FOCUS_DELAY_MS))
                .show(getChildFragmentManager());
    }
}
