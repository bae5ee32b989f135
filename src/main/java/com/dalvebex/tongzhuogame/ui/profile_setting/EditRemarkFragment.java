/*
 * Lets the user edit a remark, at most 20 characters long, for another user identified by uid.
 * When the views are bound it asks the presenter for the current remark. The remark comes back
 * through showRemarkError, which fills the field if it is still empty. A text watcher keeps the
 * save button enabled only while the trimmed text differs from that loaded remark. Save sends the
 * trimmed text to updateRemark; on success showRemark posts an UpdateRemarkEvent and pops back
 * through the host ProfileSettingController, while a failure only logs. The host activity must
 * implement ProfileSettingController, or attaching throws.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.EditRemarkPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.RemarkView;
import com.dalvebex.tongzhuogame.ui.profile_setting.q0.ProfileSettingComponent;
import com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditRemarkFragment extends BaseFragment<RemarkView, EditRemarkPresenterContract> implements RemarkView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mEtRemark)
    ClearableEditText mEtRemark;
    /**
     * Target user id, read from the "uid" argument in onCreate; getLong gives 0 if the key is
     * absent.
     */
    long uid;
    /**
     * Last remark delivered by the presenter, and the value the save button is compared against.
     * Before any load it is empty, so the button enables as soon as non-blank text is typed.
     */
    String remark = "";
    /**
     * Set in onAttach and cleared in releaseHolders; the title bar handlers and showRemark
     * dereference it without a null check.
     */
    private ProfileSettingController controller;

    /**
     * Stores uid under the same "uid" key that onCreate reads back.
     */
    public static EditRemarkFragment newInstance(long uid) {
        EditRemarkFragment fragment = new EditRemarkFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_remark;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The fields and the presenter both come from the ProfileSettingComponent exposed by the
        // host; the presenter must be set here before bindViews calls loadRemark on it.
        ProfileSettingComponent component = getComponent(ProfileSettingComponent.class);
        component.injectEditRemarkFragment(this);
        presenter = component.getRemarkPresenter();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        controller = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast at attach time, so later controller calls need no type check.
        if (activity instanceof ProfileSettingController) {
            controller = (ProfileSettingController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileSettingController.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        uid = getArguments().getLong("uid");
    }

    @Override
    protected void bindViews(@NonNull View view) {
        super.bindViews(view);
        // Back goes through the controller, so it either pops this fragment off the back stack or
        // finishes the activity; the keyboard is hidden afterwards.
        mTitleBar.setLeftButtonClickListener(view1 -> {
            controller.popBack();
            SoftKeyboardUtils.hideSoftInput(mEtRemark);
        });
        // Disabled until the text watcher sees text that differs from the stored remark.
        mTitleBar.setRightButtonEnable(false);

        // The result arrives asynchronously in showRemarkError; nothing is called back if the
        // remark is empty or the load fails.
        presenter.loadRemark(uid);
        // LengthFilter truncates any typed or pasted input beyond 20 characters.
        mEtRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Saving is only enabled while the text differs from the stored remark
        addSubscription(mEtRemark.textChanges().subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        cs -> {
                        // Example: with remark "Bob", typing "Bob " trims to "Bob" and keeps save
                        // disabled, while "Bobby" enables it.
                        mTitleBar.setRightButtonEnable(
                                !TextUtils.equals(cs.toString().trim(), remark));
                },
                        RxUtils.IgnoreErrorProcessor));

        mTitleBar.setRightButtonClickListener(v -> {
            // Uses the same trim as the enable check, so what is saved is exactly what was
            // compared.
            presenter.updateRemark(uid, mEtRemark.getText().toString().trim());
        });
        // The keyboard opens 400 ms later; by then the view may have been unbound, which sets
        // mEtRemark to null, hence the check.
        mEtRemark.postDelayed(
                () -> {
            if (mEtRemark != null) {
                mEtRemark.showSoftInput();
            }
        }, 400);
    }

    /**
     * Receives the remark loaded by loadRemark and records it as the comparison baseline. The
     * field is only filled if the user has typed nothing yet, so a late result never overwrites
     * their edits. Setting the text fires the text watcher, which then sees equal values and
     * leaves save disabled. The caret is moved to the end for further typing.
     */
    @Override
    public void showRemarkError(String str) {
        remark = str;
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            mEtRemark.setText(str);
            mEtRemark.setSelection(mEtRemark.getText().length());
        }
    }

    /**
     * Called after a successful save with the saved text. Listeners are informed through the event
     * before the screen closes and the keyboard is hidden.
     */
    @Override
    public void showRemark(String remark) {
        eventBus.post(new UpdateRemarkEvent(uid, remark));
        controller.popBack();
        SoftKeyboardUtils.hideSoftInput(mEtRemark);
    }

    /**
     * Called when the save result is unsuccessful or the request errors; it only logs, so the
     * screen stays open with the text intact for another try.
     */
    @Override
    public void onRemarkSaved() {
        timber.log.Timber.e("update user remark error");
    }
}
