/*
 * Coordinates a chat screen's bottom input panel, the soft keyboard and the message list so that
 * switching between them does not make the list jump. The Builder collects the activity, views and
 * listeners, and construction wires a debounced touch listener on the edit box and a layout
 * listener on the message list. showPanel, dismissPanel and collapse run 150 ms alpha animators.
 * Their start and end callbacks pin the message container to a fixed height, swap keyboard and
 * panel, then restore the container's layout weight. KeyboardUtils supplies every keyboard and
 * panel height, and showOperationDialog places a fragment into the panel container.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;
import timber.log.Timber;

/**
 * messageContainer must be a child of a LinearLayout, because its layout params are cast to
 * LinearLayout.LayoutParams whenever it is pinned or restored.
 */
public final class ChatInputHelper {

    /**
     * Length in milliseconds of every panel animation, and so the gap between each pin step and
     * its restore step.
     */
    private static final long animDuration = 150;

    private EditText editText;
    private View messageContainer;
    private View inputLayout;
    private OnKeyboardChangeListener hideListener;
    private OnInputShowListener showListener;
    private FragmentManager fragmentManager;
    private Activity activity;
    private InputMethodManager inputMethodManager;

    /**
     * Setting weight back to 1 lets the list fill the LinearLayout's remaining space again,
     * undoing the fixed height set by resizeMessageHeight or resetMessageHeight.
     */
    private void restoreMessageWeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageContainer.getLayoutParams();
        layoutParams.weight = 1.0f;
    }

    // Only use it to show panel
    private void showInputPanel() {
        // Used when the keyboard is up: the panel takes the saved keyboard height, so it covers
        // the strip the keyboard is leaving.
        inputLayout.setVisibility(View.VISIBLE);
        inputLayout.getLayoutParams().height = KeyboardUtils.getSavedKeyboardHeight(activity);
        // Alpha runs from 1 to 1, so the animator only times the callbacks. Starting at 1 also
        // undoes the zero alpha that an earlier fade-out left on the panel.
        ObjectAnimator panelAnim = ObjectAnimator.ofFloat(inputLayout, View.ALPHA, 1.0f, 1.0f);
        panelAnim.setDuration(animDuration);
        panelAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        panelAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A keyboard below the 279 dp floor means the panel is taller than it, so the list
                // shrinks by the difference. For example, if dp2px(279) is 837 and the keyboard is
                // 700 px, a 1500 px container is fixed at 1363 px. Otherwise the list is pinned at
                // its current height.
                if (KeyboardUtils.isKeyboardSmall(activity)) {
                    resizeMessageHeight(KeyboardUtils.getPanelHeight(activity));
                } else {
                    resetMessageHeight();
                }
                // The keyboard is hidden only after the container is pinned, so the keyboard going
                // away cannot stretch the list first.
                hideSoftKeyboard();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                restoreMessageWeight();
            }
        });
        panelAnim.start();
    }

    /**
     * Used when no keyboard is showing. The container is neither pinned nor resized; the panel
     * still gets the saved keyboard height and its alpha is reset to 1.
     */
    private void fadeInPanel() {
        inputLayout.setVisibility(View.VISIBLE);
        inputLayout.getLayoutParams().height = KeyboardUtils.getSavedKeyboardHeight(activity);
        ObjectAnimator panelAnim = ObjectAnimator.ofFloat(inputLayout, View.ALPHA, 1.0f, 1.0f);
        panelAnim.setDuration(animDuration);
        panelAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        panelAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                hideSoftKeyboard();
            }
        });
        panelAnim.start();
    }

    private void showSoftKeyboard() {
        // The edit box takes focus first, because the input method shows the keyboard for the
        // focused view.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
        // The listener is optional and is told each time the keyboard is requested.
        if (showListener != null) {
            showListener.onShown();
        }
    }

    /**
     * Each setter returns the builder. editText and messageContainer must be set before build(),
     * because construction dereferences both at once; inputLayout is needed by every panel method.
     */
    public static class Builder {
        private View messageContainer;
        private View inputLayout;
        private EditText editText;
        private OnKeyboardChangeListener hideListener;
        private OnInputShowListener showListener;
        private FragmentManager fragmentManager;
        private Activity activity;
        private InputMethodManager inputMethodManager;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setInputLayout(View inputLayout) {
            this.inputLayout = inputLayout;
            return this;
        }

        public Builder setMessageContainer(View messageContainer) {
            this.messageContainer = messageContainer;
            return this;
        }

        private void initInputMethodManager() {
            inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setShowListener(OnInputShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setHideListener(OnKeyboardChangeListener hideListener) {
            this.hideListener = hideListener;
            return this;
        }

        /**
         * The input method manager has no setter and is always looked up from the builder's
         * activity.
         */
        public ChatInputHelper build() {
            initInputMethodManager();
            return new ChatInputHelper(this);
        }
    }

    private ChatInputHelper(Builder builder) {
        activity = builder.activity;
        messageContainer = builder.messageContainer;
        inputLayout = builder.inputLayout;
        editText = builder.editText;
        inputMethodManager = builder.inputMethodManager;
        showListener = builder.showListener;
        hideListener = builder.hideListener;
        fragmentManager = builder.fragmentManager;
        // Listeners are attached last, after every field is copied, because they read editText,
        // messageContainer and activity.
        setupListeners();
    }

    private void hidePanelShowKeyboard() {
        // The reverse of showInputPanel: the panel fades to alpha 0 while the keyboard comes up
        // beneath it.
        ObjectAnimator panelAnim = ObjectAnimator.ofFloat(inputLayout, View.ALPHA, 1.0f, 0.0f);
        panelAnim.setDuration(animDuration);
        panelAnim.setInterpolator(new AccelerateInterpolator());
        panelAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The container is pinned before the keyboard is requested, so the keyboard's
                // arrival does not shrink the list mid-fade. The end callback then drops the panel
                // and restores the weight.
                resetMessageHeight();
                showSoftKeyboard();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                inputLayout.setVisibility(View.GONE);
                restoreMessageWeight();
            }
        });
        panelAnim.start();
    }

    private void fadeOutPanel() {
        // Fades out with no keyboard change or pinning. The view is set GONE only when the
        // animation ends, so isShown still reports true during those 150 ms.
        ObjectAnimator panelAnim = ObjectAnimator.ofFloat(inputLayout, View.ALPHA, 1.0f,
                0.0f);
        panelAnim.setDuration(animDuration);
        panelAnim.setInterpolator(new AccelerateInterpolator());
        panelAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                inputLayout.setVisibility(View.GONE);
            }
        });
        panelAnim.start();
    }

    private void hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void setupListeners() {
        //hide panel when use click message edit box
        editText.setOnTouchListener(new DebouncedTouchListener() {
            @Override
            public void onDebouncedClick() {
                if (!KeyboardUtils.isKeyboardVisible(activity) && hideListener != null) {
                    hideListener.onChanged();
                }

                if (inputLayout.isShown()) {
                    hidePanelShowKeyboard();
                }
            }
        });

        // keep the message list anchored when its bottom edge moves
        messageContainer.findViewById(R.id.rvMessages).addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // Positive when the list's bottom edge moved up. For example, a keyboard
                    // opening moves bottom from 1800 to 1100, giving 700, and scrolling by 700
                    // keeps the last messages in view. A negative value scrolls back when the list
                    // grows.
                    int y_weight = oldBottom - bottom;
                    if (y_weight == 0) {
                        return;
                    }
                    Timber.d("oldBottom:" + oldBottom + "," + "bottom:" + bottom);
                    // messageContainer must contain a view with id rvMessages, or the lookup above
                    // returns null when the listener is registered.
                    messageContainer.findViewById(R.id.rvMessages).scrollBy(0, y_weight);
                    // the list grew taller, notify the listener
                    if (oldBottom < bottom) {
                        if (hideListener != null) {
                            hideListener.onChanged();
                        }
                    }
                });
    }

    /**
     * Fixes the container at its current height minus height and zeroes its weight, because a
     * weighted LinearLayout child would otherwise be sized from the remaining space.
     */
    private void resizeMessageHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageContainer.getLayoutParams();
        layoutParams.height = messageContainer.getHeight() - height;
        layoutParams.weight = 0.0f;
    }

    /**
     * Same as resizeMessageHeight with a zero offset: it freezes the container at its present
     * height.
     */
    private void resetMessageHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageContainer.getLayoutParams();
        layoutParams.height = messageContainer.getHeight();
        layoutParams.weight = 0.0f;
    }

    /**
     * A no-op when the panel is not on screen; isShown is false if the view or any ancestor is not
     * visible.
     */
    public void dismissPanel() {
        if (!inputLayout.isShown()) {
            return;
        }

        fadeOutPanel();

        // showListener is notified as soon as the fade starts, not when it ends.
        if (showListener != null) {
            showListener.onShown();
        }
    }

    public void showPanel() {
        if (inputLayout.isShown()) {
            return;
        }

        // If the keyboard is up, the panel replaces it at the same height; otherwise the panel
        // simply appears.
        if (KeyboardUtils.isKeyboardVisible(activity)) {
            showInputPanel();
        } else {
            fadeInPanel();
        }
    }

    /**
     * Unlike dismissPanel, this has no isShown guard: it always fades the panel, hides any visible
     * keyboard and notifies the listener.
     */
    public void collapse() {
        fadeOutPanel();
        if (KeyboardUtils.isKeyboardVisible(activity)) {
            hideSoftKeyboard();
        }
        if (showListener != null) {
            showListener.onShown();
        }
    }

    /**
     * A fragment that is already added is skipped. replace fills the view whose id is
     * inputLayout's, so inputLayout needs an id within the fragment manager's hierarchy.
     * commitAllowingStateLoss lets the commit proceed after the activity has saved its state,
     * where commit would throw.
     */
    public void showOperationDialog(IMOperationDialog operateMenuFragment) {
        if (operateMenuFragment.isAdded()) {
            return;
        }
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(inputLayout.getId(), operateMenuFragment, operateMenuFragment.getDialogTag());
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Timber.e("Fragment already added");
        }
    }

    /**
     * Called when the edit box is tapped with no keyboard showing, and when the message list grows
     * taller.
     */
    public interface OnKeyboardChangeListener {
        void onChanged();
    }

    /**
     * Called whenever the keyboard is requested, and after dismissPanel or collapse.
     */
    public interface OnInputShowListener {
        void onShown();
    }
}
