/*
 * Edits the user's voice chat price. When the profile has no voice_url the field is disabled, the
 * confirm button hidden and a hint shown; otherwise the presenter loads the current price into
 * showVoicePrice. Confirm sends an update only when the entered value differs, and onPriceSaved
 * posts a SelfUpdateParamEvent, hides the keyboard and leaves either by popping the back stack or
 * finishing the activity, as chosen by the newInstance argument.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceResultView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditWorthFragment extends BaseFragment<VoiceChatPriceResultView, VoiceChatPriceView> implements VoiceChatPriceResultView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTvHint)
    TextView mTvHint;
    @BindView(R.id.mEtPrice)
    EditText mEtPrice;
    @BindView(R.id.mBtConfirm)
    Button mBtConfirm;

    EditProfileController controller;

    /**
     * Last price reported by the presenter; the confirm handler compares the entered value against
     * it to skip unchanged updates.
     */
    private int price;

    /**
     * Read from the arguments in onCreate; stays false when there are no arguments, so the exit
     * paths finish the activity.
     */
    boolean addToBackStack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_worth;
    }

    /**
     * Stores the flag under the key that onCreate reads back.
     */
    public static EditWorthFragment newInstance(boolean addToBackStack) {
        EditWorthFragment worthFragment = new EditWorthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddToBackStack", addToBackStack);
        worthFragment.setArguments(bundle);
        return worthFragment;
    }

    @Override
    public void showVoicePrice(int price) {
        this.price = price;
        // Fills the field only when it is empty, so a value the user has already typed is not
        // overwritten.
        if (TextUtils.isEmpty(mEtPrice.getText())) {
            mEtPrice.setText(String.valueOf(price));
            mEtPrice.setSelection(mEtPrice.getText().length());
        }
    }

    @Override
    public void onPriceSaved(int voice_chat_price) {
        eventBus.post(SelfUpdateParamEvent.builder()
                .setVoiceChatPrice(voice_chat_price)
                .setUpdateType(6)
                .build());
        SoftKeyboardUtils.hideSoftInput(mEtPrice);
        // true pops this fragment through the controller; false finishes the host activity.
        if (addToBackStack) {
            controller.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Without a profile voice the price cannot be edited, and the presenter is not asked for
        // it.
        if (TextUtils.isEmpty(AppLike.selfInfo().voice_url())) {
            mTvHint.setVisibility(View.VISIBLE);
            mBtConfirm.setVisibility(View.GONE);
            mEtPrice.setEnabled(false);
        } else {
            mTvHint.setVisibility(View.GONE);
            mBtConfirm.setVisibility(View.VISIBLE);
            mEtPrice.setEnabled(true);
            presenter.loadVoiceChatPrice(AppLike.selfUid());
        }

        mEtPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Drop a leading zero from two-digit input.
                if (!TextUtils.isEmpty(text)
                        && text.length() == 2
                        && (Integer.parseInt(text.substring(0, 1)) == 0)) {
                    // For example, typing 5 after 0 gives 05, which becomes 5; the nested callback
                    // then sees one character and changes nothing. The cursor is moved back to the
                    // end after setText.
                    mEtPrice.setText(text.substring(1, text.length()));
                    mEtPrice.setSelection(mEtPrice.getText().length());
                }
            }
        });
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        EditProfileComponent component = getComponent(EditProfileComponent.class);
        component.injectEditWorthFragment(this);
        // Injection runs before presenter is read from the same component.
        presenter = component.getLocationPresenter();
    }

    @OnTouch(R.id.mEtPrice)
    public boolean onEtPriceTouch(View view, MotionEvent event) {
        // On press, a field whose value parses to zero, such as 0, is emptied so typing replaces
        // it. Returns false so the EditText still handles the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(mEtPrice.getText()) &&
                    Integer.parseInt(mEtPrice.getText().toString()) == 0) {
                mEtPrice.setText("");
            }
        }
        return false;
    }

    @OnClick(R.id.mBtConfirm)
    public void onMBtConfirmClicked() {
        // An entered value equal to the stored price exits without a request; an empty field with
        // a stored price of 0 also just exits with 0; an empty field with a stored price such as
        // 20 sends 0 as the new price. Any other entered value is sent to the presenter.
        if (!TextUtils.isEmpty(mEtPrice.getText())) {
            int price= Integer.parseInt(mEtPrice.getText().toString());
            if (price!=this.price){
                presenter.updateVoiceChatPrice(AppLike.selfUid(), price);
            }
            else
            {
                onPriceSaved(this.price);
            }
        } else if (this.price==0) {
            onPriceSaved(0);
        } else {
            presenter.updateVoiceChatPrice(AppLike.selfUid(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        addToBackStack = args.getBoolean("isAddToBackStack");
    }

    @OnClick(R.id.mMBack)
    public void onMMBackClicked() {
        // Back mirrors onPriceSaved's exit but posts no event; the keyboard is hidden only on the
        // back-stack path.
        if (addToBackStack) {
            SoftKeyboardUtils.hideSoftInput(mEtPrice);
            controller.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast unless hosted by EditProfileActivity; controller is taken from that host.
        if (!(activity instanceof EditProfileActivity)) {
            throw new IllegalStateException("Parent activity must implement " +
                    "EditProfileController.");
        }
        controller = (EditProfileController) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach so the fragment holds no reference to the activity afterwards.
        controller = null;
    }
}
