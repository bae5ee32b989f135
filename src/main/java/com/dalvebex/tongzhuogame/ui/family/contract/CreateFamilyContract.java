package com.dalvebex.tongzhuogame.ui.family.contract;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter contract for creating a family; results are reported through CreateFamilyView.
 */
public interface CreateFamilyContract extends MvpPresenter<CreateFamilyView> {

    /**
     * Results come back through CreateFamilyView's invite loading, success and failure callbacks.
     */
    void inviteMember(Context context, String name, String desc, String avatarUrl);
}
