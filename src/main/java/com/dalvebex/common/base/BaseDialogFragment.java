package com.dalvebex.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.net.RxUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Dialog fragment base: injects from the host activity's component, inflates the layout, sizes
 * and places the window, and keeps subscriptions until the view is destroyed.
 *
 * <p>Subclasses name their hooks in several ways (getLayoutId, getLayoutRes or getLayoutResId;
 * initView, initViews, bindViews or setupViews; ...): each name is honoured, the first in each
 * group falling back to the next.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final float DIM_AMOUNT = 0.5f;

    /** Where an anchored dialog stands beside its anchor view. */
    public static final int LOCATE_LEFT = 1;
    public static final int LOCATE_ABOVE = 2;
    public static final int LOCATE_RIGHT = 3;
    public static final int LOCATE_BELOW = 4;

    private static final String ARG_ANCHOR_X = "base_dialog_anchor_x";
    private static final String ARG_ANCHOR_Y = "base_dialog_anchor_y";
    private static final String ARG_ANCHOR_WIDTH = "base_dialog_anchor_width";
    private static final String ARG_ANCHOR_HEIGHT = "base_dialog_anchor_height";
    private static final String ARG_LOCATE = "base_dialog_locate";
    private static final String ARG_OFFSET_X = "base_dialog_offset_x";
    private static final String ARG_OFFSET_Y = "base_dialog_offset_y";

    /**
     * Set when dismissal is requested while not resumed; onResume then dismisses.
     */
    private volatile boolean dismissPending = false;

    private CompositeSubscription subscriptions;

    // ----- anchoring -----

    /**
     * Arguments that show the dialog beside anchor (LOCATE_LEFT, _ABOVE, _RIGHT or _BELOW),
     * moved by offsetX and offsetY px, instead of at its gravity.
     */
    public static Bundle createAnchorArgs(View anchor, int locate, int offsetX, int offsetY) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Bundle args = new Bundle();
        args.putInt(ARG_ANCHOR_X, location[0]);
        args.putInt(ARG_ANCHOR_Y, location[1]);
        args.putInt(ARG_ANCHOR_WIDTH, anchor.getWidth());
        args.putInt(ARG_ANCHOR_HEIGHT, anchor.getHeight());
        args.putInt(ARG_LOCATE, locate);
        args.putInt(ARG_OFFSET_X, offsetX);
        args.putInt(ARG_OFFSET_Y, offsetY);
        return args;
    }

    public static Bundle createAnchorArguments(View anchor, int locate, int offsetX, int offsetY) {
        return createAnchorArgs(anchor, locate, offsetX, offsetY);
    }

    public static Bundle createArguments(View anchor, int locate, int offsetX, int offsetY) {
        return createAnchorArgs(anchor, locate, offsetX, offsetY);
    }

    public static Bundle buildArguments(View anchor, int locate, int offsetX, int offsetY) {
        return createAnchorArgs(anchor, locate, offsetX, offsetY);
    }

    public static Bundle buildAnchorArguments(View anchor, int locate, int offsetX, int offsetY) {
        return createAnchorArgs(anchor, locate, offsetX, offsetY);
    }

    public static Bundle buildPopupArgs(View anchor, int locate, int offsetX, int offsetY) {
        return createAnchorArgs(anchor, locate, offsetX, offsetY);
    }

    public static Bundle anchorArguments(View anchor, int locate, int offsetX, int offsetY) {
        return createAnchorArgs(anchor, locate, offsetX, offsetY);
    }

    /**
     * Places the window beside the anchor named in the arguments; false when there is none.
     */
    private boolean placeAtAnchor(Window window) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_LOCATE)) {
            return false;
        }
        View content = window.getDecorView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorX = args.getInt(ARG_ANCHOR_X);
        int anchorY = args.getInt(ARG_ANCHOR_Y);
        int x;
        int y;
        switch (args.getInt(ARG_LOCATE)) {
            case LOCATE_LEFT:
                x = anchorX - width;
                y = anchorY;
                break;
            case LOCATE_ABOVE:
                x = anchorX;
                y = anchorY - height;
                break;
            case LOCATE_RIGHT:
                x = anchorX + args.getInt(ARG_ANCHOR_WIDTH);
                y = anchorY;
                break;
            default:
                x = anchorX;
                y = anchorY + args.getInt(ARG_ANCHOR_HEIGHT);
                break;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x + args.getInt(ARG_OFFSET_X);
        params.y = y + args.getInt(ARG_OFFSET_Y);
        window.setAttributes(params);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return true;
    }

    // ----- injection -----

    protected void injectDependencies() {
        initInjector();
    }

    protected void initInjector() {
        injectComponent();
    }

    protected void injectComponent() {
        initializeInjector();
    }

    protected void initializeInjector() {
        inject();
    }

    protected void inject() {
        setupComponent();
    }

    protected void setupComponent() {
        setupInjection();
    }

    protected void setupInjection() {
        onInitInjector();
    }

    protected void onInitInjector() {
    }

    /**
     * The host activity must implement HasComponent with a component of componentType.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    // ----- layout and views -----

    protected int getLayoutId() {
        return getLayoutRes();
    }

    protected int getLayoutRes() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView(View view) {
        initViews(view);
    }

    protected void initViews(View view) {
        bindViews(view);
    }

    protected void bindViews(View view) {
        setupViews(view);
    }

    protected void setupViews(View view) {
        populateViews(view);
    }

    protected void populateViews(View view) {
        setUpViews(view);
    }

    protected void setUpViews(View view) {
        onViewCreated(view);
    }

    protected void onViewCreated(View view) {
    }

    /**
     * Runs once the component is injected, to set up the presenter.
     */
    protected void initPresenter() {
    }

    /**
     * Runs once the component is injected, before any view exists.
     */
    protected void onPrepare() {
    }

    protected void initData() {
        setupData();
    }

    protected void setupData() {
    }

    protected void initListeners() {
        setupListeners();
    }

    protected void setupListeners() {
    }

    // ----- window -----

    protected int getDialogWidth() {
        return getWidth();
    }

    protected int getWidth() {
        return getWindowWidth();
    }

    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return getHeight();
    }

    protected int getHeight() {
        return getWindowHeight();
    }

    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return getDialogGravity();
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    protected float getDimAmount() {
        return isDimEnabled() ? DIM_AMOUNT : 0f;
    }

    protected boolean isDimEnabled() {
        return true;
    }

    /**
     * A window animation style, or 0 for none.
     */
    protected int getAnimStyle() {
        return getAnimationStyle();
    }

    protected int getAnimationStyle() {
        return 0;
    }

    /**
     * A full-screen dialog fills the window whatever width and height say.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isCancelableOnTouchOutside() {
        return isCanceledOnTouchOutside();
    }

    protected boolean isCanceledOnTouchOutside() {
        return isCancelableOutside();
    }

    protected boolean isCancelableOutside() {
        return cancelOnTouchOutside();
    }

    protected boolean cancelOnTouchOutside() {
        return isCancelOutside();
    }

    protected boolean isCancelOutside() {
        return shouldCancelOnTouchOutside();
    }

    protected boolean shouldCancelOnTouchOutside() {
        return true;
    }

    /**
     * False keeps the dialog up on back press and touch outside.
     */
    protected boolean isDialogCancelable() {
        return cancelable();
    }

    protected boolean cancelable() {
        return true;
    }

    /**
     * Runs before the window is sized and placed.
     */
    protected void onPreShow() {
    }

    /**
     * Runs after the window is sized and placed, for window settings of the subclass's own.
     */
    protected void setupWindow() {
    }

    protected void onDialogShown() {
        onShown();
    }

    protected void onShown() {
    }

    /**
     * Runs when the dialog has gone.
     */
    protected void onPostDismiss() {
    }

    // ----- release -----

    protected void releaseResources() {
        releaseReferences();
    }

    protected void releaseReferences() {
        releaseViews();
    }

    protected void releaseViews() {
        release();
    }

    protected void release() {
        releaseState();
    }

    protected void releaseState() {
        onViewDestroyed();
    }

    protected void onViewDestroyed() {
        releaseListener();
    }

    protected void releaseListener() {
    }

    // ----- subscriptions -----

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * One click per view and second; errors go to RxUtils.IgnoreErrorProcessor.
     */
    protected void addClickListener(View view, Action1<Void> action1) {
        addSubscription(RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, RxUtils.IgnoreErrorProcessor));
    }

    protected void unsubscribeClicks() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * Dismissing outside the resumed state is deferred to onResume.
     */
    public void dismissDialog() {
        if (isResumed()) {
            dismissAllowingStateLoss();
        } else {
            dismissPending = true;
        }
    }

    // ----- lifecycle -----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        initPresenter();
        onPrepare();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(isDialogCancelable());
        getDialog().setCanceledOnTouchOutside(isDialogCancelable() && isCancelableOnTouchOutside());
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
        initListeners();
        initData();
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the window settings below apply after that.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        onPreShow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        if (getAnimStyle() != 0) {
            params.windowAnimations = getAnimStyle();
        }
        window.setAttributes(params);
        if (isFullScreen()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setLayout(getDialogWidth(), getDialogHeight());
        }
        if (!placeAtAnchor(window)) {
            window.setGravity(getGravity());
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setupWindow();
        onDialogShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dismissPending) {
            dismissPending = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onPostDismiss();
    }

    @Override
    public void onDestroyView() {
        unsubscribeClicks();
        releaseResources();
        super.onDestroyView();
    }
}
