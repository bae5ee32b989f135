/*
 * A bottom-sheet dialog that offers two ways to start a match. The filtered path opens
 * MatchSelectFragment right away. The random path first asks privilegeApi how many random matches
 * are left. If the count is positive, it starts MatchGameActivity with no filter; otherwise it
 * shows a TipsFragment of TYPE_NONE. Every path that leaves this sheet dismisses it after handing
 * off. The count request is registered through addSubscription. privilegeApi is filled by
 * setupInjection through FeedComponent, which has to happen before a random click can work.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.privilege.types.MatchRandomLeftCount;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class MatchSelectFirstFragment extends BaseDialogFragment {

    /**
     * This field is set by setupInjection and is read only in loadMatchRandom.
     */
    @Inject
    PrivilegeApi privilegeApi;

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        dismissAllowingStateLoss();
    }


    @OnClick(R.id.match_select)
    public void onMatchSelectClick() {
        MatchSelectFragment selectFragment = new MatchSelectFragment();
        // The manager is read before this dialog is dismissed below.
        FragmentManager fragmentManager = getFragmentManager();
        // If the new dialog is a DialogFragment, the show call goes through
        // VdsAgent.showDialogFragment with the same manager and the tag "select".
        if (!(selectFragment instanceof DialogFragment)) {
            selectFragment.show(fragmentManager, "select");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) selectFragment, fragmentManager, "select");
        }
        // Dismissing allows state loss, so closing does not throw even when the host state has
        // already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.match_random)
    public void onMatchRandomClick() {
        // A click does not start a match directly; the decision waits for the server count.
        loadMatchRandom();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists by the time onCreateView runs, so its window animation can be
        // set before the base class builds the view.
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
        return R.layout.fragment_match_select_first;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    private void loadMatchRandom() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the callback shows fragments and starts an activity. Errors go to
        // RxUtils.IgnoreErrorProcessor, so on failure onMatchRandomCountLoaded never runs.
        Subscription self = privilegeApi.matchRandomLeftCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMatchRandomCountLoaded, RxUtils.IgnoreErrorProcessor);
        addSubscription(self);
    }

    /* package */ void onMatchRandomCountLoaded(MatchRandomLeftCount data) {
        // The result can arrive after the fragment is detached; in that case no UI work is done.
        if (!isDetached()) {
            Timber.e("matchFilterLeftCount = " + data);
            // For example, a left_count of 3 starts the game, while 0 or less shows the tips
            // dialog.
            if (data.left_count() > 0) {
                startMatchGame();
            } else {
                // setType is called before show, so TipsFragment.initView sees TYPE_NONE when it
                // fills its text.
                TipsFragment fragment = new TipsFragment().setType(TipsFragment.TYPE_NONE);
                FragmentManager fragmentManager = getFragmentManager();
                if (!(fragment instanceof DialogFragment)) {
                    fragment.show(fragmentManager, "tips");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) fragment, fragmentManager, "tips");
                }
                dismissAllowingStateLoss();
            }
        }
    }

    private void startMatchGame() {
        // Null is passed where MatchSelectFragment.onOkClick passes MatchParams, so the game
        // starts with no gender or age filter.
        Intent intent = MatchGameActivity.newIntent(getContext(), null, null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        dismissAllowingStateLoss();
    }
}
