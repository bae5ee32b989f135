package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import javax.inject.Inject;

/**
 * Tells the user their dress score is too low; a tap closes it and opens the dress store.
 */
public class DressScoreTipsDialog extends BaseDialogFragment {

    @Inject
    DeepLinkRouter router;

    @Override
    protected void injectDependencies() {
        getComponent(FeedComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView tips = new TextView(getContext());
        tips.setText(R.string.profile_dress_my_profile);
        tips.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            router.routeUri(getActivity(), "dalvebex://street_store");
        });
        return tips;
    }
}
