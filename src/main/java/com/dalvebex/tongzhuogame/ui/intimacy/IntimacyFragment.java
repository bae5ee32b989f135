package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.UserRelationApplyInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.intimacy.di.IntimacyComponent;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.IntimacyPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationApplyView;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * One relation apply: who applies and for which relation, with the button that agrees to it.
 * With no apply to show, or once it is answered, the user's own relations take its place.
 */
public class IntimacyFragment extends BaseFragment<RelationApplyView, IntimacyPresenter>
        implements RelationApplyView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private SimpleDraweeView mAvatar;
    private TextView mUserName;
    private TextView mTitle;
    private View mBtnAgree;

    public static IntimacyFragment newInstance(String applyId) {
        IntimacyFragment fragment = new IntimacyFragment();
        Bundle args = new Bundle();
        args.putString("applyId", applyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        IntimacyComponent component = getComponent(IntimacyComponent.class);
        component.inject(this);
        presenter = component.getFirstPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mAvatar = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
        mUserName = (TextView) view.findViewById(R.id.mUserName);
        mTitle = (TextView) view.findViewById(R.id.mTitle);
        mBtnAgree = view.findViewById(R.id.mBtnAgree);
        mBtnAgree.setVisibility(View.GONE);
        presenter.getUserApplyInfo(getArguments().getString("applyId"));
    }

    @Override
    public void showRelationApplyInfo(UserRelationApplyInfo applyInfo) {
        if (applyInfo.apply_user() != null) {
            mAvatar.setImageURI(applyInfo.apply_user().avatar_url());
            mUserName.setText(applyInfo.apply_user().username());
        }
        mTitle.setText(applyInfo.tag());
        mBtnAgree.setVisibility(View.VISIBLE);
        mBtnAgree.setOnClickListener(v -> presenter.handleRelationApply(applyInfo, applyInfo.target_uid()));
    }

    @Override
    public void onRelationApplyEmpty() {
        showMyRelations();
    }

    @Override
    public void onApplyFinished() {
        showMyRelations();
    }

    private void showMyRelations() {
        getFragmentManager().beginTransaction()
                .replace(R.id.content_view, new MyIntimacyFragment())
                .commitAllowingStateLoss();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intimacy;
    }
}
