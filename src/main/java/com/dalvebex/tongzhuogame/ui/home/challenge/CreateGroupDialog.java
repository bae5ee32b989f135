/*
 * A small menu dialog offers four shortcuts: create a group, add a friend, open the friend list,
 * or open the family list. Each click handler starts the matching activity and then dismisses the
 * dialog. CreateGroupDialog_ViewBinding connects these handlers to their layout ids with debounced
 * listeners. The dialog's placement, width, height and layout come from the overridden getters.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyListActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;

public class CreateGroupDialog extends BaseDialogFragment {

    // Gravity.TOP | Gravity.LEFT
    @Override
    protected int getGravity() {
        return 51;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed width of 135 dp, converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(135);
    }

    @Override
    protected int getDialogHeight() {
        return -2;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_group;
    }

    @OnClick(R.id.mCreateGroup)
    public void onCreateGroup() {
        // The intent is built from getContext() and launched before dismiss, so one tap both
        // navigates and closes the menu.
        startActivity(GroupManagerActivity.getInstanse(getContext(),0,null,null));
        dismiss();
    }

    @OnClick(R.id.mAddFriend)
    public void onAddFriendClick() {
        // The explicit intent is built against getActivity(), the hosting activity.
        startActivity(new Intent(getActivity(), AddFriendActivity.class));
        dismiss();
    }

    @OnClick(R.id.mMyFriend)
    public void onMyFriendClick() {
        startActivity(RelationshipActivity.newInstance(getActivity(), 0));
        dismiss();
    }

    @Override
    protected void unsubscribeClicks() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.mFamily)
    public void onFamilyClick() {
       startActivity(new Intent(getActivity(), FamilyListActivity.class));
        dismiss();
    }
}
