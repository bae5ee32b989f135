/*
 * Searches for groups by typed text, using the same edit-field, hint and close-button flow as the
 * user search and the same layout with a group hint. Results fill a list through showGroups.
 * Choosing a group opens its introduction page tagged "search", while showGroupInfo opens the
 * group's chat and finishes the host activity. The host must implement AddFriendController, and
 * initView takes the presenter from the AddFriendComponent.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.app.Activity;
import android.content.Intent;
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

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.adapter.SearchGroupAdapter;
import com.dalvebex.tongzhuogame.ui.add_friend.di.AddFriendComponent;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupView;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SearchGroupFragment extends BaseFragment<GroupView, GroupPresenterContract> implements GroupView, GroupChosenListener {

    /**
     * Preset query from the arguments; it stays null when the fragment comes from newInstance.
     */
    String searchText;

    @Inject
    EventBus eventBus;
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
    SearchGroupAdapter adapter;
    /**
     * Backing list shared with the adapter and refilled in place by showGroups.
     */
    List<GroupInfo> groups = new ArrayList<>();

    public static SearchGroupFragment newInstanceWithText(String searchText) {
        SearchGroupFragment fragment = new SearchGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchText", searchText);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SearchGroupFragment newInstance() {
        return new SearchGroupFragment();
    }

    @Override
    public void showGroups(List<GroupInfo> groups) {
        Timber.d("showUsers");
        // An empty result still shows the empty list, not the no-result label; only hideLoading
        // shows that label.
        this.groups.clear();
        this.groups.addAll(groups);
        adapter.notifyDataSetChanged();
        mNoResultTV.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        // Uses the user-search layout; the group-specific hint is set in bindViews.
        return R.layout.fragment_search_friend;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        resources = getResources();
        searchPrefix = resources.getString(R.string.add_friend_search);

        adapter = new SearchGroupAdapter(R.layout.item_search_group, groups);
        // Row choices come back through joinGroup on this fragment.
        adapter.setGroupListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        mEditText.setHint(R.string.hint_search_group);
        // Any edit hides the list and the no-result label and shows the hint as prefix plus text,
        // or hides the hint when the field is empty.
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

        mEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
            }
            return false;
        });

        if (TextUtils.isEmpty(searchText)) {
            // With no preset text, the keyboard opens after 400 ms; the null check covers views
            // released before then.
            mEditText.postDelayed(() -> {
                if (mEditText != null) {
                    SoftKeyboardUtils.showSoftInput(mEditText);
                }
            }, 400);
        }

        // With text in the field, the close button clears it and hides the hint and the list. With
        // an empty or blank field, it hides the keyboard and asks the host to pop back.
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
        // Setting the preset text fires the watcher, which shows the hint, and performSearch then
        // hides it.
        if (!TextUtils.isEmpty(searchText)) {
            mEditText.setText(searchText);
            mEditText.setSelection(searchText.length());
            performSearch();
        }
    }

    /**
     * Hides the hint, the label and the keyboard before searching. There is no self-query check
     * here. Text made only of spaces passes the empty check and is sent trimmed as an empty query.
     */
    private void performSearch() {
        String searchText = mEditText.getText().toString();
        mTvSearchHint.setVisibility(View.GONE);
        mNoResultTV.setVisibility(View.GONE);
        SoftKeyboardUtils.hideSoftInput(mEditText);
        if (!TextUtils.isEmpty(searchText)) {
            presenter.searchGroup(searchText.trim());
        }
    }

    @Override
    public void removeGroup(long group_id) {
        startActivity(GroupIntroductionActivity.getInstanse(getContext(), group_id, "search"));
    }

    @Override
    public void showEmptyView() {
        stopProgress(false);
    }

    @Override
    public void hideLoading() {

        Timber.d("noResult");
        // This is the no-result state: progress ends and the list is swapped for the no-result
        // label.
        stopProgress(false);
        mRecyclerView.setVisibility(View.GONE);
        mNoResultTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGroupInfo(GroupInfo group) {
        stopProgress(true);
        // CLEAR_TOP closes any activities above an existing chat instance in the task. Finishing
        // the host afterwards means Back does not return to the search.
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(),
                group.im_group_id(),
                group.name(),
                group.icon_url(),
                0,
                false,
                null,
                -1,
                null, null, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection has to run before the presenter is taken, and the host must provide an
        // AddFriendComponent.
        AddFriendComponent component = getComponent(AddFriendComponent.class);
        component.injectSearchGroupFragment(this);
        presenter = component.provideGroupPresenter();
    }

    @Override
    protected void releaseHolders() {
        // Detaches listeners and drops the view, adapter, controller and list references; the
        // delayed keyboard task checks for the null edit field this leaves.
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

        // groups is null only after an earlier release, so a repeated release passes this check
        // without failing.
        if (groups != null) {
            groups.clear();
            groups = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any activity that is not an AddFriendController throws at once.
        if (activity instanceof AddFriendController) {
            controller = (AddFriendController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement AddFriendController.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchText = bundle.getString("searchText");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the search again on each resume while the field holds non-blank text.
        if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            performSearch();
        }
    }

    @Override
    public void joinGroup(GroupInfo g) {
        // Passes the group's id to removeGroup, which opens the introduction page.
        removeGroup(g.group_id());
    }
}
