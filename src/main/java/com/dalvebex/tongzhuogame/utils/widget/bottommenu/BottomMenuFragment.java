/*
 * A bottom-anchored dialog that lists menu entries and reports the tapped position to a
 * ShareOption listener. Callers use Builder to collect the items, title, background and listener.
 * Its show method creates the fragment, copies those values in through private setters and
 * displays it. initView then applies them: the title only when it is non-empty, the list only when
 * it has items, and the background only when one was set. Any tap on an entry dismisses the
 * dialog.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuFragment extends BaseDialogFragment {

    @BindView(R.id.mRvMenu)
    RecyclerView mRvMenu;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    private BottomMenuAdapter adapter;
    private String title;
    private ShareOption listener;
    private List<MenuItem2> menuItems;
    /**
     * -1 marks no override, so the layout's own background is kept.
     */
    private int backgroundRes = -1;

    private void setMenuTitle(String text) {
        title = text;
    }

    private void setMenuItems(List<MenuItem2> items) {
        menuItems = items;
    }

    public void setBackgroundRes(int r) {
        backgroundRes = r;
    }

    public static class Builder {
        /**
         * The fragment receives this list itself, not a copy.
         */
        List<MenuItem2> menuItems = new ArrayList<>();
        ShareOption listener;
        String title;
        int backgroundRes = -1;
        FragmentManager fragmentManager;

        public Builder(@NonNull FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder addItem(@NonNull MenuItem2 item) {
            menuItems.add(item);
            return this;
        }

        public Builder setListener(@NonNull ShareOption listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundRes(int r) {
            backgroundRes = r;
            return this;
        }

        public void show() {
            BottomMenuFragment fragment = new BottomMenuFragment();
            fragment.setListener(listener);
            fragment.setMenuItems(menuItems);
            fragment.setMenuTitle(title);
            fragment.setBackgroundRes(backgroundRes);
            // Any exception from showing, such as one thrown by the fragment manager, is printed
            // and swallowed rather than passed to the caller.
            try {
                fragment.show(fragmentManager, "BottomMenuFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void releaseReferences() {
        // After release, the click handler still dismisses the dialog but no longer notifies
        // anyone.
        listener = null;
    }

    @Override
    protected void initView(View view) {

        // With an empty or null title, the title view keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }

        if (menuItems != null && menuItems.size() > 0) {
            adapter = new BottomMenuAdapter(R.layout.bottom_menu_item, menuItems);
            mRvMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRvMenu.setHasFixedSize(true);
            mRvMenu.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view1, position) -> {
                // The bounds check guards against a position outside the item list. The dialog is
                // dismissed whether or not the listener was called, using the variant that
                // tolerates a saved host state.
                if (listener != null && position < menuItems.size()) {
                    listener.share(position);
                }
                dismissAllowingStateLoss();
            });
        }
        if (backgroundRes != -1) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    private void setListener(ShareOption listener) {
        this.listener = listener;
    }

    @Override
    protected void onInitInjector() {

    }

    @Override
    protected float getDimAmount() {
        // Half-dims the screen behind the dialog.
        return 0.5f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bottom_menu;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottom_dialog_anim;
    }
}
