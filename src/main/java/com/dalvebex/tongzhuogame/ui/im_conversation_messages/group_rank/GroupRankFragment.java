/*
 * Shows a group's member ranking together with a QR code and lets the user share a screenshot of
 * it. bindViews sets up the list and asks the presenter for the rank. It also settles the share
 * URL: a cached value from preferences, or one obtained through copyLink and showFilePath. The URL
 * drives loadQrCode, which shows a QR file already on disk or asks the presenter to make one. A
 * share click either captures the views straight away or first generates the QR code with
 * showFlash set, so showFileState continues into the capture. showFileResult then hands the images
 * to the hosting GameRankNavigator. qrCodeFile and shareUrl carry this state between the
 * callbacks.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankNavigator;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.adapter.GroupRankAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component.GroupRankComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupRankFragment extends BaseFragment<GroupRankView, GroupRankPresenter>
        implements GroupRankView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mShareIV)
    ImageView mShareIV;
    @BindView(R.id.mScreenShot1)
    View mScreenShot1;
    @BindView(R.id.mScreenShot2)
    LinearLayout mScreenShot2;
    @BindView(R.id.mRoot)
    protected View mRoot;
    @BindView(R.id.mQrCode)
    ImageView mQrCode;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFlashTV)
    View mFlashTV;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;//群名

    private GroupRankAdapter adapter;
    /**
     * Set in onAttach from the host activity; used only to open the share screen once a capture
     * succeeds.
     */
    private GameRankNavigator rankNavigator;
    /**
     * The adapter is built over this same list object. showRankList therefore refills it in place
     * instead of replacing it, otherwise the adapter would keep showing a stale list.
     */
    private List<GroupRankUserInfo> rankUsers = new ArrayList<>();
    /**
     * Stays null until loadQrCode or showFileState sets it. onShareClick treats null, or a file
     * not yet on disk, as "QR code not ready".
     */
    private File qrCodeFile = null;
    private EmptyView emptyView;
    /**
     * May be empty until showFilePath runs, because bindViews can leave it unset while a URL is
     * requested.
     */
    private String shareUrl;

    /**
     * The presenter passes the URL straight back through showFilePath, which stores it and loads
     * the QR code.
     */
    private void requestShortUrl(String siteUrlForUserInfo) {
        presenter.copyLink(siteUrlForUserInfo);
    }

    public static GroupRankFragment newInstance(long mGroupId, String mGroupName) {
        GroupRankFragment fragment = new GroupRankFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mGroupId", mGroupId);
        bundle.putString("mGroupName", mGroupName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openProfile(long uid) {
        startActivity(ProfileActivity.newInstance(getContext(), uid, "rank", "rank"));
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // The retry button simply repeats the rank request for the same group.
        emptyView.setErrorRetryCallback(() -> {
            presenter.onUserSelected(groupId);
        });
        emptyView.setEmptyIcon(R.drawable.group_rank_empty);//默认空白
        return emptyView;
    }

    private View createFooterSpace() {
        View view = new View(getContext());
        view.setMinimumHeight(DisplayUtils.dpToPx(70));
        return view;
    }

    private View createHeaderSpace() {
        View view = new View(getContext());
        view.setMinimumHeight(DisplayUtils.dpToPx(8));
        return view;
    }

    /**
     * The file path is derived from shareUrl, so a different URL maps to a different file. The
     * path is fixed the first time and reused afterwards. If nothing is on disk, the presenter
     * generates the code with showFlash false, so showFileState only displays it and does not
     * start a capture.
     */
    private void loadQrCode() {
        if (qrCodeFile == null) {
            qrCodeFile = new File(StoragePaths.qrCodePath(getContext(), shareUrl));
        }

        if (qrCodeFile.exists()) {
            mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        } else {
            presenter.shareToPlatform(getContext(), shareUrl, false);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTvTitle.setText(groupName);//显示群名
        adapter = new GroupRankAdapter(R.layout.group_rank_item, rankUsers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setEnableLoadMore(true);
        adapter.setHeaderAndEmpty(true);
        // The header layout and the 8dp spacer added below are both header views.
        // setHeaderAndEmpty keeps them visible while the empty view is showing.
        adapter.setHeaderView(View.inflate(getContext(), R.layout.layout_group_rank_header, null));
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mRecyclerView);

        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener((adapter, view1, i) -> {
            // The bounds check skips any position that has no matching entry in rankUsers.
            if (i < rankUsers.size()) {
                openProfile(rankUsers.get(i).user().uid());
            }
        });

        adapter.addHeaderView(createHeaderSpace());
        // A URL cached by an earlier showFilePath is reused, which skips the round trip through
        // the presenter.
        shareUrl = PreferenceUtils.getString("share_short_url", "");
        if (TextUtils.isEmpty(shareUrl))
            requestShortUrl(WebUrls.siteUrlForUserInfo(AppLike.selfInfo()));
        else {
            loadQrCode();
        }
        presenter.onUserSelected(groupId);//获取群排行
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showLoading() {
        emptyView.showError();
    }

    @Override
    public void showRankList(List<GroupRankUserInfo> data) {
        emptyView.showEmpty();
        rankUsers.clear();
        rankUsers.addAll(data);

        // Only lists longer than 5 get a 70dp footer spacer at the bottom.
        if (data.size() > 5) {
            adapter.addFooterView(createFooterSpace());
        }
        adapter.notifyDataSetChanged();
        if (data.size() == 0) {
            adapter.setEmptyView(R.layout.group_rank_empty_view, mRecyclerView);
        }
    }

    @Override
    protected void initView() {
        GroupRankComponent component = getComponent(GroupRankComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement GameRankNavigator, or this cast throws ClassCastException.
        rankNavigator = (GameRankNavigator) activity;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    long groupId;
    String groupName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made by newInstance; otherwise getArguments
        // returns null and the reads below throw. A missing id reads as 0.
        Bundle args = getArguments();
        groupId = args.getLong("mGroupId");
        groupName = args.getString("mGroupName");
    }

    @OnClick(R.id.mShareIV)
    public void onShareClick() {
        // The button stays disabled until onUploadFinished or showFileResult re-enables it, which
        // blocks overlapping captures.
        mShareIV.setEnabled(false);
        showProgress();
        if (qrCodeFile != null && qrCodeFile.exists()) {
            presenter.shareView(mScreenShot1, mRoot, mScreenShot2);//分享图片
        } else {
            // With showFlash true, showFileState starts the capture as soon as the QR file exists,
            // so one click still ends in a share.
            presenter.shareToPlatform(getContext(), shareUrl, true);
        }
    }

    @Override
    public void onUploadFinished() {
        mShareIV.setEnabled(true);
        stopProgress(false);
    }

    @Override
    public void showFileResult(String shortUrl, String path) {//分享
        mShareIV.setEnabled(true);
        if (!TextUtils.isEmpty(shortUrl)) {
            stopProgress(true);
            mFlashTV.setVisibility(View.VISIBLE);
            rankNavigator.showShareFragment(shortUrl, path);//分享群排行
            // The flash view is shown for 500 ms while the share screen opens, then hidden again.
            mFlashTV.postDelayed(() -> mFlashTV.setVisibility(View.GONE), 500L);
        } else {
            stopProgress(false);
        }
    }

    @Override
    public void showFileState(boolean showFlash, File file) {//显示二维码
        qrCodeFile = file;
        mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        if (showFlash)
            presenter.shareView(mScreenShot1, mRoot, mScreenShot2);
    }

    @Override
    public void showFilePath(String shareUrl1) {
        // An empty result falls back to the user-info site URL without caching it. A non-empty one
        // is saved under "share_short_url", which bindViews checks on the next visit.
        if (TextUtils.isEmpty(shareUrl1)) {
            shareUrl = WebUrls.siteUrlForUserInfo(AppLike.selfInfo());
        } else {
            shareUrl = shareUrl1;
            PreferenceUtils.putString("share_short_url", shareUrl1);
        }
        loadQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_rank;
    }
}
