/*
 * RecyclerView holder that binds its annotated view fields to itemView with ButterKnife at
 * construction and never unbinds.
 */
package com.dalvebex.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder3 extends RecyclerView.ViewHolder {

    public BaseViewHolder3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
