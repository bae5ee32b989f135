package com.dalvebex.tongzhuogame.ui.family.contract;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter contract for creating a family; results are reported through CreateFamilyView.
 */
public interface CreateFamilyContract extends MvpPresenter<CreateFamilyView> {

    /**
     * Uploads the image at imgId, has it checked, then creates the family; results come back
     * through CreateFamilyView.
     */
    void createFamily(Context context, String name, String imgId, String introducation);
}
