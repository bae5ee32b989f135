package com.dalvebex.common.base;

import android.view.View;

/**
 * A plain holder of views bound with ButterKnife, released with its owner's view.
 */
public abstract class BaseHolder extends BaseViewHolder2 {

    protected BaseHolder(View itemView) {
        super(itemView);
    }
}
