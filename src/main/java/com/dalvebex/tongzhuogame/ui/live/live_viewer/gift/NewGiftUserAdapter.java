/*
 * Adapter that shows users as avatar-and-name tiles and keeps the chosen ones in a static list
 * shared by every instance and by the static accessors. Each constructor call starts a fresh empty
 * list, clearSelectedList drops it to null, and every other accessor recreates it on demand
 * through ensureSelectedList, so getSelectedUsers always returns a list. convert reads that list
 * to mark each row selected.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

import java.util.ArrayList;
import java.util.List;

public class NewGiftUserAdapter extends BaseQuickAdapter<UserInfoModel, NewGiftUserAdapter.Vh> {

    /**
     * Static, so a second adapter built while another is live discards the first one's selection.
     */
    private static List<UserInfoModel> selectedUsers;

    private boolean meetMode;

    public NewGiftUserAdapter(@Nullable List<UserInfoModel> data, boolean meetMode) {
        super(R.layout.item_street_user, data);
        selectedUsers = new ArrayList<>();
        this.meetMode = meetMode;
    }

    private static void ensureSelectedList() {
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
    }

    public static void clearSelectedList() {
        if (selectedUsers != null) {
            selectedUsers.clear();
            selectedUsers = null;
        }
    }

    public static List<UserInfoModel> getSelectedUsers() {
        ensureSelectedList();
        return selectedUsers;
    }

    @Override
    protected void convert(Vh holder, UserInfoModel user) {

        if (meetMode) {
            // In meet mode every user must be an ExtraVariable, otherwise the cast throws
            // ClassCastException.
            holder.mAvatar.setImageURI(((ExtraVariable) user).meet_avatar_url());
        } else {
            holder.mAvatar.setImageURI(user.avatar_url());
        }
        holder.mTvName.setText(user.username());

        // Selection is matched by equals through List.contains; the selected flag on the
        // background and name lets the layout's state drawables show the highlight.
        boolean isSelected = isSelected(user);
        holder.mBg.setSelected(isSelected);
        holder.mTvName.setSelected(isSelected);
    }

    public boolean isSelected(UserInfoModel user) {
        ensureSelectedList();
        return selectedUsers.contains(user);
    }

    /**
     * Unlike deselectAll and selectAll, this and select do not refresh the list; the caller must
     * notify the changed row.
     */
    public void deselect(UserInfoModel user) {
        ensureSelectedList();
        selectedUsers.remove(user);
    }

    public void deselectAll() {
        ensureSelectedList();
        selectedUsers.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        ensureSelectedList();
        selectedUsers.clear();
        selectedUsers.addAll(getData());
        notifyDataSetChanged();
    }

    /**
     * The contains check keeps each user in the list at most once.
     */
    public void select(UserInfoModel user) {
        ensureSelectedList();
        if (!selectedUsers.contains(user)) {
            selectedUsers.add(user);
        }
    }

    /**
     * Compares counts only: with 3 rows and 3 selected users it returns true.
     */
    public boolean isAllSelected() {
        ensureSelectedList();
        return selectedUsers.size() == getData().size();
    }

    public static class Vh extends BaseViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mBg)
        FrameLayout mBg;

        public Vh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
