/*
 * A bottom dialog where the user picks a gender and an age range for a filtered match. Confirming
 * launches MatchGameActivity with those choices as MatchParams. The male and female flags act as
 * mutually exclusive toggles. leftCount is reloaded from privilegeApi on each onResume, and
 * together with the current choices it decides whether OK is enabled. The gender toggles and both
 * age fields all lead to updateOkButton. On confirm, the filter is saved as JSON under
 * PREF_MATCH_CHOISE. initView restores it, so the dialog reopens with the last choice.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PrefUtils;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.privilege.types.MatchFilterLeftCount;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.vip.VipActivity;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchSelectFragment extends BaseDialogFragment implements TextWatcher {

    /**
     * After either repaint method runs, at most one of the two flags is true. Both false means no
     * gender preference.
     */
    boolean male;
    boolean female;
    /**
     * This starts at 0, so OK stays disabled until onLeftCountLoaded stores the real count.
     */
    int leftCount;

    @BindView(R.id.mGenderMaleTV)
    TextView mGenderMaleTV;
    @BindView(R.id.mGenderFemaleTV)
    TextView mGenderFeMaleTV;

    @BindView(R.id.ok)
    Button ok;

    @BindView(R.id.age_1)
    EditText mAge1;
    @BindView(R.id.age_2)
    EditText mAge2;

    @BindView(R.id.match_num)
    TextView mMatchLeftCount;

    @BindView(R.id.match_vip_tips)
    AutoLinkStyleTextView mNormalTips;

    @Inject
    PrivilegeApi privilegeApi;

    @Inject
    EventBus eventBus;

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mGenderMaleTV)
    public void onGenderMaleClick() {
        // The flag is toggled before the repaint, and the repaint may clear the opposite flag
        // before updateOkButton reads both.
        male = !male;
        updateMaleButton();
        updateOkButton();
    }

    private void updateMaleButton() {
        int rid = 0;
        int tid = 0;
        int bid = 0;
        // Each of the three resources is chosen by the same flag: the selected versions when true,
        // the normal versions when false.
        rid = male ? R.drawable.icon_male : R.drawable.match_male;
        tid = male ? R.color.white : R.color.match_text_color;
        bid = male ? R.drawable.shape_my_info_male : R.drawable.shape_my_info_male_normal;
        mGenderMaleTV.setCompoundDrawablesWithIntrinsicBounds(rid, 0, 0, 0);
        mGenderMaleTV.setBackgroundResource(bid);
        mGenderMaleTV.setTextColor(getResources().getColor(tid));

        // Selecting male clears female and repaints it. updateFemaleButton then finds the two
        // flags no longer both true, so it does not call back into this method.
        if (male && female) {
            female = false;
            updateFemaleButton();
        }
    }

    @OnClick(R.id.mGenderFemaleTV)
    public void onGenderFemaleClick() {
        female = !female;
        updateFemaleButton();
        updateOkButton();
    }

    private void updateFemaleButton() {
        int rid = 0;
        int tid = 0;
        int bid = 0;
        rid = female ? R.drawable.icon_female : R.drawable.match_female;
        tid = female ? R.color.white : R.color.match_text_color;
        bid = female ? R.drawable.shape_my_info_female : R.drawable.shape_my_info_male_normal;
        mGenderFeMaleTV.setCompoundDrawablesWithIntrinsicBounds(rid, 0, 0, 0);
        mGenderFeMaleTV.setBackgroundResource(bid);
        mGenderFeMaleTV.setTextColor(getResources().getColor(tid));

        // This mirrors updateMaleButton: selecting female clears male and repaints it.
        if (male && female) {
            male = false;
            updateMaleButton();
        }
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        MatchGameActivity.MatchParams matchParams = new MatchGameActivity.MatchParams();
        MatchFilter matchFilter = new MatchFilter();
        matchFilter.male = male;
        matchFilter.female = female;

        // The gender code is 3 when the two flags are equal (neither is selected in practice), 2
        // for female only and 1 for male only.
        int gender = 3;
        if (male != female) {
            gender = female ? 2 : 1;
        }

        // Empty fields fall back to 0 and 99 for the request. matchFilter keeps -1 for them, so
        // the saved filter restores them as blank.
        int age1 = 0;
        int age2 = 99;
        if (!TextUtils.isEmpty(mAge1.getText().toString())) {
            age1 = Integer.parseInt(mAge1.getText().toString());
            matchFilter.age1 = age1;
        }

        if (!TextUtils.isEmpty(mAge2.getText().toString())) {
            age2 = Integer.parseInt(mAge2.getText().toString());
            matchFilter.age2 = age2;
        }

        // Reversed ages are swapped for the request, so entries of 40 and 20 become minAge 20 and
        // maxAge 40. matchFilter was filled before the swap and keeps the order as entered.
        if (age1 > age2) {
            int t = age1;
            age1 = age2;
            age2 = t;
        }

        // The filter is saved before the activity starts, so restoreFilter sees it on the next
        // open.
        PrefUtils.putString("PREF_MATCH_CHOISE", matchFilter.toJson());

        matchParams.gender = gender;
        matchParams.minAge = age1;
        matchParams.maxAge = age2;
        Intent intent = MatchGameActivity.newIntent(getContext(), null, matchParams);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        dismissAllowingStateLoss();
    }

    /**
     * OK is disabled when no filtered matches remain. Otherwise, any gender choice enables it, and
     * failing that, at least one non-empty age field does. For example, leftCount 2 with no gender
     * and age1 "18" enables it.
     */
    private void updateOkButton() {
        if (leftCount <= 0) {
            ok.setEnabled(false);
            return;
        }

        if (male || female) {
            ok.setEnabled(true);
            return;
        }

        String age1 = mAge1.getText().toString();
        String age2 = mAge2.getText().toString();
        if (TextUtils.isEmpty(age1) && TextUtils.isEmpty(age2)) {
            ok.setEnabled(false);
        } else {
            ok.setEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void setupInjection() {
        getComponent(FeedComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_select;
    }

    @Override
    protected void initView(View view) {
        // restoreFilter runs before the watchers are attached, so its setText calls do not trigger
        // afterTextChanged; it calls updateOkButton itself.
        restoreFilter();
        mAge1.addTextChangedListener(this);
        mAge2.addTextChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, including a return from VipActivity, so the tip and the count
        // reflect the current VIP state.
        setupVipTips();
        loadLeftCount();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit to either age field re-evaluates OK.
        updateOkButton();
    }

    @Override
    protected void releaseResources() {

    }

    private void setupVipTips() {
        if (!App.isVip()) {
            // The int passed to the callback is ignored by openVip.
            mNormalTips.setOnClickCallBack(this::openVip);
        } else {
            mNormalTips.setVisibility(View.GONE);
        }
    }

    /* package */ void openVip(int data) {
        startActivity(VipActivity.newIntent(getContext().getApplicationContext()));
    }

    private void restoreFilter() {
        // An empty default means nothing was saved yet, so the flags stay false and the fields
        // stay blank.
        String choise = PrefUtils.getString("PREF_MATCH_CHOISE", "");
        if (!TextUtils.isEmpty(choise)) {
            MatchFilter filter = new MatchFilter(choise);
            male = filter.male;
            female = filter.female;
            // Both repaints run. If the stored JSON had both flags true, updateMaleButton would
            // clear female.
            updateMaleButton();
            updateFemaleButton();

            // -1 marks an age that was left blank. setSelection puts the cursor after the restored
            // digits.
            if (filter.age1 != -1) {
                mAge1.setText(String.valueOf(filter.age1));
                mAge1.setSelection(String.valueOf(filter.age1).length());
            }

            if (filter.age2 != -1) {
                mAge2.setText(String.valueOf(filter.age2));
                mAge2.setSelection(String.valueOf(filter.age2).length());
            }

            updateOkButton();
        }
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void loadLeftCount() {
        Subscription self = privilegeApi.matchFilterLeftCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLeftCountLoaded, RxUtils.IgnoreErrorProcessor);
        addSubscription(self);
    }

    /* package */ void onLeftCountLoaded(MatchFilterLeftCount data) {
        // This callback skips all UI work once the fragment is detached, since the result can
        // arrive late.
        if (!isDetached()) {
            leftCount = data.match_filter_left_count();

            // A VIP user sees the formatted number. Others see one of two fixed messages,
            // depending on whether any matches remain.
            if (App.isVip()) {
                mMatchLeftCount.setText(getString(R.string.match_num_format, data.match_filter_left_count()));
            } else {
                mMatchLeftCount.setText(leftCount > 0 ? R.string.match_num_tips_normal_1 : R.string.match_num_tips_normal_2);
            }

            // leftCount has just changed, so the OK state is re-evaluated.
            updateOkButton();
        }
    }

    /**
     * This is the saved form of the dialog's choices, stored as JSON; -1 for an age means the
     * field was left blank.
     */
    class MatchFilter {
        boolean male;
        boolean female;
        int age1 = -1;
        int age2 = -1;

        public MatchFilter() {

        }

        /**
         * Missing keys default to false and -1. Malformed JSON is swallowed, which leaves the
         * field defaults in place.
         */
        public MatchFilter(String jsonString) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                male = jsonObject.optBoolean("male");
                female = jsonObject.optBoolean("female");
                age1 = jsonObject.optInt("age1", -1);
                age2 = jsonObject.optInt("age2", -1);
            } catch (JSONException e) {
            }
        }

        /**
         * Booleans and ints are written under the same keys that the JSON constructor reads.
         */
        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("male", male);
                jsonObject.put("female", female);
                jsonObject.put("age1", age1);
                jsonObject.put("age2", age2);
            } catch (JSONException e) {
            }
            return jsonObject.toString();
        }
    }
}
