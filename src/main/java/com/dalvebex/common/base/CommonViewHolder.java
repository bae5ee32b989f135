package com.dalvebex.common.base;

import android.view.View;

/**
 * A plain holder of views bound with ButterKnife, released with its owner's view.
 */
public abstract class CommonViewHolder extends BaseViewHolder2 {

    protected CommonViewHolder(View itemView) {
        super(itemView);
    }
}
