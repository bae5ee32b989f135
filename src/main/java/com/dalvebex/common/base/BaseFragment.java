/*
 * Base fragment for MVP screens that inflates an optional layout, binds views with ButterKnife,
 * and mirrors each overridden lifecycle callback into two channels: an RxLifecycle BehaviorSubject
 * behind bindToLifecycle, and a Navi emitter for added listeners. EventBus registration is made in
 * onViewCreated, and onDestroyView undoes it together with click subscriptions and registered view
 * holders. Lazy loading is shared between onViewCreated, setUserVisibleHint and the
 * pendingVisibleHint flag of child fragments, so onLazyLoad runs once, after the view is bound and
 * both this fragment and its parent are visible. Progress calls are forwarded to a host
 * BaseActivity.
 */
package com.dalvebex.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.R;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.AppVersionUtils;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionDelegate;
import com.github.piasy.safelyandroid.fragment.TransactionCommitter;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;
import com.trello.navi.model.ViewCreated;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements LifecycleProvider<FragmentEvent>, TransactionCommitter, NaviComponent {

    /**
     * Shared by handleTransaction, isCommitterResumed and onResume, which notifies it each time
     * the fragment resumes.
     */
    private final SupportFragmentTransactionDelegate transactionHelper = new SupportFragmentTransactionDelegate();

    /**
     * Holds the latest FragmentEvent and replays it to each new subscriber, so bindToLifecycle can
     * pick the matching end event even when bound mid-lifecycle.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Fans lifecycle callbacks out to Navi listeners added with addListener; each lifecycle
     * override forwards to it.
     */
    private final NaviEmitter eventHub = NaviEmitter.createFragmentEmitter();

    /**
     * Created in onCreate. removeSubscription, addClickListener, addFastClickListener and
     * unsubscribeClicks use it without a null check, so they need onCreate to have run.
     */
    private ClickSubscriptionHelper clickHelper;

    /**
     * Null when getLayoutId returns -1 or after releaseHolders; setUserVisibleHint does nothing
     * while it is null.
     */
    private View rootView;

    /**
     * Each holder is released, in insertion order, by releaseHolders during onDestroyView.
     */
    private List<BaseViewHolder2> holders = new ArrayList<>();

    /**
     * Only ever set to true and not cleared in onDestroyView, so a recreated view does not trigger
     * onLazyLoad a second time.
     */
    private boolean hasLazyLoaded;

    protected boolean isViewBound;

    /**
     * True when this fragment was visible but its parent was not. It is set in onViewCreated or by
     * the parent's propagateUserVisibleHint on hide, and cleared by the parent when it shows
     * again; while it is true, setUserVisibleHint(true) does not lazy-load.
     */
    private boolean pendingVisibleHint;

    // Called once, the first time the fragment's view is bound and visible to the user.
    protected void onLazyLoad() {

    }

    /**
     * Called from onCreate, before onCreateView, so bound views do not exist yet.
     */
    protected abstract void initView();

    /**
     * The bus this fragment registers on in onViewCreated and unregisters from in onDestroyView.
     */
    protected abstract @NonNull
    EventBus getEventBus();

    /**
     * Requires the host activity to implement HasComponent; otherwise the cast throws
     * ClassCastException, as does a component that is not of componentType.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    /**
     * Returns the delegate's safeCommit result; this fragment is passed as the
     * TransactionCommitter so the delegate can ask isCommitterResumed.
     */
    protected boolean handleTransaction(@NonNull FragmentTransaction transaction) {

        return transactionHelper.safeCommit(this, transaction);
    }

    @Override
    public final <T> void addListener(Event<T> event, Listener<T> listener) {

        eventHub.addListener(event, listener);
    }

    /**
     * Each progress method forwards only when the host is a BaseActivity; when detached,
     * getActivity() is null, instanceof is false and nothing happens.
     */
    public void showProgressRes(@StringRes int strId) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(strId);
        }
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {

        // Ends at the event paired with the latest one, e.g. bound after RESUME it completes on
        // PAUSE, and bound after CREATE_VIEW it completes on DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Not tracked before onCreate creates clickHelper; afterwards it is unsubscribed with the rest
     * in onDestroyView.
     */
    protected void addSubscription(Subscription subscription) {
        if (clickHelper != null) {
            clickHelper.addSubscription(subscription);
        }
    }

    protected void removeSubscription(Subscription subscription) {
        clickHelper.removeSubscription(subscription);
    }

    /**
     * One action per 1000 ms; addFastClickListener allows one per 500 ms.
     */
    protected void addClickListener(View view, Action1<Void> action) {
        clickHelper.addClickListener(view, action);
    }

    protected void addFastClickListener(View view, Action1<Void> action) {
        clickHelper.addFastClickListener(view, action);
    }

    /**
     * The fragment takes over the holder's lifetime: it is released and dropped in onDestroyView.
     */
    protected void addHolder(BaseViewHolder2 holder) {
        holders.add(holder);
    }

    @Override
    @NonNull
    public P createPresenter() {
        // Returns whatever the inherited presenter field already holds, such as one set by
        // setPresenterForUnitTest.
        return presenter;
    }

    protected void unsubscribeClicks() {

        // The helper nulls its container after unsubscribing, so listeners for a recreated view go
        // into a fresh one.
        clickHelper.unsubscribeAll();
    }

    @Override
    public final boolean handlesEvents(Event... events) {
        return eventHub.handlesEvents(events);
    }

    @Override
    public boolean isCommitterResumed() {
        return isResumed();
    }

    /**
     * Overrides must call super to keep the holder release and the rootView reset.
     */
    @CallSuper
    protected void releaseHolders() {

        for (int i = 0, z = holders.size(); i < z; i++) {
            holders.get(i).release();
        }
        holders.clear();

        // With rootView cleared, setUserVisibleHint ignores visibility changes until a new view is
        // inflated.
        rootView = null;
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ATTACH, CREATE, START and RESUME are emitted after super; PAUSE, STOP, DESTROY_VIEW,
        // DESTROY and DETACH are emitted before it, so bound streams end before the framework
        // tears down.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        eventHub.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so fields such as the presenter and
        // hasLazyLoaded keep their values.
        setRetainInstance(true);
        initView();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        eventHub.onCreate(savedInstanceState);
        // clickHelper exists only from here, after initView, so initView must not use the click or
        // subscription helpers.
        clickHelper = new ClickSubscriptionHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        eventHub.onCreateView(savedInstanceState);

        // Options menu participation is enabled for every subclass, even when no layout is
        // inflated.
        setHasOptionsMenu(true);
        // -1 is getLayoutId's default and means no view. Returning null makes the framework skip
        // onViewCreated, so no binding, EventBus registration or lazy load happens.
        if (getLayoutId() == -1) {
            return null;
        }
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        eventHub.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        eventHub.onDestroyView();

        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);

        super.onDestroyView();

        // Only unregisters when registered, since registration in onViewCreated may have failed
        // and been skipped.
        if (getEventBus() != null && getEventBus().isRegistered(this)) {
            getEventBus().unregister(this);
        }

        unsubscribeClicks();

        releaseHolders();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        eventHub.onDetach();
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        eventHub.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Any failure is logged and swallowed, so eventHub.onResume() still runs.
        try {
            transactionHelper.onResumed();
        } catch (Exception e) {
            Timber.e(e, "fragmentResume error");
        }

        eventHub.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        eventHub.onStart();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        eventHub.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews sets isViewBound, which the lazy-load check below depends on, so it must run
        // first.
        bindViews(view);

        if (getEventBus() != null && !getEventBus().isRegistered(this)) {
            // A failed registration, such as the EventBusException raised for a class without
            // @Subscribe methods, is swallowed so view setup continues.
            try {
                getEventBus().register(this);
            } catch (Throwable ignored) {
            }
        }

        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        eventHub.onViewCreated(new ViewCreated(view, savedInstanceState));

        // Example: a child created visible inside a hidden parent's pager sees the parent's hint
        // false, so it is marked pending instead of loading; the parent's
        // propagateUserVisibleHint(true) triggers the load later.
        if (isViewBound && getUserVisibleHint() && !hasLazyLoaded) {
            Fragment fragment = getParentFragment();
            if (fragment != null) {
                if (fragment.getUserVisibleHint()) {
                    hasLazyLoaded = true;
                    onLazyLoad();
                } else {
                    // parent is not visible yet; load once it becomes visible
                    pendingVisibleHint = true;
                }
            } else {
                hasLazyLoaded = true;
                onLazyLoad();
            }
        }
    }

    @Override
    public final <T> void removeListener(Listener<T> listener) {

        eventHub.removeListener(listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the view is created and bound, the hint is only stored by super; onViewCreated
        // then runs the lazy-load check itself.
        if (rootView == null || !isViewBound) {
            return;
        }

        // A pending child waits for its parent to clear the flag before it loads.
        if (isVisibleToUser && !hasLazyLoaded && !pendingVisibleHint) {
            hasLazyLoaded = true;
            onLazyLoad();
        }

        // Child fragments are only consulted while attached to an activity.
        if (getActivity() == null) return;

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Null or empty child lists end here.
        if (fragments == null || fragments.size() <= 0) return;

        propagateUserVisibleHint(isVisibleToUser, fragments);
    }

    // Passes visibility changes on to child fragments, remembering which ones were hidden by the parent.
    private void propagateUserVisibleHint(boolean isVisibleToUser, List<Fragment> fragments) {

        // Example: on hide, a visible child gets pending=true and hint false; on show, it gets
        // pending=false and then setUserVisibleHint(true), loading it if it never loaded. A child
        // already hidden before the parent hid is not marked, so it stays hidden.
        for (Fragment fragment : fragments) {

            // Only BaseFragment children carry the pending flag; other children are left alone.
            if (!(fragment instanceof BaseFragment)) continue;

            BaseFragment f = (BaseFragment) fragment;

            if (isVisibleToUser) {

                if (f.isPendingVisibleHint()) {
                    f.setPendingVisibleHint(false);
                    // The flag is cleared first so the child's own setUserVisibleHint passes its
                    // !pendingVisibleHint check and can lazy-load.
                    fragment.setUserVisibleHint(true);
                }

            } else {

                // Only children visible at hide time are marked, so the parent's next show
                // restores exactly those.
                if (f.getUserVisibleHint()) {
                    f.setPendingVisibleHint(true);
                    f.setUserVisibleHint(false);
                }
            }
        }
    }

    private boolean isPendingVisibleHint() {
        return pendingVisibleHint;
    }

    private void setPendingVisibleHint(boolean pending) {
        pendingVisibleHint = pending;
    }

    protected View getRootView() {
        return rootView;
    }

    /**
     * -1 means no layout; subclasses return a layout resource to have it inflated.
     */
    protected int getLayoutId() {
        return -1;
    }

    @CallSuper
    protected void bindViews(View view) {
        // Binds this fragment's annotated fields to views inside the inflated view.
        ButterKnife.bind(this, view);
        isViewBound = true;
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.statusBarColor);
    }

    public void showProgress(String tip) {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(tip);
        }
    }

    public void showProgress() {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    /**
     * False when the host is not a BaseActivity or the fragment is detached.
     */
    public boolean isLoadToastShowing() {
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isLoadToastShowing();
    }

    public void stopProgress(boolean result) {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopProgress(result);
        }
    }

    public void showProgressWithColors(@StringRes int strId, @ColorInt int bgColor, @ColorInt int textColor) {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(strId, bgColor, textColor);
        }
    }

    public void setPresenterForUnitTest(P presenter) {

        // Throws IllegalAccessError unless running under Robolectric; otherwise the injected
        // presenter is attached to getMvpView() at once.
        if (!AppVersionUtils.isRobolectric()) {
            throw new IllegalAccessError("setPresenterForUnitTest() should only used in unit tests!");
        }
        this.presenter = presenter;
        this.presenter.attachView(getMvpView());
    }
}
