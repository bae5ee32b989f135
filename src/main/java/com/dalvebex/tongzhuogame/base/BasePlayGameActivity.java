/*
 * Gives game-playing screens a BaseMvpActivity base with an empty view and presenter, so
 * subclasses get the shared event handling without writing MVP classes of their own.
 */
package com.dalvebex.tongzhuogame.base;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BasePlayGameActivity extends BaseMvpActivity<BasePlayGameActivity.BasePlayGameView, BasePlayGameActivity.BasePlayGamePresenter> {

    static class BasePlayGameView implements MvpView {

    }

    static class BasePlayGamePresenter extends MvpBasePresenter<BasePlayGameView> {

    }


    @NonNull
    @Override
    public BasePlayGamePresenter createPresenter() {
        return new BasePlayGamePresenter();
    }
}
