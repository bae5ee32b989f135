/*
 * RecyclerView adapter for the admin-account chat. It registers the admin message delegates with
 * the inherited delegatesManager, which picks the delegate for each BaseMessage, and it keeps its
 * own mutable item list that callers replace or extend.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public class AdminMessageAdapter extends ListDelegationAdapter<List<BaseMessage>> {

    /**
     * Local list of the delegates, kept only so the constructor can register them in a fixed
     * order.
     */
    private final List<AdminMessageDelegate> delegates = new ArrayList<>();

    public AdminMessageAdapter(AdminMessageListener listener) {
        delegates.add(new AdminRobotTextDelegate(listener));
        delegates.add(new AdminLeftTextDelegate(listener));
        delegates.add(new AdminRightTextDelegate(listener));
        delegates.add(new AdminLeftImageDelegate(listener));
        delegates.add(new AdminRightImageDelegate(listener));
        // The not-supported and notice delegates take no listener, so they are given null.
        delegates.add(new AdminNotSupportDelegate(null));
        delegates.add(new AdminNoticeDelegate(null));

        // The manager asks delegates in the order they were added and uses the first one that
        // claims an item, so this order decides which delegate wins when more than one matches.
        for (int i = 0, size = delegates.size(); i < size; i++) {
            delegatesManager.addDelegate(delegates.get(i));
        }
        // The list must be created here because setItems and addItems change it in place and never
        // replace it.
        items = new ArrayList<>();
    }

    /**
     * Copies the caller's list into the adapter's own list, so later changes to the caller's list
     * are not seen. A null argument makes addAll throw.
     */
    public void setItems(List<BaseMessage> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws everything, because notifyDataSetChanged is used instead of a
     * range insert.
     */
    public void addItems(List<BaseMessage> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * One callback object covers the text, image and robot delegates, so a screen implements this
     * single interface.
     */
    public interface AdminMessageListener extends AdminAccountTextDelegate.TextDelegateListener, AdminAccountImageDelegate.ImageClickListener, AdminRobotTextDelegate.RobotTextListener{

    }
}
