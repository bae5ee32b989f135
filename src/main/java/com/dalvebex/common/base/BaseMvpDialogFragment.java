/*
 * Base dialog fragment for MVP views that manages its presenter itself. onViewCreated runs
 * initView, obtains a presenter through createPresenter when none is set, attaches it, binds views
 * and registers on the EventBus. onDestroyView detaches the presenter and clears subscriptions,
 * and onDestroy unregisters from the bus. onStart styles the window with the size, gravity and dim
 * amount that subclasses supply. dismissDialog defers dismissal to the next onResume when the
 * fragment is not resumed, and progress calls go to a host BaseActivity.
 */
package com.dalvebex.common.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.net.RxUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpDialogFragment<P extends MvpPresenter> extends DialogFragment implements MvpView {

    /**
     * Set by dismissDialog when not resumed; volatile so a write from another thread is visible to
     * onResume.
     */
    private volatile boolean dismissPending = false;

    protected P presenter;

    /**
     * Null until the first addSubscription, and null again after clearSubscriptions.
     */
    private CompositeSubscription subscriptions = null;

    private static final int FEATURE_NO_TITLE = 1;

    /**
     * Dims the window behind the dialog on a scale from 0 (none) to 1 (opaque); overridable
     * through getDimAmount.
     */
    private static final float DIM_AMOUNT = 0.2f;

    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    protected abstract void initView();

    protected abstract @LayoutRes int getLayoutId();

    protected abstract void bindViews(View view);

    /**
     * getWidth and getHeight go to Window.setLayout in onStart, so each is a pixel size or a
     * LayoutParams constant such as MATCH_PARENT.
     */
    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract @NonNull
    EventBus getEventBus();

    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    protected boolean isBackPressCancelable() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called by onViewCreated only while presenter is null; this default returns that same field,
     * so without an override onViewCreated throws NullPointerException.
     */
    @NonNull
    protected P createPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        // Allowed only under Robolectric, otherwise throws IllegalAccessError; since presenter is
        // then non-null, onViewCreated reuses it instead of calling createPresenter.
        if (!AppVersionUtils.isRobolectric()) {
            throw new IllegalAccessError("setPresenterForUnitTest() should only used in unit tests!");
        }
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    /**
     * Dismisses with state loss only while resumed; otherwise the request is remembered and
     * carried out in onResume.
     */
    public void dismissDialog() {
        if (isResumed()) {
            dismissAllowingStateLoss();
        } else {
            dismissPending = true;
        }
    }

    protected void clearSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Nulled so addSubscription builds a fresh container, because adding to an unsubscribed
        // CompositeSubscription unsubscribes the addition immediately.
        subscriptions = null;
    }

    /**
     * Hook run last in onDestroyView, after the presenter detach and subscription cleanup.
     */
    protected void onViewDestroyed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the presenter field outlives configuration changes and onViewCreated
        // reattaches it instead of creating another.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses are ignored when isBackPressCancelable returns false; touch-outside
        // dismissal is governed separately by isCanceledOnTouchOutside.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (isBackPressCancelable()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be requested before the dialog gets its content view, which DialogFragment sets
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(FEATURE_NO_TITLE);

        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps registration across view
        // recreation; the isRegistered check in onViewCreated prevents a second register.
        if (getEventBus().isRegistered(this)) {
            getEventBus().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes getRetainInstance(), true after onCreate, telling the presenter the instance is
        // kept for the next view.
        presenter.detachView(getRetainInstance());
        clearSubscriptions();
        onViewDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dismissPending) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart has shown the dialog, so the attributes below apply to the live
        // window.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
        window.setLayout(getWidth(), getHeight());
        window.setGravity(getGravity());
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // hide the title divider some platform dialogs draw
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such id, so the > 0 check skips the
        // lookup.
        int dividerId = resources.getIdentifier("titleDivider", "id", "android");
        if (dividerId > 0) {
            View divider = getDialog().findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

        // Created only when absent, so a presenter kept by the retained instance or set by
        // setPresenter is reused.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter == null) {
                throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
            }
        }
        presenter.attachView(this);

        bindViews(view);

        // The isRegistered check avoids the exception EventBus throws on a second register; other
        // EventBusExceptions, such as one for a class without @Subscribe methods, are ignored.
        if (!getEventBus().isRegistered(this)) {
            try {
                getEventBus().register(this);
            } catch (EventBusException ignored) {
            }
        }
    }

    protected void addSubscription(Subscription subscription) {
        // A fresh container replaces a missing one or one already unsubscribed, for example after
        // clearSubscriptions.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected void addClickListener(View view, Action1<Void> action1) {
        // throttleFirst(1 s): clicks at 0, 400 and 1200 ms run action1 at 0 and 1200 only, on the
        // main thread, with errors sent to RxUtils.IgnoreErrorProcessor.
        addSubscription(RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, RxUtils.IgnoreErrorProcessor));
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

    public void stopProgress(boolean result) {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopProgress(result);
        }
    }
}
