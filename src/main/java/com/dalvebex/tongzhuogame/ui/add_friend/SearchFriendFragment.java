/*
 * Searches for users by typed text, lists the results, and opens a profile or the user's own info
 * page when a row is tapped. Typing only updates a clickable hint. A search runs on the keyboard's
 * search action, on a tap of the hint, on resume while the field holds text, or at once when the
 * fragment was created with preset text. Results arrive through showUsers, which also picks the
 * source tag passed when a profile is opened or a user is followed. The host activity must
 * implement AddFriendController, and the close button uses it to leave.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.add_friend.adapter.UserListAdapter;
import com.dalvebex.tongzhuogame.ui.add_friend.di.AddFriendComponent;
import com.dalvebex.tongzhuogame.ui.add_friend.item.SearchFriendItem;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendViewContract;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchFriendFragment extends BaseFragment<SearchFriendViewContract, SearchFriendPresenterContract> implements SearchFriendViewContract, OnUserItemClickListener {

    /**
     * Preset query read from the arguments in onCreate; it stays null when the fragment comes from
     * newInstance.
     */
    String searchText;
    /**
     * Source tag sent with profile opens and follow requests; showUsers switches it between SEARCH
     * and SEARCH_PRETTY.
     */
    private String source = SearchSourceRouter.SearchSource.SEARCH;

    @Inject
    EventBus eventBus;
    /**
     * Localized prefix put before the typed text to build the hint label.
     */
    String searchPrefix;

    @BindView(R.id.mCloseImage)
    ImageView mCloseImage;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mTvSearchHint)
    TextView mTvSearchHint;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mNoResultTV)
    TextView mNoResultTV;

    Resources resources;
    AddFriendController controller;
    UserListAdapter adapter;
    /**
     * Backing list shared with the adapter, so it is refilled in place and never swapped for a new
     * list.
     */
    List<SearchFriendItem> users = new ArrayList<>();

    public static SearchFriendFragment newInstanceWithText(String searchText) {
        SearchFriendFragment fragment = new SearchFriendFragment();
        Bundle bundle = new Bundle();
        // Stored under the key searchText, which onCreate reads back.
        bundle.putString("searchText", searchText);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SearchFriendFragment newInstance() {
        return new SearchFriendFragment();
    }

    @Override
    public void showUsers(List<SearchFriendItem> users) {
        // Only the first result decides the tag. If the query is "8888" and the first user's
        // pretty id is "8888", the tag becomes SEARCH_PRETTY; a different or empty pretty id sets
        // it back to SEARCH. An empty result keeps the previous tag and still shows the empty list
        // instead of the no-result label.
        if (!users.isEmpty()) {
            UserInfoModel user = users.get(0).getUserInfo();
            String specialId;
            // Each result's user info is expected to be a Friend or a NonFriend; both expose
            // pretty_id.
            if (user instanceof Friend) {
                specialId = ((Friend) user).pretty_id();
            } else {
                specialId = ((NonFriend) user).pretty_id();
            }

            if (!TextUtils.isEmpty(specialId) && TextUtils.equals(specialId, mEditText.getText().toString().trim())) {
                source = SearchSourceRouter.SearchSource.SEARCH_PRETTY;
            } else {
                source = SearchSourceRouter.SearchSource.SEARCH;
            }
        }
        // The adapter holds this same list, so it is cleared and refilled before notifying.
        this.users.clear();
        this.users.addAll(users);
        adapter.notifyDataSetChanged();
        mNoResultTV.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        resources = getResources();
        // The prefix is read once per view binding and reused on every keystroke.
        searchPrefix = resources.getString(R.string.add_friend_search);

        adapter = new UserListAdapter(R.layout.item_search_friend, users, resources);
        adapter.setUserListener(this);
        // A tap on another user's row opens their profile with the current source tag as both
        // source arguments; a tap on the signed-in user's own row opens the own-info page.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
            if (!AppLike.isMyself(users.get(position).getUserInfo().uid())) {
                startActivity(ProfileActivity.newInstance(getActivity(), users.get(position).getUserInfo().uid(), source, source));
            } else {
                startActivity(MyInfoActivity.newIntent(getContext()));
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // Any edit hides both the list and the no-result label, so old results never show next to
        // new text. Non-empty text shows the hint as prefix plus text; empty text hides it.
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mNoResultTV.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s)) {
                    String searchHint = searchPrefix + s.toString();
                    mTvSearchHint.setText(searchHint);
                    mTvSearchHint.setVisibility(View.VISIBLE);
                } else {
                    mTvSearchHint.setVisibility(View.GONE);
                }
            }
        });

        // Returning false leaves the editor's default handling of the action in place.
        mEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
            }
            return false;
        });

        // With no preset text, the keyboard opens after 400 ms. The null check covers views
        // released by releaseHolders before the delay ends.
        if (TextUtils.isEmpty(searchText)) {
            mEditText.postDelayed(() -> {
                if (mEditText != null) {
                    SoftKeyboardUtils.showSoftInput(mEditText);
                }
            }, 400);
        }

        // The close button acts in two steps. With text in the field, it clears the text and hides
        // the hint and the list. With an empty or blank field, it hides the keyboard and asks the
        // host to pop back.
        mCloseImage.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                SoftKeyboardUtils.hideSoftInput(mEditText);
                controller.popBack();
            } else {
                mEditText.setText("");
                mTvSearchHint.setVisibility(View.GONE);
                mTvSearchHint.setText("");
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        mTvSearchHint.setOnClickListener(v -> performSearch());
        // Setting the preset text also fires the text watcher, which shows the hint; performSearch
        // then hides it again. The cursor is placed at the end of the text.
        if (!TextUtils.isEmpty(searchText)) {
            mEditText.setText(searchText);
            mEditText.setSelection(searchText.length());
            performSearch();
        }
    }

    /**
     * Searches with the trimmed text. Text made only of spaces passes the empty check and is sent
     * as an empty query. A query equal to the user's own id or phone only shows a warning and
     * returns early, leaving the hint and the keyboard as they are.
     */
    private void performSearch() {
        String searchText = mEditText.getText().toString();
        if (!TextUtils.isEmpty(searchText)) {
            if (TextUtils.equals(AppLike.selfInfo().id(), searchText.trim())
                    || TextUtils.equals(AppLike.selfInfo().phone(), searchText.trim())) {
                ToastUtils.showWarningToast(R.string.add_friend_myself_tip);
                return;
            }
            presenter.searchUsers(searchText.trim());
        }
        mTvSearchHint.setVisibility(View.GONE);
        mNoResultTV.setVisibility(View.GONE);
        SoftKeyboardUtils.hideSoftInput(mEditText);
    }

    @Override
    public void showUserInfo(int position, SearchFriendItem user) {
        stopProgress(true);
        users.set(position, user);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stopProgress(false);
    }

    @Override
    public void hideLoading() {
        // This is the no-result state: the list is hidden and the no-result label is shown.
        mRecyclerView.setVisibility(View.GONE);
        mNoResultTV.setVisibility(View.VISIBLE);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection has to run before the presenter is taken from the component, and the host must
        // provide an AddFriendComponent.
        AddFriendComponent component = getComponent(AddFriendComponent.class);
        component.injectSearchFriendFragment(this);
        presenter = component.provideContactsPresenter();
    }

    @Override
    protected void releaseHolders() {
        // Detaches click listeners and drops the references to views, adapter, controller and
        // list; this is why the delayed keyboard task checks mEditText for null.
        super.releaseHolders();
        mCloseImage.setOnClickListener(null);
        mTvSearchHint.setOnClickListener(null);
        mCloseImage = null;
        mEditText = null;
        mTvSearchHint = null;
        mRecyclerView = null;
        resources = null;
        mNoResultTV = null;
        controller = null;
        adapter = null;
        // users is null only after an earlier release, so the check lets a repeated release pass
        // without failing.
        if (users != null) {
            users.clear();
            users = null;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any activity that is not an AddFriendController fails straight away.
        if (activity instanceof AddFriendController) {
            controller = (AddFriendController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement AddFriendController.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment comes from newInstance, and searchText then stays
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchText = bundle.getString("searchText");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the search again on every resume while the field holds non-blank text, so the
        // results are refreshed after returning from a profile.
        if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            performSearch();
        }
    }

    @Override
    public void onUserItemClick(int position, UserInfoModel user) {
        // Progress stays on until showUserInfo replaces the row. The follow carries the source tag
        // chosen by the most recent showUsers.
        showProgress();
        presenter.followSearchUser(position, user, this.source);
    }
}
