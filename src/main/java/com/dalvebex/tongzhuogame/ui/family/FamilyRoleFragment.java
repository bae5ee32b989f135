/*
 * Shows one family's role roster: a leader tile, a vice-leader row capped at 2 and an elder row
 * capped at 5. Roles are loaded for groupId on bind, and again whenever onRoleChanged fires or the
 * host calls loadRoles. showRoleUsers rebuilds the vice and elder rows from the result.
 * Vice-leader and elder tiles carry a remove button that calls changeMemberRole. The add tile asks
 * the host activity, which must implement FamilyRoleManagerHost, to open role selection.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleView;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FamilyRoleFragment extends BaseFragment<FamilyRoleView, FamilyRoleContract> implements FamilyRoleView {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    @BindView(R.id.mViewersContainer)
    LinearLayout mFzzContainer;
    @BindView(R.id.mBottomContainer)
    LinearLayout mElderContainer;
    @BindView(R.id.mCountTv)
    TextView mFzzCountTv;
    @BindView(R.id.mOnlineCountTv)
    TextView mElderCountTv;
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    /**
     * These caps set both the count label and whether an add tile is shown.
     */
    private static final int MAX_VICE_LEADERS = 2;
    private static final int MAX_ELDERS = 5;
    /**
     * Read from the arguments set by newInstance. It is used by every load and every role change.
     */
    private long groupId;

    /**
     * Set in onAttach and used only by add tiles.
     */
    private FamilyRoleManagerHost managerCallback;

    public static FamilyRoleFragment newInstance(long groupId) {
        FamilyRoleFragment fragment = new FamilyRoleFragment();
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public so the host activity can refresh the roster after a role is assigned.
     */
    public void loadRoles() {
        presenter.loadRoles(groupId);
    }

    /**
     * With one vice leader this adds that tile plus an add tile and shows "1/2". With two it adds
     * no add tile and shows "2/2".
     */
    private void addViceLeaderViews(List<FamilyRoleUser> users) {
        if (users.size() > 0) {
            for (FamilyRoleUser user : users) {
                mFzzContainer.addView(createMemberView(user));
            }
        }
        if (users.size() < MAX_VICE_LEADERS) {
            mFzzContainer.addView(createAddMemberView("vice_leader"));
        }
        mFzzCountTv.setText(users.size() + "/" + MAX_VICE_LEADERS);
    }

    private void addLeaderView(FamilyRoleUser user) {
        mContainer.addView(createMemberView(user));

    }

    /**
     * Same pattern with a cap of 5: for example, 5 elders give no add tile and "5/5".
     */
    private void addElderViews(List<FamilyRoleUser> users) {
        if (users.size() > 0) {
            for (FamilyRoleUser user : users) {
                mElderContainer.addView(createMemberView(user));
            }
        }
        if (users.size() < MAX_ELDERS) {
            mElderContainer.addView(createAddMemberView("elder"));
        }
        mElderCountTv.setText(users.size() + "/" + MAX_ELDERS);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // FamilyRoleManagerHost.
        managerCallback = (FamilyRoleManagerHost) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was made through newInstance.
        groupId = getArguments().getLong("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_role;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        addClickListener(mBack, v -> getActivity().finish());
        // Loading starts after the views are bound, because showRoleUsers writes into the
        // containers.
        loadRoles();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        FamilyComponent component = getComponent(FamilyComponent.class);
        component.injectFamilyRoleFragment(this);
        // The presenter must be set here, before bindViews calls loadRoles.
        presenter = component.roleManagerView();
    }

    @Override
    public void showRoleUsers(List<FamilyRoleUser> users) {
        // Ends the progress started by a remove click.
        stopProgress(true);
        // Only the vice and elder rows are cleared, and mContainer is left as it is.
        mFzzContainer.removeAllViews();
        mElderContainer.removeAllViews();
        List<FamilyRoleUser> viceLeaders = new ArrayList<>();
        List<FamilyRoleUser> elders = new ArrayList<>();
        for (FamilyRoleUser user : users) {
            if (user.isLeader()) {
                // A leader is added only while mContainer is empty. Later reloads keep the first
                // leader tile, and any further leader entries are skipped.
                if (mContainer.getChildCount() == 0) {
                    addLeaderView(user);
                }
            } else if (user.isViceLeader()) {
                viceLeaders.add(user);
            } else {
                elders.add(user);
            }
        }
        addViceLeaderViews(viceLeaders);
        addElderViews(elders);
    }

    /**
     * Builds one roster tile. The name is cut by EllipsisUtils at 7, and the badge text and
     * background follow the role. The remove button is made visible only for vice leaders and
     * elders. The avatar opens the user's profile.
     */
    public View createMemberView(FamilyRoleUser familyRoleUser) {
        View layout = View.inflate(getContext(), R.layout.family_role_item, null);
        SimpleDraweeView sdv = (SimpleDraweeView) layout.findViewById(R.id.mAvatar);
        sdv.setImageURI(familyRoleUser.user().avatar_url());
        TextView userNameTv = (TextView) layout.findViewById(R.id.mUserName);
        userNameTv.setText(EllipsisUtils.ellipsize(familyRoleUser.user().username(), 7));
        TextView levelTv = (TextView) layout.findViewById(R.id.mLevelTv);
        View removeTv = layout.findViewById(R.id.mBtRemove);
        if (familyRoleUser.isLeader()) {
            levelTv.setText("族长");
            levelTv.setBackgroundResource(R.drawable.shape_ea622b_2dp);
        } else if (familyRoleUser.isViceLeader()) {
            levelTv.setText("副族长");
            levelTv.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
            removeTv.setVisibility(View.VISIBLE);
        } else if (familyRoleUser.isElder()) {
            levelTv.setText("长老");
            levelTv.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
            removeTv.setVisibility(View.VISIBLE);
        }
        sdv.setOnClickListener(v -> startActivity(ProfileActivity.getInstanse(getContext(), familyRoleUser.user().uid(), null)));
        // Progress is shown until the reload reaches showRoleUsers, which calls stopProgress.
        removeTv.setOnClickListener(v -> {
            showProgress();
            presenter.changeMemberRole(groupId, familyRoleUser.user().uid());
        });
        return layout;
    }

    @Override
    public void onRoleChanged() {
        loadRoles();
    }

    /**
     * Builds the placeholder tile with the add-member icon. INVISIBLE hides the badge but keeps
     * its space, so this tile lines up with member tiles. A tap passes the role string
     * ("vice_leader" or "elder") to the host.
     */
    public View createAddMemberView(String role) {
        View view = View.inflate(getContext(), R.layout.family_role_item, null);
        SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
        sdv.setImageURI(UriUtil.getUriForResourceId(R.drawable.ic_group_add_member));
        TextView userNameTv = (TextView) view.findViewById(R.id.mUserName);
        userNameTv.setText(R.string.add_friend_add);
        TextView levelTv = (TextView) view.findViewById(R.id.mLevelTv);
        levelTv.setVisibility(View.INVISIBLE);
        view.setOnClickListener(v -> managerCallback.setMemberRole(role));
        return view;
    }
}
