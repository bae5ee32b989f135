/*
 * Lists address-book contacts who have accounts, lets the user follow them or open their profiles,
 * and shows share buttons when the first page is empty. On bind it asks the presenter to upload
 * the address book and load. The presenter answers with showContacts for the first page and
 * showSearchResults for later pages requested by load-more. The contacts list is shared with the
 * adapter and changed in place. Follow results come back through updateContactItem with the row
 * position.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.adapter.ContactsFriendsAdapter;
import com.dalvebex.tongzhuogame.ui.add_friend.di.AddFriendComponent;
import com.dalvebex.tongzhuogame.ui.add_friend.item.ContactFriendItem;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsViewContract;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.SelfShareOption;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContactsFriendsFragment
        extends BaseFragment<ContactsFriendsViewContract, ContactsFriendsPresenterContract>
        implements ContactsFriendsViewContract {

    @Inject EventBus eventBus;
    @Inject Resources resources;

    @BindView(R.id.mTitleBar) FelixToolbar mTitleBar;
    @BindView(R.id.mRvContacts) RecyclerView mRvContacts;
    @BindView(R.id.mEmptyView) ViewStub mEmptyView;

    AddFriendController controller;
    private ContactsFriendsAdapter adapter;
    /**
     * Shared with the adapter by reference: replaced by the first page, appended to by later
     * pages, and nulled on release.
     */
    private List<ContactFriendItem> contacts = new ArrayList<>();

    /**
     * position selects the share target; the four invite buttons pass 1 to 4.
     */
    private void shareToPlatform(int position) {
        SelfShareOption shareOption = new SelfShareOption(getContext());
        shareOption.share(position);
    }

    private void showInviteButtons() {
        // Inflating the stub puts the invite-buttons layout in its place, and the buttons are then
        // wired to share targets.
        View invites = mEmptyView.inflate();
        addFastClickListener(invites.findViewById(R.id.mBtQQ), v -> shareToPlatform(1));
        addFastClickListener(invites.findViewById(R.id.mBtQQZone), v -> shareToPlatform(2));
        addFastClickListener(invites.findViewById(R.id.mBtWechat), v -> shareToPlatform(3));
        addFastClickListener(invites.findViewById(R.id.mBtMoments), v -> shareToPlatform(4));

    }


    @Override
    public void showContacts(List<ContactFriendItem> contactUserItems) {
        // Replaces the list with the first page. An empty page also inflates the invite buttons.
        contacts.clear();
        contacts.addAll(contactUserItems);
        adapter.notifyDataSetChanged();
        if (contacts.size() == 0) {
            showInviteButtons();
        }
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonClickListener(v -> controller.popBack());

        adapter = new ContactsFriendsAdapter(R.layout.item_contact_friend, contacts);
        adapter.setEnableLoadMore(true);
        mRvContacts.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRvContacts.setHasFixedSize(true);
        adapter.bindToRecyclerView(mRvContacts);
        adapter.setEmptyView(R.layout.load_empty_view, mRvContacts);
        // A child click follows the contact unless its row is already selected, and skips
        // positions outside the list. The presenter answers in updateContactItem with the same
        // position.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
            if (position < contacts.size()) {
                ContactUser user = contacts.get(position).getContactUser();
                if (!contacts.get(position).isSelected()) {
                    showProgress();
                    presenter.followContact(user.friend_uid(), "ab", user, position);
                }
            }
        });

        // Opens the tapped contact's profile, with "ab" passed in both source arguments.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            if (position < contacts.size()) {
                startActivity(ProfileActivity.getInstanse(getContext(),
                        contacts.get(position).getContactUser().friend_uid(),
                        "ab",
                        "ab"));
            }
        });

        // Near the end of the list this asks the presenter for the next page. The page arrives
        // through showSearchResults; hideLoading ends load-more.
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage(), mRvContacts);
        // Started last, after the adapter and listeners exist, so every result has a view to land
        // in.
        presenter.uploadAddressBookThenLoad();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts_friends;
    }

    @Override
    public void showEmptyView() {
        stopProgress(false);
    }

    @Override
    protected void initView() {
        AddFriendComponent component = getComponent(AddFriendComponent.class);
        component.injectContactsFriendsFragment(this);
        presenter = component.provideSearchPresenter();
    }

    @Override
    public void hideLoading() {
        // Marks load-more as ended so the adapter stops asking for further pages.
        adapter.loadMoreEnd();
    }

    @Override
    public void showSearchResults(List<ContactFriendItem> contactFriendItems) {
        // Appends a later page instead of replacing, then marks that load as complete so load-more
        // can fire again.
        contacts.addAll(contactFriendItems);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        controller = null;
        mTitleBar = null;
        mRvContacts = null;
        mEmptyView = null;
        adapter = null;
        if (contacts != null) {
            contacts.clear();
            contacts = null;
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Any host that does not implement AddFriendController fails here at attach time.
        if (context instanceof AddFriendController) {
            this.controller = (AddFriendController) context;
        } else {
            throw new IllegalStateException("Parent activity must implement ContactsFriendsAdapter.");
        }
    }

    @Override
    public void showLoading() {
        // Reports a load failure with an error toast.
        ToastUtils.showErrorToast(R.string.text_load_error_hint);
    }

    @Override
    public void updateContactItem(ContactFriendItem contactUserItem, int position) {
        // stopProgress closes the progress opened by a follow click. The bounds check ignores a
        // position past the end of the list.
        stopProgress(true);
        if (position < contacts.size()) {
            contacts.set(position, contactUserItem);
            adapter.notifyDataSetChanged();
        }
    }
}
