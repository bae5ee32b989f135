/*
 * Fragment version of BaseTZActivity. It extends BaseFragment with an empty view and presenter so
 * that subclasses need no MVP classes of their own, and createPresenter returns a new empty
 * presenter on every call.
 */
package com.dalvebex.tongzhuogame.base;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseFragment;

public abstract class BaseTZFragment extends BaseFragment<BaseTZFragment.BaseTZFragmentView, BaseTZFragment.BaseTZFragmentPresenter> {

    static class BaseTZFragmentView implements MvpView {

    }

    static class BaseTZFragmentPresenter extends MvpBasePresenter<BaseTZFragmentView> {

    }

    @NonNull
    @Override
    public BaseTZFragmentPresenter createPresenter() {
        return new BaseTZFragmentPresenter();
    }
}
