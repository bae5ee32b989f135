package com.dalvebex.tongzhuogame.ui.intimacy;

import android.os.Bundle;

/**
 * The relations of one AI user, under its name.
 */
public class AIRelationListFragment extends MyIntimacyFragment {

    public static AIRelationListFragment newInstance(long uid, String name) {
        AIRelationListFragment fragment = new AIRelationListFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadRelations() {
        mTitle.setText(getArguments().getString("name"));
        presenter.requestRelationList(getArguments().getLong("uid"));
    }
}
