package com.dalvebex.common.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalvebex.common.base.BaseDialogFragment;

/**
 * A spinner shown over the screen while work goes on; the user cannot cancel it.
 */
public class ProgressFragment extends BaseDialogFragment {

    @Override
    protected boolean isDialogCancelable() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        return new ProgressBar(inflater.getContext());
    }
}
