package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.user_info.UserRelationData;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.intimacy.di.IntimacyComponent;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user's relations, then its AI friends with the days left; a row opens that
 * user's profile.
 */
public class MyIntimacyFragment extends BaseFragment<RelationListView, RelationListPresenter>
        implements RelationListView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    TextView mTitle;
    private LinearLayout mRelationContainer1;
    private LinearLayout mRelationContainer2;

    @Override
    protected void initView() {
        IntimacyComponent component = getComponent(IntimacyComponent.class);
        component.inject(this);
        presenter = component.getSecondPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitle = (TextView) view.findViewById(R.id.mTitle);
        mRelationContainer1 = (LinearLayout) view.findViewById(R.id.mRelationCotainer1);
        mRelationContainer2 = (LinearLayout) view.findViewById(R.id.mRelationCotainer2);
        loadRelations();
    }

    protected void loadRelations() {
        mTitle.setText(R.string.view_my_relationship);
        presenter.requestRelationList();
    }

    @Override
    public void showRelationshipList(List<UserRelationshipListData> infoList) {
        mRelationContainer1.removeAllViews();
        for (UserRelationshipListData data : infoList) {
            if (data.user() != null) {
                addRow(mRelationContainer1, data.user(), data.tag());
            }
        }
    }

    @Override
    public void showRelationDataList(List<UserRelationData> infoList) {
        mRelationContainer2.removeAllViews();
        for (UserRelationData data : infoList) {
            showRelationData(data);
        }
    }

    @Override
    public void showRelationData(UserRelationData info) {
        if (info.with_user() != null) {
            addRow(mRelationContainer2, info.with_user(),
                    info.tag() + " " + DateUtils.formatDayIndex(info.remain_seconds()));
        }
    }

    private void addRow(LinearLayout container, BasicUser user, String tag) {
        View item = View.inflate(getContext(), R.layout.item_profile_relation, null);
        ((SimpleDraweeView) item.findViewById(R.id.mAvatar)).setImageURI(user.avatar_url());
        ((TextView) item.findViewById(R.id.mUserName)).setText(user.username());
        ((TextView) item.findViewById(R.id.mTitle)).setText(tag);
        item.setOnClickListener(v -> startActivity(ProfileActivity.getInstanse(getContext(), user.uid(), null)));
        container.addView(item);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relation_list;
    }
}
