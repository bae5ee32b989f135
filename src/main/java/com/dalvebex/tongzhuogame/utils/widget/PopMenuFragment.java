/*
 * Shows a small, undimmed popup list next to an anchor view. The Builder collects a string-array
 * resource, a ShareOption listener and the anchor. build rejects a missing array, works out a
 * vertical gravity and margin from where the anchor sits on screen, and stores them with the array
 * id in the fragment's arguments. initView turns each array entry into a TextView, whose click
 * reports the entry's index to the listener and dismisses the popup.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.ShareOption;

public class PopMenuFragment extends BaseDialogFragment {

    private static final String ARG_ITEM_RES = "pop_menu_item_array_res";

    @ArrayRes
    private int itemArrayRes;
    /**
     * Held only in this field and not in the arguments, so clicks are wired up only on the
     * instance the Builder configured.
     */
    private ShareOption itemListener;

    @BindView(R.id.root)
    LinearLayout mRoot;

    private void setItemRes(@ArrayRes int itemRes) {
        this.itemArrayRes = itemRes;
    }

    private void setItemListener(ShareOption listener) {
        this.itemListener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pop_menu;
    }

    @Override
    protected float getDimAmount() {
        // A dim amount of zero leaves the screen behind the popup undimmed.
        return 0;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initView(View view) {
        // itemArrayRes is set through the Builder and kept in the arguments, and build() rejects 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to the field value when the key is absent.
            itemArrayRes = arguments.getInt(ARG_ITEM_RES, itemArrayRes);
        }
        // getTextArray throws Resources.NotFoundException for an id that does not name an array
        // resource.
        CharSequence[] itemTexts = getResources().getTextArray(itemArrayRes);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < itemTexts.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(itemTexts[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(Color.parseColor("#63637C"));
            textView.setPadding(0, DisplayUtils.dpToPx(8), 0, DisplayUtils.dpToPx(8));
            // The tag holds the item's index in the array, and the click handler passes it to
            // share.
            textView.setTag(i);
            if (itemListener != null) {
                textView.setOnClickListener(v -> {
                    itemListener.share((Integer) v.getTag());
                    dismissDialog();
                });
            }
            mRoot.addView(textView, layoutParams);
        }
    }

    @Override
    protected void releaseResources() {
    }

    public static class Builder {

        protected FragmentManager fragmentManager;
        @ArrayRes
        protected int itemArrayRes;
        protected View anchorView;
        protected ShareOption itemListener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setItemRes(@ArrayRes int itemRes) {
            this.itemArrayRes = itemRes;
            return this;
        }

        /**
         * Builds and shows under the fixed tag "PopMenuFragment", so it throws in the same cases
         * that build does.
         */
        public void show() {
            build().show(fragmentManager, "PopMenuFragment");
        }

        public Builder setListener(ShareOption listener) {
            this.itemListener = listener;
            return this;
        }

        public Builder setAnchor(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public PopMenuFragment build() {
            if (itemArrayRes == 0) {
                throw new IllegalArgumentException("itemRes can not be null");
            }
            PopMenuFragment popMenuFragment = new PopMenuFragment();
            popMenuFragment.setItemRes(itemArrayRes);
            popMenuFragment.setItemListener(itemListener);

            // placement depends on whether the anchor's center lies in the lower or upper half of the screen
            int verticalGravity = 2;
            int verticalMargin;
            // setAnchor is required, because a null anchor makes getLocationOnScreen throw
            // NullPointerException. The anchor must also be laid out, or its height is 0 and the
            // margin becomes 0.
            final int halfScreenHeight = DisplayUtils.getScreenHeight() / 2;
            int[] locationOnScreen = new int[2];
            anchorView.getLocationOnScreen(locationOnScreen);
            // With a screen 1920 px high the half is 960. An anchor at y 1500 with height 90 has
            // its centre at 1545 > 960 and gets gravity 2 with margin 30. One at y 200 has its
            // centre at 245 and gets gravity 4 with margin -30.
            if (locationOnScreen[1] + anchorView.getHeight() / 2 > halfScreenHeight) {
                verticalMargin = anchorView.getHeight() / 3;
            } else {
                verticalGravity = 4;
                verticalMargin = -anchorView.getHeight() / 3;
            }

            Bundle arguments =
                    BaseDialogFragment.createAnchorArguments(anchorView, verticalGravity, 0, verticalMargin);
            // The array id goes into the arguments as well, and initView reads it back from there
            // in preference to the field.
            arguments.putInt(ARG_ITEM_RES, itemArrayRes);
            popMenuFragment.setArguments(arguments);
            return popMenuFragment;
        }
    }
}
