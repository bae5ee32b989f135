/*
 * Covers a content area with one of three panels: loading, empty or error. The constructor reads
 * texts, icons and touch handling from XML and falls back to string resources for any missing
 * text. It then inflates the layout and binds its views, leaving the loading panel showing.
 * showEmpty and showError inflate their ViewStub the first time they run, fill in the stored text
 * and icon, and hide the other panels; showLoading hides both and shows the loading panel again.
 * Setters only store values, which take effect on the next show call; setLoadText and setLoadColor
 * are the exceptions and change the loading panel at once.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.wang.avi.AVLoadingIndicatorView;

import rx.functions.Action0;

public class EmptyView extends FrameLayout {

    /**
     * Set by the first showEmpty or showError that inflates the matching stub. Each is null until
     * then, which is why the other show methods check it before hiding it.
     */
    View emptyView;
    View errorView;
    @BindView(R.id.mErrorStub)
    ViewStub mErrorStub;
    @BindView(R.id.mTvText)
    TextView mTvText;
    @BindView(R.id.mEmptyStub)
    ViewStub mEmptyStub;
    @BindView(R.id.mLoadView)
    View mLoadView;
    @BindView(R.id.mAVLoadingIndicatorView)
    AVLoadingIndicatorView mAVLoadingIndicatorView;

    private Action0 errorRetryCallback;
    private Action0 completeGoCallback;
    private String loadText;
    private String errorText;
    private String emptyText;
    private String emptyButtonText;
    /**
     * Drawable ids for the two images. -1, the value read when the XML attribute is missing, hides
     * the image.
     */
    private int errorIcon;
    private int emptyIcon;

    private boolean interceptTouch;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
                interceptTouch = typedArray.getBoolean(R.styleable.EmptyView_ev_interceptTouch, false);
                loadText = typedArray.getString(R.styleable.EmptyView_ev_loadText);
                errorText = typedArray.getString(R.styleable.EmptyView_ev_errorText);
                emptyText = typedArray.getString(R.styleable.EmptyView_ev_emptyText);
                emptyButtonText = typedArray.getString(R.styleable.EmptyView_ev_emptyButtonText);
                errorIcon = typedArray.getResourceId(R.styleable.EmptyView_ev_errorIcon, -1);
                emptyIcon = typedArray.getResourceId(R.styleable.EmptyView_ev_emptyIcon, -1);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        } else {
            interceptTouch = false;
        }

        initLayout();
    }

    private void initLayout() {

        // An empty or null text from XML falls back to the app's loading, error or no-data string
        // resource.
        if (TextUtils.isEmpty(loadText)) {
            loadText = getResources().getString(R.string.loading);
        }
        if (TextUtils.isEmpty(errorText)) {
            errorText = getResources().getString(R.string.text_load_error_hint);
        }
        if (TextUtils.isEmpty(emptyText)) {
            emptyText = getResources().getString(R.string.load_no_data);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.ui_empty_layout, this);
        // Binds into this view's own fields, with the view itself as the root to search, so every
        // @BindView id must exist in ui_empty_layout or binding throws.
        ButterKnife.bind(this, this);

        mTvText.setText(loadText);
    }

    public void showEmpty() {
        // A ViewStub is removed from its parent when it is inflated, so a non-null parent means
        // the empty layout has not been inflated yet.
        if (mEmptyStub.getParent() != null || emptyView == null) {
            emptyView = mEmptyStub.inflate();
        }
        TextView mTvEmpty = (TextView) emptyView.findViewById(R.id.mTvEmpty);
        if (mTvEmpty != null) {
            mTvEmpty.setText(emptyText);
        }

        ImageView imageView = (ImageView) emptyView.findViewById(R.id.mIvEmpty);
        if (imageView != null) {
            if (emptyIcon == -1) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(emptyIcon);
            }
        }

        TextView mBtGo = (TextView) emptyView.findViewById(R.id.mBtGo);
        // The action button shows only when button text has been set. Its listener reads
        // completeGoCallback at click time, so a callback set after showEmpty still works.
        if (!TextUtils.isEmpty(emptyButtonText)) {
            mBtGo.setVisibility(VISIBLE);
            mBtGo.setText(emptyButtonText);
            mBtGo.setOnClickListener(v -> {
                if (completeGoCallback != null) {
                    completeGoCallback.call();
                }
            });
        } else {
            mBtGo.setVisibility(GONE);
        }

        emptyView.setVisibility(VISIBLE);
        mLoadView.setVisibility(GONE);
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public void showError() {
        if (mErrorStub.getParent() != null || errorView == null) {
            errorView = mErrorStub.inflate();
            // The whole error view is the retry target. The callback is read when the view is
            // tapped, so setErrorRetryCallback works whether it is called before or after
            // showError.
            errorView.setOnClickListener(v -> {
                if (errorRetryCallback != null) {
                    errorRetryCallback.call();
                }
            });
        }
        TextView mTvError = (TextView) errorView.findViewById(R.id.mTvError);
        if (mTvError != null) {
            mTvError.setText(errorText);
        }

        ImageView imageView = (ImageView) errorView.findViewById(R.id.mIvError);
        if (imageView != null) {
            if (errorIcon == -1) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(errorIcon);
            }
        }

        errorView.setVisibility(VISIBLE);
        mLoadView.setVisibility(GONE);
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        // Panels switch only when loading is not already visible, so repeated calls leave the
        // views untouched.
        if (mLoadView.getVisibility() != VISIBLE) {
            if (errorView != null) {
                errorView.setVisibility(GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
            mLoadView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCompleteGoCallback(Action0 completeGoCallback) {
        this.completeGoCallback = completeGoCallback;
    }

    public void setEmptyButton(@StringRes int emptyButtonTxt) {
        setEmptyButton(getResources().getString(emptyButtonTxt));
    }

    public void setEmptyButton(String emptyButtonTxt) {
        this.emptyButtonText = emptyButtonTxt;
    }

    public void setEmptyIcon(@DrawableRes int emptyIcon) {
        this.emptyIcon = emptyIcon;
    }

    public void setEmptyLayout(@LayoutRes int layoutId) {
        // The layout can be changed only before the stub is inflated. After that the stub has been
        // replaced, its parent is null, and this throws.
        if (mEmptyStub.getParent() == null) {
            throw new RuntimeException("You should call setEmptyLayout before inflate");
        } else {
            mEmptyStub.setLayoutResource(layoutId);
        }
    }

    public void setEmptyText(@StringRes int emptyTxt) {
        setEmptyText(getResources().getString(emptyTxt));
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setErrorIcon(@DrawableRes int errorIcon) {
        this.errorIcon = errorIcon;
    }

    public void setErrorLayout(@LayoutRes int layoutId) {
        if (mErrorStub.getParent() == null) {
            throw new RuntimeException("You should call setErrorLayout before inflate");
        } else {
            mErrorStub.setLayoutResource(layoutId);
        }
    }

    public void setErrorRetryCallback(Action0 errorRetryCallback) {
        this.errorRetryCallback = errorRetryCallback;
    }

    public void setErrorText(@StringRes int errorTxt) {
        setErrorText(getResources().getString(errorTxt));
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    public void setLoadColor(int color) {
        mTvText.setTextColor(color);
        mAVLoadingIndicatorView.setIndicatorColor(color);
    }

    public void setLoadText(@StringRes int loadTxt) {
        setLoadText(getResources().getString(loadTxt));
    }

    public void setLoadText(String loadText) {
        this.loadText = loadText;
        mTvText.setText(loadText);
    }

    /**
     * Child views get a touch first. Returning true here consumes any touch that reaches this
     * view, so the views it covers never receive it; false lets the touch pass back up to the
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return interceptTouch;
    }

    /**
     * Drops the error view's retry listener, both inflated panels and both callbacks, so none of
     * them is reachable from this view afterwards.
     */
    private void clearViews() {
        if (errorView != null) {
            errorView.setOnClickListener(null);
        }
        errorView = null;
        emptyView = null;
        errorRetryCallback = null;
        completeGoCallback = null;
    }
}
