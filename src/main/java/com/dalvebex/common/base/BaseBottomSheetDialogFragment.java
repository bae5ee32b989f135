/*
 * Base for bottom sheet dialogs: a subclass supplies a layout id (or -1), and onCreateView
 * inflates it without attaching it to the container. onViewCreated then calls initData, binds
 * ButterKnife fields to the view and calls initViews, in that order. RxJava subscriptions
 * registered through addSubscription are collected in one shared composite. onDestroyView calls
 * releaseViews and then unsubscribes and drops them all, so nothing outlives the view.
 */
package com.dalvebex.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalvebex.common.di.HasComponent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Null until the first addSubscription call, and reset to null by clearSubscriptions so the
     * next view lifetime starts with a fresh composite.
     */
    private CompositeSubscription mCompositeSubscription = null;

    // -1 falls back to the default dialog content view
    protected abstract int getLayoutId();

    protected abstract void releaseViews();

    protected abstract void initViews(View view);

    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
        clearSubscriptions();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId is called twice here, so it should return the same value each time.
        return getLayoutId() == -1 ? super.onCreateView(inflater, container, savedInstanceState) :
                inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before ButterKnife.bind, so @BindView fields are still unset inside it;
        // only initViews may touch them.
        initData();
        ButterKnife.bind(this, view);
        initViews(view);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the superclass show is printed and swallowed, so the caller gets no
        // signal when the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected <C> C getComponent(Class<C> componentType) {
        // The hosting context must implement HasComponent, or this cast throws ClassCastException;
        // the second cast throws if the component is not of componentType.
        return componentType.cast(((HasComponent) getContext()).getComponent());
    }

    protected void addSubscription(Subscription subscription) {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so a
        // new one is created after clearSubscriptions or any earlier unsubscribe.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void clearSubscriptions() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
