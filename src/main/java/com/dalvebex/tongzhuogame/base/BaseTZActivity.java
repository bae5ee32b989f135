/*
 * Base for screens that need BaseMvpActivity's shared behavior but no MVP logic of their own;
 * createPresenter builds the empty presenter that goes with the empty view.
 */
package com.dalvebex.tongzhuogame.base;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BaseTZActivity extends BaseMvpActivity<BaseTZActivity.BaseTZView, BaseTZActivity.BaseTZPresenter> {

    static class BaseTZView implements MvpView {

    }

    static class BaseTZPresenter extends MvpBasePresenter<BaseTZView> {

    }

    @NonNull
    @Override
    public BaseTZPresenter createPresenter() {
        return new BaseTZPresenter();
    }
}
